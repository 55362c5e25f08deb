/*
 * Submits a user's edited nickname, QQ number and signature to the server, with the nickname sent
 * under the parameter name "nike". The listener hears "success" when the JSON reply's flag is
 * "true", and "error" otherwise, including when the reply does not parse.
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
 * 修改个人资料
 *
 */
final class EditPersonalData implements Runnable {

	private final String userId;
	private final String nickname;
	private final String qq;
	private final String signature;
	private final OnInitOverListener listener;
	String response;

	EditPersonalData(String userId, String nickname, String qq,
			String signature, OnInitOverListener listener) {
		this.userId = userId;
		this.nickname = nickname;
		this.qq = qq;
		this.signature = signature;
		this.listener = listener;
		response = null;
	}

	/**
	 * Percent-encodes a value as UTF-8 so spaces, '&' or Chinese text cannot break the query; null
	 * becomes the text "null".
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
				"/hlyyg/android/editPersonalData.do?userId=" + encodeParam(userId) + "&nike="
						+ encodeParam(nickname) + "&qq=" + encodeParam(qq) + "&signature=" + encodeParam(signature)));

		System.out.println(response);

		try {
			JSONObject jsonObject = new JSONObject(response);

			// A missing flag yields an empty string from optString, which falls to the error
			// branch.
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
