/*
 * Pairs a reply string with an rt string; instances sit in the replys list of AdviceInfo.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class ReplyInfo implements Serializable {
	private String reply;

	public String getReply() {
		return reply;
	}

	public String getRt() {
		return rt;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setRt(String rt) {
		this.rt = rt;
	}

	private String rt;
}
