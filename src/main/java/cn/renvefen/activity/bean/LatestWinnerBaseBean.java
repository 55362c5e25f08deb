/*
 * Groups flag and msg strings with a list of LatestWinnerBean entries, exposed through plain
 * getters and setters.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class LatestWinnerBaseBean implements Serializable {

	private static final long serialVersionUID = 1444697060936966165L;
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public List<LatestWinnerBean> getWinnerList() {
		return winnerList;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setWinnerList(List<LatestWinnerBean> winnerList) {
		this.winnerList = winnerList;
	}
	/**
	 * Null until setWinnerList runs; the setter keeps the caller's list, so later changes to it
	 * show through getWinnerList.
	 */
	private List<LatestWinnerBean> winnerList;
}
