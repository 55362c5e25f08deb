/*
 * Groups a flag string and a msg string with a list of AdressListBean items, all exposed through
 * plain accessors that store and return references as given.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class AdressListBaseBean implements Serializable {
	private static final long serialVersionUID = 15750147444769894L;
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public List<AdressListBean> getList() {
		return list;
	}

	public String getMsg() {
		return msg;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setList(List<AdressListBean> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Null until setList runs, so readers of getList must handle that case.
	 */
	private List<AdressListBean> list;
}
