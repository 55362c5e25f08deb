/*
 * Groups flag and msg strings with a list of AdviceInfo entries, so AdviceInfo and ReplyInfo nest
 * beneath it.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class BaseFeedBack implements Serializable {
	private static final long serialVersionUID = 4448368874028343138L;
	/**
	 * Null until setFbs runs; the setter keeps the caller's list rather than a copy.
	 */
	private List<AdviceInfo> fbs;
	private String flag;

	public List<AdviceInfo> getFbs() {
		return fbs;
	}

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setFbs(List<AdviceInfo> fbs) {
		this.fbs = fbs;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	private String msg;
}
