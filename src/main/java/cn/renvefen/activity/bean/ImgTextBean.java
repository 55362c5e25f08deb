/*
 * Holds four strings, baseUrl, detail, flag and msg, through plain accessors with no combining or
 * validation.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class ImgTextBean implements Serializable {

	private static final long serialVersionUID = 591055373302856502L;

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getDetail() {
		return detail;
	}

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	private String baseUrl;
	/**
	 * Stored and returned exactly as set; this class applies no formatting or escaping to it.
	 */
	private String detail;
	private String flag;
	private String msg;
}
