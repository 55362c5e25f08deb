/*
 * Loads one page of instalment stages for a product and parses the JSON reply with Gson into a
 * StageBaseBean. It caches the bean in AppCache on a "true" flag and then tells the listener the
 * outcome.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.StageBaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 *
 * 获取所有分期产品
 *
 */
final class StageListLoader implements Runnable {

	private final int pageSize;
	private final int pageNum;
	private final Long goodsId;// 产品ID
	private final OnInitOverListener listener;
	String response;

	StageListLoader(final int pageSize, final int pageNum,final Long goodsId,
			OnInitOverListener listener) {
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.goodsId = goodsId;
		this.listener = listener;
		response = null;
	}

	public void run() {
		// The numbers go into the query unencoded: goodsId 5, pageSize 10 and pageNum 1 give
		// "?goodsId=5&pageSize=10&pageNum=1"; a null goodsId is written as "null".
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,"hlyyg/android/getStageList.do?goodsId="+goodsId+"&pageSize=" + pageSize + "&pageNum="
						+ pageNum));
		Gson gson = new Gson();

		System.out.println(response);
		// A null, empty or non-JSON response leaves the bean null, reported as "error" below.
		StageBaseBean stage;
		try {
			stage = gson.fromJson(response, StageBaseBean.class);
		} catch (JsonSyntaxException e) {
			stage = null;
		}
		if (stage != null
				&& "true".equals(stage.getFlag())) {
			AppCache.setStage(stage);
			listener.initOverInter(true, "success");
		} else if (stage != null) {
			// A parsed reply with any other flag forwards the server's msg instead of a fixed
			// word.
			listener.initOverInter(false, stage.getMsg());
		} else {
			listener.initOverInter(false, "error");
		}
	}
}
