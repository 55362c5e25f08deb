package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Posts the winner log result to the period screen. winnerLogDone is set to true on both
 * outcomes, before the message is sent.
 */
final class WinnerLogCallback implements OnInitOverListener {
	final ChoosePeriodItemClickListener owner;

	WinnerLogCallback(ChoosePeriodItemClickListener choosePeriodItemClickListener) {
		this.owner = choosePeriodItemClickListener;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.activity.winnerLogDone = true;
			owner.activity.handler.sendEmptyMessage(1);
		} else {
			owner.activity.winnerLogDone = true;
			owner.activity.handler.sendEmptyMessage(owner.activity.GET_WINNER_LOG_FAIL);
		}
	}

}
