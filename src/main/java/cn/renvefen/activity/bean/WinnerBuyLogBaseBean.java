/*
 * Serializable reply that pairs a msg and flag with a list of BuyLogBean entries and several
 * string fields keyed to a stage. Like the other beans, it has only plain getters and setters, and
 * every field is null until set.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class WinnerBuyLogBaseBean implements Serializable{

	private static final long serialVersionUID = 7609773894863092059L;
	private String msg;
	private String flag;
	/**
	 * The setter stores the list reference it is given, so later changes the caller makes to that
	 * list are seen through this bean.
	 */
	private List<BuyLogBean> buyLogList;
	private String stageId;
	private String buyNum;
	private String stageNum;
	private String xiajia;
	public List<BuyLogBean> getBuyLogList() {
		return buyLogList;
	}
	public String getBuyNum() {
		return buyNum;
	}
	public String getFlag() {
		return flag;
	}
	public String getMsg() {
		return msg;
	}
	public String getStageId() {
		return stageId;
	}
	public String getStageNum() {
		return stageNum;
	}
	public String getXiajia() {
		return xiajia;
	}
	public void setBuyLogList(List<BuyLogBean> buyLogList) {
		this.buyLogList = buyLogList;
	}
	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStageId(String stageId) {
		this.stageId = stageId;
	}
	public void setStageNum(String stageNum) {
		this.stageNum = stageNum;
	}
	public void setXiajia(String xiajia) {
		this.xiajia = xiajia;
	}
}
