/*
 * Asks the server to exchange an amount for the given user, type and account, all sent as
 * URL-encoded query parameters. On a "true" flag the listener gets "success"; otherwise it gets
 * the server's msg text, or "error" when the reply is not JSON.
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
 * 积分兑换
 *
 */
final class Exchange implements Runnable {

	private final String userId;
	private final String sum;// 金额
	private final String type;
	private final String account;
	private final OnInitOverListener listener;
	String response;

	Exchange(String userId, String sum, String type, String account,
			OnInitOverListener listener) {
		this.userId = userId;
		this.sum = sum;
		this.type = type;
		this.account = account;
		this.listener = listener;
		response = null;
	}

	/**
	 * Null values are sent as the literal "null"; others are UTF-8 form-encoded, so "12.5" stays
	 * "12.5" and "a b" becomes "a+b".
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
				"/hlyyg/android/exchange.do?userId=" + encodeParam(userId) + "&sum=" + encodeParam(sum)
						+ "&type=" + encodeParam(type) + "&account=" + encodeParam(account)));

		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.optString("flag").equals("true")) {
				listener.initOverInter(true, "success");
			} else {
				// optString returns an empty string when msg is absent, so the listener may
				// receive an empty failure message.
				listener.initOverInter(false, jsonObject.optString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.initOverInter(false, "error");
		}
	}
}
