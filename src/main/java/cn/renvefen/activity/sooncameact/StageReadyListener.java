/*
 * One of the two callbacks started on OVER. On success it sets stageReady. Once winnerReady is
 * also set and AppCache holds goods, it clears both flags and replaces this screen with
 * PublishedDetailAct, passing the cached goods under "goodsbean". A failure leaves its flag unset,
 * so no navigation happens.
 */
package cn.renvefen.activity.sooncameact;

import android.content.Intent;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;

final class StageReadyListener implements OnInitOverListener{
	final DetailHandler handler;

	StageReadyListener(DetailHandler myHandler){
		this.handler = myHandler;
	}

	@Override
	public void initOverInter(boolean result, String reportDetail) {
		if(result) {
			handler.act.stageReady = true;
			if(AppCache.getGoods() != null && handler.act.stageReady && handler.act.winnerReady){
				
				handler.act.stageReady = false;
				handler.act.winnerReady = false;
				
				Intent intent = new Intent(handler.act,PublishedDetailAct.class);
				intent.putExtra("goodsbean", AppCache.getGoods());
				handler.act.startActivity(intent);
				handler.act.finish(); //信息获取成功后退出页面
			}
		}
	}
}
