/*
 * Serializable record of one user's details together with the msg, flag and baseUrl fields a reply
 * also carries. Every value, including ones that look numeric such as balance or inNum, is held as
 * a String exactly as set, so any parsing or range check is left to callers. The accessors are
 * plain field reads and writes with no validation, and each field stays null until its setter is
 * called.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class UserBean implements Serializable{

	/**
	 * Fixed so that Java serialization can still read back instances stored earlier; changing it
	 * makes those stored copies fail to load.
	 */
	private static final long serialVersionUID = 5973910941882778560L;
	private String msg;
	private String flag;
	private String baseUrl;
	private String userId;
	private String userName;
	private String qq;
	private String buyTime;
	private String sign;
	private String ip;
	private String headImg;
	private String name;
	private String phoneNo;
	private String pkQuan;
	private String inNum;
	/**
	 * Kept as text; nothing here checks that it is a number or non-negative.
	 */
	private String balance;
	private String address;
	private String loginState;
	public String getAddress() {
		return address;
	}
	public String getBalance() {
		return balance;
	}
	public String getBaseUrl() {
		return baseUrl;
	}
	public String getBuyTime() {
		return buyTime;
	}
	public String getFlag() {
		return flag;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getInNum() {
		return inNum;
	}
	public String getIp() {
		return ip;
	}
	public String getLoginState() {
		return loginState;
	}
	public String getMsg() {
		return msg;
	}
	public String getName() {
		return name;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public String getPkQuan() {
		return pkQuan;
	}
	public String getQq() {
		return qq;
	}
	public String getSign() {
		return sign;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setInNum(String inNum) {
		this.inNum = inNum;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setLoginState(String loginState) {
		this.loginState = loginState;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public void setPkQuan(String pkQuan) {
		this.pkQuan = pkQuan;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
