/*
 * Turns result messages posted for ChoosePeriodAct into changes on that activity. Messages 0 and 1
 * open PublishedDetailAct with the goods cached in AppCache, but only when both winnerLogDone and
 * stageDone are true. Failure codes only hide the progress bar. Load-more results append the
 * cached stage list and bump pageNum. GET_STAGE_SUCCESS opens GoodsDetailAct instead.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.widget.PullToRefreshLayout;

final class ChoosePeriodHandler extends Handler{
	final ChoosePeriodAct activity;
	
	ChoosePeriodHandler (final ChoosePeriodAct activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		// The intent is built for every message but only started by messages 0 and 1.
		final Intent codeIntent = new Intent(activity, PublishedDetailAct.class);
		
		// Messages 0 and 1 act the same way. The first to find both flags set clears them, opens
		// the detail of the cached goods and closes this screen.
		if(msg.what == 0) {
			if(activity.winnerLogDone && activity.stageDone) {
				activity.winnerLogDone = activity.stageDone = false;
				activity.progressBar.setVisibility(View.INVISIBLE);		
				codeIntent.putExtra("goodsbean", AppCache.getGoods());
				activity.startActivity(codeIntent);
				activity.finish();
			}
		}
		
		if(msg.what == 1) {
			if(activity.winnerLogDone && activity.stageDone) {
				activity.winnerLogDone = activity.stageDone = false;
				activity.progressBar.setVisibility(View.INVISIBLE);		
				codeIntent.putExtra("goodsbean", AppCache.getGoods());
				activity.startActivity(codeIntent);
				activity.finish();
			}
		}
		
		if(msg.what == activity.GET_HIS_STAG_FAIL || msg.what == activity.GET_WINNER_LOG_FAIL
				|| msg.what == activity.GET_STAGE_FILED) {
			activity.progressBar.setVisibility(View.INVISIBLE);
		}
		
		if(msg.what == activity.LOAD_SUCCESS) {
			// pageNum is advanced only when a stage list was cached, so a null response leaves the
			// page number where it was.
			if(AppCache.getStage() != null) {
				if(AppCache.getStage().getStageList() != null) {
					activity.stageList.addAll(AppCache.getStage().getStageList());
					activity.adapter.notifyDataSetChanged();
					activity.pageNum++;
				}
			}
			System.out.println("------loadsuccess--------");
			activity.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		}
		// A failed load also ends the footer with SUCCEED, so the loading state is released either
		// way.
		if(msg.what == activity.LOAD_FILED) {
			activity.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
			System.out.println("------loadfiled--------");
		}
		
		// This path keeps the screen open and passes the goods under "gb" rather than "goodsbean".
		if(msg.what == activity.GET_STAGE_SUCCESS) {
			activity.progressBar.setVisibility(View.INVISIBLE);
			Intent i = new Intent(activity, GoodsDetailAct.class);
			i.putExtra("gb", AppCache.getGoods());
			activity.startActivity(i);	
		}
	}
}
