/*
 * Ends a goods detail request. Either outcome posts code 0, which GoodsDetailHandler uses to hide
 * the loading bar, and only success starts the Intent supplied when the callback was built.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 成功后启动传入的 Intent
 */

final class GoodsDetailIntentCallback implements OnInitOverListener {
	final GoodsDetailAct owner;
	private final Intent intent;

	GoodsDetailIntentCallback(GoodsDetailAct goodsDetailAct, Intent intent) {
		this.owner = goodsDetailAct;
		this.intent = intent;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.handler.sendEmptyMessage(0);
			owner.startActivity(intent);
		} else {
			owner.handler.sendEmptyMessage(0);
		}

	}

}
