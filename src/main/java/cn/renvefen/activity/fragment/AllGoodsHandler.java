/*
 * Applies goods-list results to AllGoodsFragment's views on the handler's thread; the callbacks
 * only post a message code. Every success branch reads the fetched page from
 * AppCache.getPendingList(), so that cache must hold the new page before the code is posted. The
 * first load builds goodsAdapter. Refresh, load more and category switch then change goodsList in
 * place and notify that adapter, so they rely on a first-load branch having run. pageNo goes back
 * to 2 after a refresh or category switch and grows by one for each appended page.
 */
package cn.renvefen.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.widget.PullToRefreshLayout;

/**
 * All goods dispatcher; the message codes separate first load, refresh, load more and
 * category switch.
 */
final class AllGoodsHandler extends Handler {
	final AllGoodsFragment fragment;
	
	AllGoodsHandler(AllGoodsFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	/**
	 * Each code is tested with its own if rather than else-if, so the fragment's codes must differ
	 * or one message would run several branches.
	 */
	public final void handleMessage(Message msg) {
		if (msg.what == this.fragment.msgLoadSuccess) {//加载数据；
			this.fragment.progressBar.setVisibility(View.INVISIBLE);
			this.fragment.goodsList = (ArrayList) AppCache.getPendingList().getGoodsList();
			this.fragment.goodsAdapter = new AllGoodsListAdapter(this.fragment, this.fragment.getActivity(), this.fragment.goodsList);
			this.fragment.goodsListView.setAdapter(this.fragment.goodsAdapter);
		}
		if (msg.what == this.fragment.msgLoadFail) {
			this.fragment.progressBar.setVisibility(View.INVISIBLE);
			this.fragment.goodsListView.setVisibility(View.INVISIBLE);//加载数据失败；
			// The adapter is set on the empty list, so a later refresh or category switch can
			// fill it.
			this.fragment.goodsAdapter = new AllGoodsListAdapter(this.fragment, this.fragment.getActivity(), this.fragment.goodsList);
			this.fragment.goodsListView.setAdapter(this.fragment.goodsAdapter);
		}
		if (msg.what == this.fragment.msgRefreshSuccess) {
			this.fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);//刷新成功处理；
			if (AppCache.getPendingList().getGoodsList() != null) {
				this.fragment.goodsListView.setVisibility(View.VISIBLE);
				// Example: a refresh sets pageNo to 2; two later load-more successes make it 3 and
				// then 4.
				this.fragment.pageNo = 2;
				// The list is cleared and refilled in place, then notified, instead of building a
				// new adapter as the first load does.
				this.fragment.goodsList.clear();
				this.fragment.goodsList.addAll(AppCache.getPendingList().getGoodsList());
				this.fragment.goodsAdapter.notifyDataSetChanged();
			}
		}
		if (msg.what == this.fragment.msgRefreshFail) {
			// Failure still ends the refresh so the header leaves its refreshing state; the old
			// list stays shown.
			this.fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);//刷新失败处理；
		}
		if (msg.what == this.fragment.msgLoadMoreSuccess) {
			this.fragment.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
			if (AppCache.getPendingList().getGoodsList() != null) {
				this.fragment.pageNo++;
				this.fragment.goodsList.addAll(AppCache.getPendingList().getGoodsList());
				this.fragment.goodsAdapter.notifyDataSetChanged();
			}
		}
		if (msg.what == this.fragment.msgLoadMoreFail) {
			// Failure only stops the load-more footer; pageNo and the list stay as they were.
			this.fragment.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		}
		if (msg.what == this.fragment.msgCategorySuccess) {
			// The spinner is hidden before the null check, so it goes away even when the cache
			// holds no list.
			this.fragment.progressBar.setVisibility(View.INVISIBLE);
			if (AppCache.getPendingList().getGoodsList() != null) {
				this.fragment.goodsListView.setVisibility(View.VISIBLE);
				this.fragment.pageNo = 2;
				this.fragment.goodsList.clear();
				this.fragment.goodsList.addAll(AppCache.getPendingList().getGoodsList());
				this.fragment.goodsAdapter.notifyDataSetChanged();
			}
		}
		if (msg.what == this.fragment.msgCategoryFail) {
			this.fragment.progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
