package cn.renvefen.activity.bean;

import java.io.Serializable;

/**
 * The newest version on the server (upDate.do): isForce "1" makes the update mandatory; the APK
 * is at url, resolved against baseUrl.
 */
public class UpDataVersionBean implements Serializable {
	private static final long serialVersionUID = -2719093326207616804L;
	private String flag;
	private String msg;
	private String verCode;
	private String isForce;
	private String desc;
	private String baseUrl;
	private String url;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public String getVerCode() {
		return verCode;
	}

	public String getIsForce() {
		return isForce;
	}

	public String getDesc() {
		return desc;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getUrl() {
		return url;
	}
}
