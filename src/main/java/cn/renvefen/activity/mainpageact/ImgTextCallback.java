/*
 * Completes the image-and-text detail request for the goods detail screen by posting
 * GETIMGTEXTSUCCESS or GETIMGTEXTFAIL to the owner's handler. On success it also opens
 * GoodsImgTextDetail.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 获取图文详情成功后，进入图文详情页面
 *
 */

final class ImgTextCallback implements OnInitOverListener {
	final GoodsDetailAct owner;

	ImgTextCallback(GoodsDetailAct goodsDetailAct) {
		this.owner = goodsDetailAct;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.handler.sendEmptyMessage(owner.GETIMGTEXTSUCCESS);
			Intent intent = new Intent(owner, GoodsImgTextDetail.class);
			// The goods object is sent under the key "gs", so the receiving screen has to read it
			// with that same key.
			intent.putExtra("gs", owner.goods);
			owner.startActivity(intent);
		} else {
			owner.handler.sendEmptyMessage(owner.GETIMGTEXTFAIL);
		}

	}

}
