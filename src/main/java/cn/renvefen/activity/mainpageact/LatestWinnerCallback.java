/*
 * Maps the latest-winner request outcome to GET_LATEST_WINNER_SUCCESS or GET_LATEST_WINNER_FAIL on
 * the owner's handler. GoodsDetailHandler then either builds the winner list from AppCache or
 * hides the list.
 */
package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * 
 * 获取商品详情页面的最新幸运者
 *
 */

final class LatestWinnerCallback implements OnInitOverListener {
	final GoodsDetailAct owner;

	LatestWinnerCallback(GoodsDetailAct goodsDetailAct) {
		this.owner = goodsDetailAct;
	}
	


	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.handler.sendEmptyMessage(owner.GET_LATEST_WINNER_SUCCESS);
		} else {
			owner.handler.sendEmptyMessage(owner.GET_LATEST_WINNER_FAIL);
		}
	}

}
