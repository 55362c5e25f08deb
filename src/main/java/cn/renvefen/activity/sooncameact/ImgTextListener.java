/*
 * Callback for the image-and-text fetch. Success sends GETIMGTEXTSUCCESS and opens
 * GoodsImgTextDetail, passing the activity's own goods under "gs". Failure sends GETIMGTEXTFAIL.
 * DetailHandler hides the progress bar for either code.
 */
package cn.renvefen.activity.sooncameact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.GoodsImgTextDetail;

final class ImgTextListener  implements OnInitOverListener {
	final SoonCameDetailAct act;
	ImgTextListener(SoonCameDetailAct act) {
		this.act = act;
	}

	@Override
	public void initOverInter(boolean result, String reportDetail) {
		if (result) {
			act.messageHandler.sendEmptyMessage(act.GETIMGTEXTSUCCESS);
			Intent intent = new Intent(act, GoodsImgTextDetail.class);
			intent.putExtra("gs", act.goods);
			act.startActivity(intent);
		} else {
			act.messageHandler.sendEmptyMessage(act.GETIMGTEXTFAIL);
		}
	}
}
