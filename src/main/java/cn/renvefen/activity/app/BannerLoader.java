/*
 * Requests the banner data from the server, parses the JSON reply with Gson into a BannerBaseBean,
 * stores it in AppCache when its flag is "true", and then reports the outcome to the listener
 * once.
 */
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
		BannerBaseBean banner;
		try {
			// Malformed text throws JsonSyntaxException, which is caught so the listener is still
			// called exactly once per run.
			banner = gson.fromJson(response, BannerBaseBean.class);
		} catch (JsonSyntaxException e) {
			banner = null;
		}
		if (banner != null
				&& "true".equals(banner.getFlag())) {
			// The cache is written before the callback, so a listener reading AppCache on success
			// sees the new banner.
			AppCache.setBanner(banner);
			listener.initOverInter(true, "success");
		} else if (banner != null) {
			listener.initOverInter(false, banner.getMsg());
		} else {
			listener.initOverInter(false, "error");
		}
	}
}
