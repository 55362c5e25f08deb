/*
 * Fetches the stages a user has won and parses the reply with Gson. On success it stores the list
 * as AppCache's myWinStageList, then calls the listener with "success". Any other outcome passes
 * the reply's msg, or "error", to the listener.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class MyWinStageListTask implements Runnable {
	private final OnInitOverListener listener;

	String response;
	private final String userId;

	MyWinStageListTask(String _userId, OnInitOverListener _listener) {
		this.userId = _userId;
		this.listener = _listener;
		this.response = null;

	}

	public void run() {

		// The userId is appended to the query as given, without encoding.
		String url = UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/hlyyg/android/getMyWinStageList.do?userId=" + userId);
		response = HttpUtil.fetchContent(url);
		Gson gson = new Gson();
		BaseBean list;
		try {
			list = gson.fromJson(response, BaseBean.class);
		} catch (JsonSyntaxException e) {
			// Parse errors and empty replies both leave list null, so both report "error".
			list = null;
		}

		// A null goods list fails even when the flag is "true".
		if (list != null && "true".equals(list.getFlag()) && list.getGoodsList()!=null) {
			AppCache.setMyWinStageList(list);
			listener.initOverInter(true, "success");

		} else {
			if (list != null) {
				listener.initOverInter(false, list.getMsg());
			} else {
				listener.initOverInter(false, "error");
			}
		}

	}
}
