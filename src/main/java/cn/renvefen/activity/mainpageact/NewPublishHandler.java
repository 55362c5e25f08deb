/*
 * Updates the latest-published list screen with background results. A pull-to-refresh replaces
 * goodsList with the cached page, a load-more appends the cached page to it, and each outcome
 * closes the matching spinner on the PullToRefreshLayout. The data comes from
 * AppCache.getOrderList(), so each request has to store its page there before posting its code.
 * pageNum holds the next page to request.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.widget.PullToRefreshLayout;

final class NewPublishHandler extends Handler {
	final NewPublishMoreAct owner;

	NewPublishHandler(NewPublishMoreAct newPublishMoreAct) {
		this.owner = newPublishMoreAct;
	}

	@Override
	public void handleMessage(Message msg) {

		// Code 1 matches what PublishDetailCallback posts on both outcomes.
		if (msg.what == 1) {
			owner.progressBar.setVisibility(View.INVISIBLE);
		}
		if (msg.what == owner.REFRESH_SUCCESS) {

			if (AppCache.getOrderList() != null
					&& AppCache.getOrderList().getGoodsList() != null
					&& owner.goodsList != null) {
				owner.goodsList.clear();
				owner.goodsList.addAll(AppCache.getOrderList().getGoodsList());
				owner.adapter.notifyDataSetChanged();

			}
			// After any successful refresh page 1 is shown, even when the cached data was null and
			// the list was not replaced, so the next page to fetch is 2.
			owner.pageNum = 2;
			owner.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
		}
		if (msg.what == owner.REFRESH_FILED) {
			// A failed refresh also finishes with SUCCEED, so the pull indicator closes the same
			// way it does on success.
			owner.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
		}
		if (msg.what == owner.LOAD_SUCCESS) {

			if (AppCache.getOrderList() != null
					&& AppCache.getOrderList().getGoodsList() != null) {
				owner.goodsList.addAll(AppCache.getOrderList().getGoodsList());
				System.out.println("goodsBeanSize-->" + owner.goodsList.size()
						+ "--------loadsize-->"
						+ AppCache.getOrderList().getGoodsList());
				owner.adapter.notifyDataSetChanged();
				// pageNum only advances when a page was appended. For example, after a refresh
				// pageNum is 2, and one successful load makes it 3.
				owner.pageNum++;
			}

			owner.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);

		}

		if (msg.what == owner.LOAD_FILED) {
			// A failed load also closes the load-more indicator with SUCCEED.
			owner.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);

		}

	}
}
