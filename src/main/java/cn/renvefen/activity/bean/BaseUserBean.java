/*
 * Groups flag and msg strings with a list of UserBean items; unlike the other holders here it does
 * not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
package cn.renvefen.activity.bean;

import java.util.List;

public class BaseUserBean {
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public List<UserBean> getUserBeans() {
		return userBeans;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUserBeans(List<UserBean> userBeans) {
		this.userBeans = userBeans;
	}

	private List<UserBean> userBeans;
}
