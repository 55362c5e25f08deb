/*
 * Checks for an app update by sending the URL-encoded user id and fui value and parsing the JSON
 * reply with Gson into an UpDataVersionBean. It caches the bean in AppCache when its flag is
 * "true". The listener then gets "success", the server's msg for another flag, or "error" when
 * nothing parsed.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.UpDataVersionBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class VersionUpdate implements Runnable {

	private final String userId;
	private final String fui;
	private final OnInitOverListener listener;
	String response;

	VersionUpdate(String userId,String fui, OnInitOverListener listener) {
		this.userId = userId;
		this.fui = fui;
		this.listener = listener;
		response = null;
	}

	/**
	 * Null values become the literal "null"; others are UTF-8 form-encoded, so a space turns into
	 * '+'.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return String.valueOf(value);
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public void run() {
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/hlyyg/android/upDate.do?userId=" + encodeParam(userId) + "&fui=" + encodeParam(fui)));
		// A null, empty or non-JSON response leaves the bean null, reported as "error" below.
		Gson gson = new Gson();
		UpDataVersionBean versionInfo;
		try {
			versionInfo = gson.fromJson(response, UpDataVersionBean.class);
		} catch (JsonSyntaxException e) {
			versionInfo = null;
		}
		if (versionInfo != null
				&& "true".equals(versionInfo.getFlag())) {
			// The version info is cached before the callback, so the listener can read it from
			// AppCache.
			AppCache.setVersionInfo(versionInfo);
			listener.initOverInter(true, "success");
		} else if (versionInfo != null) {
				listener.initOverInter(false, versionInfo.getMsg());
		} else {
			listener.initOverInter(false, "error");
		}
	}
}
