/*
 * Describes one stage with goodsId, stageId, stageNum, state and xiajia, all strings set and read
 * through plain accessors.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;

public class StageBean implements Serializable {
	private static final long serialVersionUID = 6096273201423440025L;
	private String goodsId;
	private String stageId;

	public String getGoodsId() {
		return goodsId;
	}

	public String getStageId() {
		return stageId;
	}

	public String getStageNum() {
		return stageNum;
	}

	public String getState() {
		return state;
	}

	public String getXiajia() {
		return xiajia;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setStageId(String stageId) {
		this.stageId = stageId;
	}

	public void setStageNum(String stageNum) {
		this.stageNum = stageNum;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setXiajia(String xiajia) {
		this.xiajia = xiajia;
	}

	private String stageNum;
	/**
	 * A String here, while GoodsBean stores state as an int, so moving a value between the two
	 * needs conversion.
	 */
	private String state;
	/**
	 * Also a plain string, matching the field of the same name in GoodsBean.
	 */
	private String xiajia;
}
