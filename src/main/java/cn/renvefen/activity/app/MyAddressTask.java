/*
 * Fetches the user's saved addresses and caches them in AppCache when the reply is flagged "true"
 * and carries a list. The listener is called after the cache is set, so it can read getAddressList
 * straight away.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.AdressListBaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class MyAddressTask implements Runnable {
	private final OnInitOverListener listener;

	String response;
	private final String userId;

	MyAddressTask(String _userId, OnInitOverListener _listener) {
		this.userId = _userId;
		this.listener = _listener;
		this.response = null;

	}

	public void run() {

		// The userId goes into the query as given, without the encoding that the address and login
		// tasks apply.
		String url = UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/hlyyg/android/getMyAddress.do?userId=" + userId);
		response = HttpUtil.fetchContent(url);
		Gson gson = new Gson();
		AdressListBaseBean addressList;
		try {
			addressList = gson.fromJson(response, AdressListBaseBean.class);
		} catch (JsonSyntaxException e) {
			addressList = null;
		}

		// All three conditions must hold, so a reply flagged "true" with a null list reports its
		// msg as a failure.
		if (addressList != null && "true".equals(addressList.getFlag()) && addressList.getList()!=null) {
			AppCache.setAddressList(addressList);
			listener.initOverInter(true, "success");

		} else {
			if (addressList != null) {
				listener.initOverInter(false, addressList.getMsg());
			} else {
				listener.initOverInter(false, "error");
			}
		}

	}
}
