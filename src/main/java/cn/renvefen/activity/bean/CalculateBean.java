/*
 * Holds four strings for one entry, account, buyDate, buyTime and timeCode, through plain
 * accessors.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class CalculateBean implements Serializable {
	private static final long serialVersionUID = -7763863243673438651L;
	private String account;
	private String buyDate;

	public String getAccount() {
		return account;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public String getBuyTime() {
		return buyTime;
	}

	public String getTimeCode() {
		return timeCode;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}

	public void setTimeCode(String timeCode) {
		this.timeCode = timeCode;
	}

	/**
	 * buyDate and buyTime are separate strings with no parsing here, so their format and any
	 * combining of the two are left to whoever fills them.
	 */
	private String buyTime;
	private String timeCode;
}
