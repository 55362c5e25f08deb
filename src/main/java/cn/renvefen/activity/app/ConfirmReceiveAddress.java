/*
 * Sends the order log id and the recipient's name, phone and address to the server as URL-encoded
 * query parameters. It then reads the JSON reply's flag and tells the listener "success" or
 * "fail", and the raw reply stays in response.
 */
package cn.renvefen.activity.app;

import android.util.Log;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 确认收货地址
 *
 */
final class ConfirmReceiveAddress implements Runnable {

	private final String logId;
	private final String contactPhone;// 收货人联系电话
	private final String recipient;// 收货人
	private final String receiveAddress;// 收货地址
	private final OnInitOverListener listener;
	String response;

	ConfirmReceiveAddress(String logId, String contactPhone,
			String recipient, String receiveAddress,
			OnInitOverListener listener) {
		this.logId = logId;
		this.contactPhone = contactPhone;
		this.recipient = recipient;
		this.receiveAddress = receiveAddress;
		this.listener = listener;
		response = null;
	}

	/**
	 * Encodes one query value as UTF-8 form data, so "Room 1&2" becomes "Room+1%262"; a null value
	 * is sent as the literal text "null".
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return String.valueOf(value);
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required by the platform, so this only turns the checked exception
			// into an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	public void run() {
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"hlyyg/android/sureReceiveAddress.do?logId=" + encodeParam(logId) + "&recipient="
						+  encodeParam(recipient)+ "&contactPhone="+ encodeParam(contactPhone)
						+ "&receiveAddress=" + encodeParam(receiveAddress)));
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			Log.d("test", "json------"+response);
			// optString returns an empty string when flag is missing, so a reply without it is
			// reported as "fail".
			String flag = jsonObject.optString("flag");
			if (flag!=null && flag.equals("true")) {
				listener.initOverInter(true, "success");
			} else {
				listener.initOverInter(false, "fail");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.initOverInter(false, "fail");
		}
	}

}
