/*
 * Fetches the user's purchase list, parses it into a BaseBean with Gson and, on success, stores it
 * as AppCache's myBuyList before notifying the listener. It has the same shape as the win-stage
 * task, with a different endpoint and cache slot.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class MyBuyListTask implements Runnable {
	private final OnInitOverListener listener;

	String response;
	private final String userId;

	MyBuyListTask(String _userId, OnInitOverListener _listener) {
		this.userId = _userId;
		this.listener = _listener;
		this.response = null;

	}

	public void run() {

		// The userId is appended to the query unencoded.
		String url = UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/hlyyg/android/getMyBuyList.do?userId=" + userId);
		response = HttpUtil.fetchContent(url);
		Gson gson = new Gson();
		BaseBean buy;
		try {
			buy = gson.fromJson(response, BaseBean.class);
		} catch (JsonSyntaxException e) {
			buy = null;
		}

		// Success needs flag "true" and a non-null goods list. Otherwise the reply's msg goes to
		// the listener, or "error" when the body would not parse.
		if (buy != null && "true".equals(buy.getFlag()) && buy.getGoodsList()!=null) {
			AppCache.setMyBuyList(buy);
			listener.initOverInter(true, "success");

		} else {
			if (buy != null) {
				listener.initOverInter(false, buy.getMsg());
				buy.getGoodsList();
			} else {
				listener.initOverInter(false, "error");
			}
		}

	}
}
