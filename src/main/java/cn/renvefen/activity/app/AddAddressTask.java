/*
 * Adds a shipping address for a user and reports the result to the listener. All eight fields are
 * URL-encoded into the query string of the addAddress endpoint. The reply is read with org.json
 * rather than a bean. Nothing is cached, so a caller that needs the updated address list has to
 * fetch it again.
 */
package cn.renvefen.activity.app;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

final class AddAddressTask implements Runnable {

	private final OnInitOverListener listener;

	/**
	 * Holds the raw reply text once run has fetched it; null until then.
	 */
	String response;

	private final String area;
	private final String code;
	private final String detail;
	private final String isDefault;
	private final String name;
	private final String phone;
	private final String street;
	private final String userId;

	AddAddressTask(String _userId, String _name, String _phone, String _area,
			String _street, String _detail, String _isDefault, String _code,
			OnInitOverListener _listener) {
		this.userId = _userId;
		this.name = _name;
		this.phone = _phone;
		this.area = _area;
		this.street = _street;
		this.detail = _detail;
		this.isDefault = _isDefault;

		this.code = _code;
		this.listener = _listener;
		this.response = null;

	}
	public void run() {

		// Each value passes through encode, so "a b&c" becomes "a+b%26c" and cannot split into
		// extra query parameters.
		String url = UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/hlyyg/android/addAddress.do?userId=" + encode(userId) + "&name="
						+ encode(name) + "&phone=" + encode(phone) + "&area=" + encode(area)
						+ "&street=" + encode(street) + "&detail=" + encode(detail)
						+ "&isDefault=" + encode(isDefault) + "&code=" + encode(code));

		response = HttpUtil.fetchContent(url);
		System.out.println(response);
		try {
			JSONObject data = new JSONObject(response);

			// optString yields "" for a missing flag, so a reply without one takes the failure
			// branch instead of throwing.
			if (data.optString("flag").equals("true")) {
				listener.initOverInter(true, "success");
			} else {
				// The failure text comes from the "msg" key, or "" when the reply has none.
				listener.initOverInter(false, data.optString("msg"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// An unparseable reply reaches the listener as the fixed text "error".
			listener.initOverInter(false, "error");
		}
	}

	private static String encode(String value) {
		try {
			// String.valueOf turns a null argument into the text "null", which is then sent as
			// that parameter's value.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
