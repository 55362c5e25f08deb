package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Posts the history stage result to the period screen. stageDone is set to true on both
 * outcomes, before the message is sent.
 */
final class HistoryStageCallback implements OnInitOverListener {
	final ChoosePeriodItemClickListener owner;

	HistoryStageCallback(ChoosePeriodItemClickListener choosePeriodItemClickListener) {
		this.owner = choosePeriodItemClickListener;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			// Set before sending so the handler already sees the flag when it processes message 0.
			owner.activity.stageDone = true;
			owner.activity.handler.sendEmptyMessage(0);
		} else {
			owner.activity.stageDone = true;
			owner.activity.handler.sendEmptyMessage(owner.activity.GET_HIS_STAG_FAIL);
		}
	}

}
