/*
 * Groups flag and msg strings with a list of StageBean entries, exposed through plain getters and
 * setters.
 */
package cn.renvefen.activity.bean;

import java.io.Serializable;
import java.util.List;

public class StageBaseBean implements Serializable {
	private static final long serialVersionUID = -1549182437538464383L;
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public List<StageBean> getStageList() {
		return stageList;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStageList(List<StageBean> stageList) {
		this.stageList = stageList;
	}

	/**
	 * Null until setStageList runs, so readers of getStageList must handle that case.
	 */
	private List<StageBean> stageList;
}
