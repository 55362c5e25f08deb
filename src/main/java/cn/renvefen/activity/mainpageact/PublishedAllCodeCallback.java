/*
 * Completes the all-lucky-codes request for the published detail screen. It posts
 * GETALLCODESUCCESS or GETALLCODEFAIL to the owner's messageHandler; PublishedDetailHandler hides
 * the progress bar for both codes. On success it also opens AllKCodeAct.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 
 * 获取全部幸运号码，成功后进入全部号码页面
 *
 */

final class PublishedAllCodeCallback implements OnInitOverListener {
	final PublishedDetailAct owner;

	PublishedAllCodeCallback(PublishedDetailAct publishedDetailAct) {
		this.owner = publishedDetailAct;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.messageHandler.sendEmptyMessage(owner.GETALLCODESUCCESS);
			Intent intent = new Intent(owner, AllKCodeAct.class);
			owner.startActivity(intent);
		} else {
			owner.messageHandler.sendEmptyMessage(owner.GETALLCODEFAIL);
		}

	}

}
