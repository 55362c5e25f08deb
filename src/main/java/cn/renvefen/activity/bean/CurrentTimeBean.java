/*
 * Pairs a currTime string with a flag string through plain accessors.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class CurrentTimeBean implements Serializable {
	private static final long serialVersionUID = -1097118574050031529L;
	/**
	 * Kept as a string; no conversion to a time value happens in this class.
	 */
	private String currTime;

	public String getCurrTime() {
		return currTime;
	}

	public String getFlag() {
		return flag;
	}

	public void setCurrTime(String currTime) {
		this.currTime = currTime;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	private String flag;
}
