/*
 * Groups flag and msg strings with a list of GoodsBean items through plain accessors, storing and
 * returning each reference as given.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1197788988339947736L;
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public List<GoodsBean> getGoodsList() {
		return goodsList;
	}


	public String getMsg() {
		return msg;
	}


	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setGoodsList(List<GoodsBean> goodsList) {
		this.goodsList = goodsList;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Null until setGoodsList runs, so callers iterating getGoodsList must handle a missing list.
	 */
	private List<GoodsBean> goodsList;
}
