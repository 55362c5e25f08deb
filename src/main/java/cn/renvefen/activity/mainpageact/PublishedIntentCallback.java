/*
 * Ends a request started from the published detail screen. Both outcomes post code 0, which
 * PublishedDetailHandler uses to hide the progress bar, and only success starts the Intent
 * supplied at construction.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 成功后启动传入的 Intent
 */

final class PublishedIntentCallback implements OnInitOverListener {
	final PublishedDetailAct owner;
	private final Intent intent;

	PublishedIntentCallback(PublishedDetailAct publishedDetailAct,
			Intent intent) {
		this.owner = publishedDetailAct;
		this.intent = intent;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.messageHandler.sendEmptyMessage(0);
			owner.startActivity(intent);
		} else {
			owner.messageHandler.sendEmptyMessage(0);
		}

	}

}
