/*
 * Completes the calculation request for the published detail screen: it always posts
 * INITCALCULATESUCCESS or INITCALCULATEFAIL to the owner's messageHandler, and on success also
 * opens CalculateDetailAct. PublishedDetailHandler hides the progress bar for either code.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 点击进入计算方式页面（CalculateDetailAct）
 *
 */

final class CalculateCallback implements OnInitOverListener {
	final PublishedDetailAct owner;

	CalculateCallback(PublishedDetailAct publishedDetailAct) {
		this.owner = publishedDetailAct;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.messageHandler.sendEmptyMessage(owner.INITCALCULATESUCCESS);
			Intent intent = new Intent(owner, CalculateDetailAct.class);
			owner.startActivity(intent);
		} else {
			owner.messageHandler.sendEmptyMessage(owner.INITCALCULATEFAIL);
		}

	}

}
