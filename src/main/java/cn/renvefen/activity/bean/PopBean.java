package cn.renvefen.activity.bean;

/**
 * One row of the all-goods category popup: its icon, its text and whether it is chosen.
 */
public class PopBean {
	private boolean check;
	private int imgId;
	private String text;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
