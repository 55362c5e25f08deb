/*
 * Fetches the service agreement text. When the JSON flag is true, it stores the data string in
 * AppCache and reports success. A false or missing flag reports the server's msg.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import org.json.JSONException;
import org.json.JSONObject;

final class FetchServiceAgreementTask implements Runnable {
	private final OnInitOverListener callback;
	String response;

	FetchServiceAgreementTask(OnInitOverListener callback) {
		this.callback = callback;
		response = null;
	}

	public final void run() {
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(
				AppConfig.baseUrl,
				"hlyyg/android/getServiceArgeement.do"));
		JSONObject object;
		try {
			object = new JSONObject(response);
		} catch (JSONException e) {
			callback.initOverInter(false, "error");
			object = null;
			e.printStackTrace();
		}

		// optBoolean treats a missing flag as false and also accepts the string "true".
		if (object != null && object.optBoolean("flag")) {
			AppCache.setServiceAgreement(object.optString("data"));
			callback.initOverInter(true, "success");
		}else if (object != null)
		{
			callback.initOverInter(false, object.optString("msg"));
		}
	}
}
