/*
 * Pairs a buyTime string with a list of luckeyCode strings, both stored and returned by reference
 * through plain accessors.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class BuyLogBean implements Serializable {
	private static final long serialVersionUID = 1179672648205869406L;
	private String buyTime;

	public String getBuyTime() {
		return buyTime;
	}
	public List<String> getLuckeyCodeList() {
		return luckeyCodeList;
	}

	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}
	public void setLuckeyCodeList(List<String> luckeyCodeList) {
		this.luckeyCodeList = luckeyCodeList;
	}
	/**
	 * Null until setLuckeyCodeList runs; an empty list and an unset list are distinct states.
	 */
	private List<String> luckeyCodeList;
}
