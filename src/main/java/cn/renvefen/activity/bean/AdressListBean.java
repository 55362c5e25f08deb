package cn.renvefen.activity.bean;

import java.io.Serializable;

/**
 * One delivery address of the user, as getMyAddress.do lists it.
 */
public class AdressListBean implements Serializable {
	private static final long serialVersionUID = 4412736981256305213L;
	private String name;
	private String mobile;
	private String address;
	private String isDefault = "0";

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAddress() {
		return address;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
