/*
 * Finishes the fetch of all lucky codes for the goods detail screen: both outcomes post a status
 * code to the owner's handler, where GoodsDetailHandler hides the loading bar for either code, and
 * only success then opens AllKCodeAct.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 获取全部幸运号码，成功后进入全部号码页面
 *
 */

final class AllCodeCallback implements OnInitOverListener {
	final GoodsDetailAct owner;

	AllCodeCallback(GoodsDetailAct goodsDetailAct) {
		this.owner = goodsDetailAct;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.handler.sendEmptyMessage(owner.GETALLCODESUCCESS);
			Intent intent = new Intent(owner, AllKCodeAct.class);
			owner.startActivity(intent);
		} else {
			owner.handler.sendEmptyMessage(owner.GETALLCODEFAIL);
		}

	}

}
