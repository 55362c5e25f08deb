/*
 * Relays the outcome of a stage request started from ChoosePeriodItemClickListener. It reaches the
 * screen through the listener's activity field and posts GET_STAGE_SUCCESS or GET_STAGE_FILED to
 * that screen's handler.
 */
package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 获取期数结果后通知 ChoosePeriodAct 的 handler
 */
final class ChoosePeriodStageCallback implements OnInitOverListener {
	final ChoosePeriodItemClickListener owner;

	ChoosePeriodStageCallback(ChoosePeriodItemClickListener choosePeriodItemClickListener) {
		this.owner = choosePeriodItemClickListener;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.activity.handler.sendEmptyMessage(owner.activity.GET_STAGE_SUCCESS);
		} else {
			owner.activity.handler.sendEmptyMessage(owner.activity.GET_STAGE_FILED);
		}
	}

}
