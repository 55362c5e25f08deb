/*
 * Holds one postal contact record as mutable string fields plus a boolean default marker. Values
 * are read and written only through plain getters and setters with no validation, so null or empty
 * strings pass through unchanged. It implements Serializable, so a whole record can be written
 * with Java object serialization.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class AdressBean implements Serializable {
	/**
	 * Fixed stream identifier; Java serialization compares it on read, so changing it makes
	 * already serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4026081638434004769L;
	private String name;
	private String telePhone;
	private String province;
	private String city;
	private String xian;
	private String xiang;
	private String street;
	private String detailAdress;
	private String postalCode;
	/**
	 * Defaults to false until set; because the getter is isDefaultAdress and the setter
	 * setDefaultAdress, JavaBeans introspection sees the property as defaultAdress.
	 */
	private boolean isDefaultAdress;

	public String getCity() {
		return city;
	}

	public String getDetailAdress() {
		return detailAdress;
	}

	public String getName() {
		return name;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getProvince() {
		return province;
	}

	public String getStreet() {
		return street;
	}

	public String getTelePhone() {
		return telePhone;
	}

	public String getXian() {
		return xian;
	}

	public String getXiang() {
		return xiang;
	}

	public boolean isDefaultAdress() {
		return isDefaultAdress;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDefaultAdress(boolean isDefaultAdress) {
		this.isDefaultAdress = isDefaultAdress;
	}

	public void setDetailAdress(String detailAdress) {
		this.detailAdress = detailAdress;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}

	public void setXian(String xian) {
		this.xian = xian;
	}

	public void setXiang(String xiang) {
		this.xiang = xiang;
	}

}
