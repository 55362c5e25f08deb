/*
 * Describes one settlement line with goods image, name, count, stage id and base URL strings, each
 * handled by plain accessors.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class SettlementBean implements Serializable {

	private static final long serialVersionUID = 4811042742754788998L;
	private String goodsImg;

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getCount() {
		return count;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	private String goodsName;

	/**
	 * count is a String, so any arithmetic on it needs parsing by the caller.
	 */
	private String count;
	public String getStageId() {
		return stageId;
	}

	public void setStageId(String stageId) {
		this.stageId = stageId;
	}
	private String stageId;



	/**
	 * Stored separately from goodsImg; the class never joins the two strings.
	 */
	private String baseUrl;
}
