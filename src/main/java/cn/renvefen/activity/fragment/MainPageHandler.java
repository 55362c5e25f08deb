/*
 * Applies main-page results to MainPageFragment's views on the handler's thread; the timer tasks
 * and fetch callbacks only post codes. Recommend and load-more data come from
 * AppCache.getStageList(), and the timed new-publish refresh comes from AppCache.getHistoryList().
 * Pull-to-refresh ends only when both newPublishDone and recommendDone are set, so either request
 * may finish first.
 */
package cn.renvefen.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.widget.PullToRefreshLayout;

final class MainPageHandler extends Handler {
	final MainPageFragment fragment;
	
	MainPageHandler(MainPageFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	public final void handleMessage(Message msg) {
		// Code 1 is the literal that MainOrderItemCallback posts to hide the progress bar after a
		// winner-log fetch.
		if (msg.what == 1) {
			fragment.progressBar.setVisibility(View.INVISIBLE);
		}
		if (msg.what == fragment.NEXT_BANNER) {
			// currPosition was already advanced, or wrapped to 0, by BannerRotateTask or set by a
			// swipe; this branch only moves the pager.
			fragment.bannerPager.setCurrentItem(fragment.currPosition);
		}
		if (msg.what == fragment.REFRESH_RECOMMEND_SUCCESS) {
			if (fragment.recommendGoods != null) {
				fragment.recommendGoods.clear();
				fragment.recommendGoods.addAll(AppCache.getStageList().getGoodsList());//刷新推荐处理；
				fragment.recommendAdapter.notifyDataSetChanged();
			}
			// The recommend callbacks set recommendDone before posting; the refresh stays open
			// until newPublishDone is set too.
			if (fragment.newPublishDone && fragment.recommendDone) {
				fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			}
		}
		if (msg.what == fragment.REFRESH_NEW_PUBLISH_FAIL || msg.what == fragment.REFRESH_RECOMMEND_FAIL) {
			if (fragment.newPublishDone && fragment.recommendDone) {
				fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
				fragment.progressBar.setVisibility(View.INVISIBLE);
			}
		}
		if (msg.what == fragment.LOADMORESUCCESS) {
			fragment.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
			if (AppCache.getStageList() != null) {
				if (AppCache.getStageList().getGoodsList()!=null) {
					fragment.recommendGoods.addAll(AppCache.getStageList().getGoodsList());//加载更多处理；
					fragment.pageNo++;
					fragment.recommendAdapter.notifyDataSetChanged();
				}
			}
		}
		if (msg.what == fragment.LOADMOREFAIL) {
			fragment.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);//加载更多失败处理；
		}
		if (msg.what == fragment.GETLATESTWINNERFAIL || msg.what == fragment.GETLATESTWINNERSUCCESS) {
			fragment.progressBar.setVisibility(View.INVISIBLE);
		}
		if (msg.what == fragment.TIMER_REFRESH_SUCCESS) {
			BaseBean baseBean = AppCache.getHistoryList();
			// A null cache entry or null list skips the update and leaves the previous new-publish
			// items shown.
			if (baseBean != null&&baseBean.getGoodsList()!= null) {
				if (fragment.newPublishList != null) {
					fragment.newPublishList.clear();
					fragment.newPublishList.addAll(baseBean.getGoodsList());
					fragment.newPublishAdapter.notifyDataSetChanged();
					Log.d("test", "Main 自动 刷新成功");
				}
			}
		}
	}
}
