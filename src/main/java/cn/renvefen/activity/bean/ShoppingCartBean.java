/*
 * Describes one cart entry with an int id, goods identity, image, name, count and stage strings,
 * plus a checked flag. All members are plain accessors, so nothing is validated or derived.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class ShoppingCartBean implements Serializable {
	private static final long serialVersionUID = 271618181791644283L;
	/**
	 * An int that defaults to 0 when never set, while goodsId is a String; the two are separate
	 * fields.
	 */
	private int id;
	private String goodsStageNum;
	/**
	 * Held as a String, so any total across entries needs parsing by the caller.
	 */
	private String goodsNum;

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public String getGoodsStageNum() {
		return goodsStageNum;
	}

	public int getId() {
		return id;
	}

	public String getStageId() {
		return stageId;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setGoodsStageNum(String goodsStageNum) {
		this.goodsStageNum = goodsStageNum;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStageId(String stageId) {
		this.stageId = stageId;
	}

	private String goodsImg;
	private String goodsName;
	private String goodsId;
	private String stageId;
	private String baseUrl;
	/**
	 * Defaults to false; it is not transient, so Java serialization writes this selection state
	 * along with the rest of the entry.
	 */
	private boolean checked;

}
