/*
 * Describes one banner entry with an int bannerId, a String id, a name and three URL-like strings,
 * each read and written through plain accessors.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class MainPageBannerBean implements Serializable {

	private static final long serialVersionUID = 1896984747409179674L;

	public int getBannerId() {
		return bannerId;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setBannerId(int bannerId) {
		this.bannerId = bannerId;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	/**
	 * bannerId is an int and id below is a String; they are separate fields, and an unset bannerId
	 * reads as 0.
	 */
	private int bannerId;
	/**
	 * baseUrl, bannerUrl and clickUrl are kept apart and never concatenated or otherwise combined
	 * in this class.
	 */
	private String baseUrl;
	private String bannerUrl;
	private String clickUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String name;
}
