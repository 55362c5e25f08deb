/*
 * Refreshes the stored user record from the server by fetching the personal data for a user id.
 * When the flag is "true", the caller's login state is copied onto the result, which is then saved
 * through AppCache. Only after that does the listener hear of success.
 */
package cn.renvefen.activity.app;

import android.content.Context;

import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class PersonalDataTask implements Runnable {
	private final Context context;

	private final OnInitOverListener listener;
	String response;
	private final String loginState;
	private final String userId;

	PersonalDataTask(String _userId, String _loginState, Context _context,
			OnInitOverListener _listener) {
		this.userId = _userId;
		this.loginState = _loginState;
		this.context = _context;
		this.listener = _listener;
		this.response = null;

	}

	public void run() {

		// The userId is concatenated into the query without encoding.
		String url = UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/hlyyg/android/getPersonalData.do?userId=" + userId);
		response = HttpUtil.fetchContent(url);
		Gson gson = new Gson();
		UserBean user;
		try {
			user = gson.fromJson(response, UserBean.class);
		} catch (JsonSyntaxException e) {
			// Bad JSON and empty replies both end in the "error" branch.
			user = null;
		}

		if (user != null && "true".equals(user.getFlag()) ) {
			// The caller's loginState is carried over, instead of the "true" the login tasks set,
			// so a refresh does not change whether the stored user counts as logged in.
			user.setLoginState(loginState);
			// The user is saved before the callback, so the listener can load the refreshed record
			// from disk.
			AppCache.saveUser(context, user);
			listener.initOverInter(true, "success");

		} else {
			if (user != null) {
				listener.initOverInter(false, user.getMsg());
			} else {
				listener.initOverInter(false, "error");
			}
		}

	}

}
