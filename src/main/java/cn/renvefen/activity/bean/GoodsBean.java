/*
 * Serves as one flat, mutable record for a goods item and its stage, carrying identity, price,
 * counts, time strings, winner details and lucky codes in one object. Every method is a plain
 * getter or setter, so nothing is computed or checked, and values such as surplus, alreadyJoin and
 * buyNum are whatever was last set rather than derived from one another. Fields mix int and
 * String, so unset ints read as 0 while unset strings and the list read as null. It also holds its
 * own flag and msg strings.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable {


	/**
	 * Fixed stream identifier; keep it unchanged, since Java serialization rejects stored
	 * instances whose identifier no longer matches.
	 */
	private static final long serialVersionUID = -8124701988501244680L;

	private String baseUrl;
	/**
	 * Stored as an int while num and goodsStageNum are strings; an unset price reads as 0, which
	 * looks the same as an explicit zero.
	 */
	private int goodPrice;
	private String goodsImg;
	private String time;
	private String num;
	private String goodsStageNum;
	private String stageId;
	private String msg;
	private String xiajia;
	private String type;
	/**
	 * Single-string counterpart to the luckyCodes list; the two are separate fields, so setting
	 * one never updates the other.
	 */
	private String luckeyCode;

	public String getBaseUrl() {
		return baseUrl;
	}

	public int getGoodPrice() {
		return goodPrice;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public String getTime() {
		return time;
	}

	public String getNum() {
		return num;
	}

	public String getGoodsStageNum() {
		return goodsStageNum;
	}

	public String getMsg() {
		return msg;
	}


	public String getXiajia() {
		return xiajia;
	}

	public String getType() {
		return type;
	}

	public String getLuckeyCode() {
		return luckeyCode;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setGoodPrice(int goodPrice) {
		this.goodPrice = goodPrice;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setGoodsStageNum(String goodsStageNum) {
		this.goodsStageNum = goodsStageNum;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}


	public void setXiajia(String xiajia) {
		this.xiajia = xiajia;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setLuckeyCode(String luckeyCode) {
		this.luckeyCode = luckeyCode;
	}

	/**
	 * Returns the stored count as set; nothing here derives it from num, alreadyJoin or buyNum, so
	 * changing one of those leaves this value as it was.
	 */
	public int getSurplus() {
		return surplus;
	}

	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public int getAlreadyJoin() {
		return alreadyJoin;
	}

	public void setAlreadyJoin(int alreadyJoin) {
		this.alreadyJoin = alreadyJoin;
	}

	public String getGoodId() {
		return goodId;
	}

	public void setGoodId(String goodId) {
		this.goodId = goodId;
	}
	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	private String goodName;
	/**
	 * An int here, while StageBean keeps its state as a String, so values moved between the two
	 * need conversion.
	 */
	private int state;
	private int surplus;
	private int buyNum;
	private int alreadyJoin;
	/**
	 * Null until setLuckyCodes runs; the setter keeps the caller's list, so later edits to it are
	 * visible through getLuckyCodes.
	 */
	private List<String> luckyCodes;
	private String goodId;
	/**
	 * Defaults to 0 when never set, the same value an explicit zero gives.
	 */
	private int limitNum;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getIsWinner() {
		return isWinner;
	}

	public void setIsWinner(String isWinner) {
		this.isWinner = isWinner;
	}

	public String getWinner() {
		return winner;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

	private String winner;
	/**
	 * Kept as a String rather than a boolean, so any test on it is a string comparison done by the
	 * caller.
	 */
	private String isWinner;

	public List<String> getLuckyCodes() {
		return luckyCodes;
	}

	public void setLuckyCodes(List<String> luckyCodes) {
		this.luckyCodes = luckyCodes;
	}
	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}
	private String logId;

	public String getWinnerUserId() {
		return winnerUserId;
	}

	public void setWinnerUserId(String winnerUserId) {
		this.winnerUserId = winnerUserId;
	}

	public String getWinnerLocation() {
		return winnerLocation;
	}

	public void setWinnerLocation(String winnerLocation) {
		this.winnerLocation = winnerLocation;
	}
	private String winnerUserId;
	private String winnerLocation;
	public int getLimitNum() {
		return limitNum;
	}

	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getCountDownTime() {
		return countDownTime;
	}

	public void setCountDownTime(String countDownTime) {
		this.countDownTime = countDownTime;
	}

	public String getCurrTime() {
		return currTime;
	}

	public void setCurrTime(String currTime) {
		this.currTime = currTime;
	}

	private String startTime;
	private String endTime;
	private String countDownTime;
	/**
	 * All four time values are raw strings with no parsing here; currTime shares its name with the
	 * field in CurrentTimeBean but is stored separately in each object.
	 */
	private String currTime;



	public String getCurrStageId() {
		return currStageId;
	}

	public void setCurrStageId(String currStageId) {
		this.currStageId = currStageId;
	}

	public String getStageId() {
		return stageId;
	}

	public void setStageId(String stageId) {
		this.stageId = stageId;
	}
	/**
	 * Stored apart from stageId; the class keeps no link between the two, so each must be set on
	 * its own.
	 */
	private String currStageId;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	private String flag;

	public String getCurrStageNum() {
		return currStageNum;
	}

	public void setCurrStageNum(String currStageNum) {
		this.currStageNum = currStageNum;
	}
	/**
	 * Likewise independent of goodsStageNum; neither setter touches the other field.
	 */
	private String currStageNum;

	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}
	private String zt;
}
