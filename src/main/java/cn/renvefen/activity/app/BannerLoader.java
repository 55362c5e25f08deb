package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.BannerBaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;

final class BannerLoader implements Runnable {

	private final OnInitOverListener listener;
	String response;

	BannerLoader(OnInitOverListener listener) {
		this.listener = listener;
		response = null;
	}

	public void run() {
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/yypk/mainpage/getBanner.do"));
		// A null or empty response makes Gson return null, which is handled below as "error".
		Gson gson = new Gson();
		BannerBaseBean liveHistoryBean = gson.fromJson(response,
				BannerBaseBean.class);
		// The banner is cached before the listener is told, so a listener reading the cache on
		// success sees fresh data.
		if (liveHistoryBean != null
				&& liveHistoryBean.getFlag().equals("true")) {
			AppCache.setBanner(liveHistoryBean);
			listener.initOverInter(true, "success");
		} else if (liveHistoryBean != null) {
			listener.initOverInter(false, liveHistoryBean.getMsg());
		} else {
			listener.initOverInter(false, "error");
		}
	}
}
