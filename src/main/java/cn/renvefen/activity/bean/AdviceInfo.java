/*
 * Pairs the strings fb and ft with a list of ReplyInfo entries, each reached through plain getters
 * and setters.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class AdviceInfo implements Serializable {
	private String fb;

	public String getFb() {
		return fb;
	}

	public String getFt() {
		return ft;
	}

	public List<ReplyInfo> getReplys() {
		return replys;
	}

	public void setFb(String fb) {
		this.fb = fb;
	}

	public void setFt(String ft) {
		this.ft = ft;
	}

	public void setReplys(List<ReplyInfo> replys) {
		this.replys = replys;
	}

	private String ft;
	/**
	 * Null until setReplys runs; the setter keeps the caller's list, so later edits to it show
	 * through getReplys.
	 */
	private List<ReplyInfo> replys;
}
