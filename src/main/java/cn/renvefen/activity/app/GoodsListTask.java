/*
 * Fetches one page of goods for a category and status, parses it with Gson into a BaseBean and
 * reports the outcome to the listener. On success the page goes into one of three AppCache lists,
 * chosen by listType. The cache is written before the callback, so the listener can read the list
 * at once.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.api.GoodsUrls;
import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class GoodsListTask implements Runnable {
	private final OnInitOverListener listener;

	String response;
	private final String userId;
	/**
	 * Picks the cache slot: 0 stores to the stage list, 1 to the pending list, and any other
	 * value, such as 2 or -1, to the history list.
	 */
	private final int listType;
	private final int pageNum;
	private final int pageSize;

	private final int sort;
	private final int categoryId;
	private final int status;

	GoodsListTask(int _pageSize, int _pageNum, int _categoryId, int _status, String _userId, int _listType, OnInitOverListener _listener) {
		this.pageSize = _pageSize;
		this.pageNum = _pageNum;
		// The sort order is fixed at 0 because the constructor takes no sort argument.
		this.sort = 0;
		this.categoryId = _categoryId;
		this.status = _status;
		this.userId = _userId;
		this.listType = _listType;
		this.listener = _listener;
		this.response = null;

	}

	public void run() {
		response = HttpUtil.fetchContent(GoodsUrls.goodsListUrl(pageSize, pageNum, sort, categoryId, status, userId));
		Gson gson = new Gson();
		System.out.println(GoodsUrls.goodsListUrl(pageSize, pageNum, sort, categoryId, status, userId));
		BaseBean goods;
		try {
			// Gson returns null for a null or empty body and throws JsonSyntaxException for
			// malformed text; both cases end in the "error" branch.
			goods = gson.fromJson(response, BaseBean.class);
		} catch (JsonSyntaxException e) {
			goods = null;
		}
		// A reply flagged "true" that lacks a goods list still counts as a failure and reports its
		// msg.
		if (goods != null && "true".equals(goods.getFlag())
				&& goods.getGoodsList()!=null) {
			// listType picks which cached list receives the result
			if (listType == 0) {
				AppCache.setStageList(goods);
			} else if (listType == 1) {
				AppCache.setPendingList(goods);
			} else {
				AppCache.setHistoryList(goods);
			}
			listener.initOverInter(true, "success");
		} else {
			if (goods != null) {
				listener.initOverInter(false, goods.getMsg());
			} else {
				listener.initOverInter(false, "error");
			}
		}
	}
}
