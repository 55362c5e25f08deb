/*
 * Groups flag and msg strings with a list of MainPageBannerBean entries, exposed through plain
 * accessors with no checks.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBaseBean implements Serializable {
	private static final long serialVersionUID = -2222601075708503538L;
	private String flag;
	private String msg;

	public List<MainPageBannerBean> getBannerList() {
		return bannerList;
	}

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setBannerList(List<MainPageBannerBean> bannerList) {
		this.bannerList = bannerList;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Null until setBannerList runs; the setter stores the caller's list itself, so changes made
	 * to it afterwards appear through getBannerList.
	 */
	private List<MainPageBannerBean> bannerList;
}
