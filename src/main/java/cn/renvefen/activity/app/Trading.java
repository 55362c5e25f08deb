/*
 * Places a paid order by URL-encoding the amount, balance part, other part, pay type, type, the
 * stage id list and the per-stage purchase counts into one query. On a "true" flag the listener
 * receives the server's orderId in place of a status word. Otherwise it gets the server's msg, or
 * "error" for a reply that is not JSON.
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
 * 下单支付
 *
 */
final class Trading implements Runnable {

	private final String userId;
	private final String money;// 金额
	private final String balance;
	private final String other;
	private final String payType;
	private final String type;
	private final String stageIdList;//分期的id
	private final String numList;//每个分期的购买数
	private final OnInitOverListener listener;
	String response;

	Trading(String userId, String money, String balance, String other,String payType, String type,String stageIdList, String numList,
			OnInitOverListener listener) {
		this.userId = userId;
		this.money = money;
		this.balance = balance;
		this.other = other;
		this.payType = payType;
		this.type = type;
		this.stageIdList=stageIdList;
		this.numList=numList;
		this.listener = listener;
		response = null;
	}

	/**
	 * Each list string is encoded as a whole, so separators inside it, such as commas, become %2C;
	 * null becomes "null".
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
		// The balance value is sent under the parameter name "yue".
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/hlyyg/android/trading.do?userId=" + encodeParam(userId) +"&money=" + encodeParam(money) +"&yue="
						+ encodeParam(balance) + "&other=" + encodeParam(other) + "&payType=" + encodeParam(payType)+ "&type=" + encodeParam(type)
			           + "&stageIdList="+encodeParam(stageIdList) + "&numList="+encodeParam(numList)));

		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.optString("flag").equals("true")) {
				// On success the second argument carries the order id, not "success"; it is empty
				// if the reply has no orderId.
				listener.initOverInter(true, jsonObject.optString("orderId"));
			} else {
				listener.initOverInter(false, jsonObject.optString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.initOverInter(false, "error");
		}
	}
}
