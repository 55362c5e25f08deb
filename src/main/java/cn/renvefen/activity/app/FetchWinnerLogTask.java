/*
 * Fetches the winning buy codes of one stage as a WinnerBuyLogBaseBean and reports through the
 * callback on the calling thread. Only a "true" flag stores the bean in AppCache and reports
 * success. Any other flag passes on the bean's message, and a parse error or empty response
 * reports "error".
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.bean.WinnerBuyLogBaseBean;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class FetchWinnerLogTask implements Runnable {
	private final OnInitOverListener callback;
	private final String stageId;
	String response;

	FetchWinnerLogTask(String stageId, OnInitOverListener callback) {
		this.stageId = stageId;
		this.callback = callback;
		response = null;
	}

	public final void run() {
		response = HttpUtil
				.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
						new StringBuilder(
								"hlyyg/android/getWinnerBuyCodes.do?stageId=")
								.append(stageId).toString()));
		Gson gson = new Gson();
		System.out.println(response);
		WinnerBuyLogBaseBean baseBean;
		try {
			// Malformed JSON becomes null here, which merges it with the empty-response case
			// below.
			baseBean = gson.fromJson(response, WinnerBuyLogBaseBean.class);
		} catch (JsonSyntaxException e) {
			baseBean = null;
		}
		if (baseBean != null && "true".equals(baseBean.getFlag())) {
			// The log is cached before success is reported, so a success handler can read it
			// straight from AppCache.
			AppCache.setWinnerBuyLog(baseBean);
			callback.initOverInter(true, "success");
		}else if (baseBean != null) {
			callback.initOverInter(false, baseBean.getMsg());
		} else {
			callback.initOverInter(false, "error");
		}
	}
}
