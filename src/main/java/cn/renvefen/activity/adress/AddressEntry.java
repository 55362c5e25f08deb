package cn.renvefen.activity.adress;

/**
 * 一个地址包含名字和详细信息
 */
public final class AddressEntry {

	private String label; // 名称
	private String detail; // 详细

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getDetail() {
		return detail;
	}

	public final void setDetail(String detail) {
		this.detail = detail;
	}

}
