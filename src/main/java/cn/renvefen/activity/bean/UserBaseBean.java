/*
 * Serializable holder for a reply that carries a message, a flag, a base URL and a list of
 * UserBean records. Its getters and setters do no checks, so any field is null until it is set.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class UserBaseBean implements Serializable{

	/**
	 * Fixed so that Java serialization can still read back instances stored earlier; changing it
	 * makes those stored copies fail to load.
	 */
	private static final long serialVersionUID = 8500476387199712637L;
	private String msg;
	private String flag;
	private List<UserBean> allCode;
	private String baseUrl;
	public List<UserBean> getAllCode() {
		return allCode;
	}
	public String getBaseUrl() {
		return baseUrl;
	}
	public String getFlag() {
		return flag;
	}
	public String getMsg() {
		return msg;
	}
	public void setAllCode(List<UserBean> allCode) {
		this.allCode = allCode;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
