/*
 * The counterpart of StageReadyListener. It sets winnerReady on success and runs the same check,
 * so whichever of the two fetches finishes second opens PublishedDetailAct. Both flags are cleared
 * first, so a repeat callback from one side sees the other flag false and does nothing.
 */
package cn.renvefen.activity.sooncameact;

import android.content.Intent;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;

final  class WinnerReadyListener implements OnInitOverListener{
	final DetailHandler handler;
	WinnerReadyListener(DetailHandler myHandler){
		this.handler = myHandler;
	}

	@Override
	public void initOverInter(boolean result, String reportDetail) {
		if(result) {
			handler.act.winnerReady = true;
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
