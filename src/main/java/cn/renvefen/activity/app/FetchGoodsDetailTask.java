/*
 * Fetches stage information for one stage and user, parses the whole response as a GoodsBean with
 * Gson, and reports through the callback. A bean whose flag is "true" is stored in AppCache and
 * reported as success. A bean with any other flag reports its own message. A parse error or null
 * result reports "error".
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class FetchGoodsDetailTask implements Runnable {
	private final OnInitOverListener callback;
	private final String stageId;
	private final String userId;
	String response;

	FetchGoodsDetailTask(String stageId, String userId,
			OnInitOverListener callback) {
		this.stageId = stageId;
		this.userId = userId;
		this.callback = callback;
		response = null;
	}

	public final void run() {
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(
				AppConfig.baseUrl,
				(new StringBuilder("/hlyyg/android/getStageInfo.do?stageId="))
						.append(stageId).append("&userId=").append(userId)
						.toString()));
		Gson gson = new Gson();
		System.out.println(response);
		GoodsBean baseBean;
		try {
			// Gson returns null for a null or empty response, which falls through to the final
			// "error" branch.
			baseBean = gson.fromJson(response, GoodsBean.class);
		} catch (JsonSyntaxException e) {
			baseBean = null;
		}

		// Putting the literal first means a bean with a null flag fails the test instead of
		// throwing.
		if (baseBean != null && "true".equals(baseBean.getFlag())) {
			AppCache.setGoods(baseBean);
			callback.initOverInter(true, "success");
		} else if (baseBean != null) {
			callback.initOverInter(false, baseBean.getMsg());
		} else {
			callback.initOverInter(false, "error");
		}
	}
}
