/*
 * Asks the server to send an SMS verification code to a phone number. The encoded number and a
 * fixed type of 0 go in the query string. The reply's "message" field is passed to the listener
 * whether or not the flag is "true".
 */
package cn.renvefen.activity.app;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

final class SendSmsCodeTask implements Runnable {

	private final OnInitOverListener listener;
	String response;
	private final String phoneNum;

	SendSmsCodeTask(String _phone, OnInitOverListener _listener) {
		this.phoneNum = _phone;
		this.listener = _listener;
		this.response = null;
	}

	public void run() {
		StringBuffer params=new StringBuffer();
		params.append("?phoneNum=&type=0");
		// Inserting at offset 10, after "?phoneNum=", turns phone "138" into
		// "?phoneNum=138&type=0".
		params.insert(params.indexOf("?")+"?phoneNum=".length(), encode(phoneNum));

		// The "?" is kept here, because the parameters are appended to the path as a query string.
		String url = UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl, "/weixin/hlyyg/getYzm.do"+params);

		response = HttpUtil.fetchContent(url);
		try {
			JSONObject data = new JSONObject(response);

			if (data.optString("flag").equals("true") ) {
				// Success forwards "message" rather than a fixed "success", so the listener gets
				// the server's text, or "" when the key is absent.
				listener.initOverInter(true, data.optString("message"));
			}
			else {
				listener.initOverInter(false, data.optString("message"));
			}
		} catch (JSONException e) {
			// The listener is told "error" before the stack trace is printed.
			listener.initOverInter(false, "error");
			e.printStackTrace();
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
