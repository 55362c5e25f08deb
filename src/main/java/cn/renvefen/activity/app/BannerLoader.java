package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.BannerBaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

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
		// A null, empty or non-JSON response leaves the bean null, which is handled below as "error".
		Gson gson = new Gson();
		BannerBaseBean liveHistoryBean;
		try {
			liveHistoryBean = gson.fromJson(response, BannerBaseBean.class);
		} catch (JsonSyntaxException e) {
			liveHistoryBean = null;
		}
		// The banner is cached before the listener is told, so a listener reading the cache on
		// success sees fresh data.
		if (liveHistoryBean != null
				&& "true".equals(liveHistoryBean.getFlag())) {
			AppCache.setBanner(liveHistoryBean);
			listener.initOverInter(true, "success");
		} else if (liveHistoryBean != null) {
			listener.initOverInter(false, liveHistoryBean.getMsg());
		} else {
			listener.initOverInter(false, "error");
		}
	}
}
