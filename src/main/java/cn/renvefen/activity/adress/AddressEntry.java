/*
 * A plain label and code pair for one address choice, with getters and setters and no validation.
 */
package cn.renvefen.activity.adress;

/**
 * 一个地址包含名字和编码
 */
public final class AddressEntry {

	private String label; // 名称
	private String code; // 编码

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

}
