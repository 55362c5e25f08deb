/*
 * A Runnable that fetches calculation data for one stage and reports through an
 * OnInitOverListener. The HTTP call and the callback both run synchronously on the thread that
 * calls run(). Only a "true" flag with a non-null parsed bean stores the bean in AppCache and
 * reports success. Every other outcome reports failure with a short message.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.bean.CalculateBaseBean;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

final class FetchCalculateTask implements Runnable {
	private final OnInitOverListener callback;
	private final String stageId;
	String response;

	FetchCalculateTask(String stageId, OnInitOverListener callback) {
		this.stageId = stageId;
		this.callback = callback;
		response = null;
	}

	public final void run() {
		response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(
				AppConfig.baseUrl,
				(new StringBuilder("/hlyyg/android/getCalculateDataList.do?stageId=")).append(stageId).toString()));
		Gson gson = new Gson();

		JSONObject object;
		try {
			object = new JSONObject(response);
			// optString returns an empty string for a missing flag, so only the exact text "true"
			// counts as success.
			if ((new StringBuilder()).append(object.optString("flag")).toString().equals("true"))
			{
				CalculateBaseBean baseBean = gson.fromJson(object.optString("data"), CalculateBaseBean.class);
				System.out.println(object.optString("data"));
				if(baseBean!=null)
				{
					System.out.println("basebean not null------->");
					// The bean is cached before the callback fires, so a listener reacting to
					// success can read it from AppCache.
					AppCache.setCalculate(baseBean);
					callback.initOverInter(true, "success");
				}else {
					System.out.println("basebean is null------->");
					callback.initOverInter(false, "baseBean is null");
	
				}
				
			}else
			{
				System.out.println("flag is false------->");
				callback.initOverInter(false, "error");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.initOverInter(false, "json is null");
		}

	}
}
