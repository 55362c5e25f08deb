/*
 * Describes one winner entry as eight string fields covering user identity, head image, lucky
 * code, IP and location text, and buy and publish times, each set and read through plain
 * accessors.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class LatestWinnerBean implements Serializable {

	private static final long serialVersionUID = 2258958015100436399L;

	public String getBuyTime() {
		return buyTime;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getIpAdress() {
		return ipAdress;
	}

	public String getLocation() {
		return location;
	}

	public String getLuckeyCode() {
		return luckeyCode;
	}

	public String getPublishedTime() {
		return publishedTime;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setIpAdress(String ipAdress) {
		this.ipAdress = ipAdress;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLuckeyCode(String luckeyCode) {
		this.luckeyCode = luckeyCode;
	}

	public void setPublishedTime(String publishedTime) {
		this.publishedTime = publishedTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Times are strings with no parsing, so sorting entries by publishedTime or buyTime compares
	 * text unless the caller converts them first.
	 */
	private String publishedTime;
	private String userId;
	private String headImg;
	private String userName;
	/**
	 * One code string per entry, unlike the list of codes kept by BuyLogBean.
	 */
	private String luckeyCode;
	private String ipAdress;
	private String location;
	private String buyTime;
}
