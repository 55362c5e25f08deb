/*
 * Reports a finished order to the server by its URL-encoded order id and passes the reply on to
 * the listener. The listener receives the balance field on a "true" flag, the msg field otherwise,
 * and "error" when the reply is not JSON.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

final class TradingCallback implements Runnable {

	private final String orderId;
	private final OnInitOverListener listener;
	String response;

	TradingCallback(String orderId,  OnInitOverListener listener) {
		this.orderId = orderId;
		this.listener = listener;
		response = null;
	}

	/**
	 * A null order id is sent as the text "null"; others are UTF-8 form-encoded.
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
				"/hlyyg/android/tradingCallbake.do?orderId=" + encodeParam(orderId)));

		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.optString("flag").equals("true")) {
				// The second argument is the balance text from the reply, empty if absent, rather
				// than a status word.
				listener.initOverInter(true, jsonObject.optString("balance"));
			} else {
				listener.initOverInter(false, jsonObject.optString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.initOverInter(false, "error");
		}
	}
}
