/*
 * Reports a load-more page request for the period list by posting LOAD_SUCCESS or LOAD_FILED to
 * the owner's handler.
 */
package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 加载更多
 */

final class LoadMoreCallback implements OnInitOverListener {
	final ChoosePeriodAct owner;

	LoadMoreCallback(ChoosePeriodAct choosePeriodAct) {
		this.owner = choosePeriodAct;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		// The message text is printed for both outcomes, before the status code is posted.
		System.out.println("loadmore---------->" + msg);
		if (status) {
			owner.handler.sendEmptyMessage(owner.LOAD_SUCCESS);
		} else {
			owner.handler.sendEmptyMessage(owner.LOAD_FILED);
		}

	}

}
