/*
 * Carries the strings deadline, price, sum, winCode and yu together with two lists of
 * CalculateBean entries named before and after. The class does no arithmetic: sum and price are
 * stored as strings exactly as set, so any numeric use needs parsing by the caller.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class CalculateBaseBean implements Serializable {
	private static final long serialVersionUID = 2173787056943508377L;
	private String deadline;
	private String price;
	private String sum;

	public List<CalculateBean> getAfter() {
		return after;
	}

	public List<CalculateBean> getBefore() {
		return before;
	}

	public String getDeadline() {
		return deadline;
	}
	public String getPrice() {
		return price;
	}
	public String getSum() {
		return sum;
	}

	public String getWinCode() {
		return winCode;
	}

	public String getYu() {
		return yu;
	}

	public void setAfter(List<CalculateBean> after) {
		this.after = after;
	}

	public void setBefore(List<CalculateBean> before) {
		this.before = before;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

	public void setYu(String yu) {
		this.yu = yu;
	}

	private String winCode;
	private String yu;
	/**
	 * The after and before lists are independent references; setting one leaves the other
	 * untouched, and each stays null until its own setter runs.
	 */
	private List<CalculateBean> after;
	private List<CalculateBean> before;
}
