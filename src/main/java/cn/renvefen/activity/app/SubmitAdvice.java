/*
 * Sends a user's advice text to the server as URL-encoded query parameters. The listener hears
 * "success" when the JSON reply's flag is "true", and "error" for any other flag or an unparsable
 * reply.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 建议反馈
 *
 */
final class SubmitAdvice implements Runnable {

	private final String userId;
	private final String advice;
	private final OnInitOverListener listener;
	String response;

	SubmitAdvice(String userId, String advice,OnInitOverListener listener) {
		this.userId = userId;
		this.advice = advice;
		this.listener = listener;
		response = null;
	}

	/**
	 * UTF-8 form encoding keeps free text intact in the query, so "too slow?" becomes
	 * "too+slow%3F"; null is sent as "null".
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
				"/hlyyg/android/advice.do?userId=" + encodeParam(userId) + "&advice="
						+ encodeParam(advice)));

		System.out.println(response);

		try {
			JSONObject jsonObject = new JSONObject(response);

			// A missing flag gives an empty string from optString, which is reported as "error".
			if (jsonObject.optString("flag").equals("true")) {
				listener.initOverInter(true, "success");
			} else {
				listener.initOverInter(false, "error");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.initOverInter(false, "error");
		}
	}
}
