/*
 * Registers an account from phone, SMS code, password and fui. It builds a parameter string from a
 * key template and hands it to fetchContent. A UserBean reply flagged "true" counts as both
 * registration and login, and is saved with login state "true" before the listener is notified.
 */
package cn.renvefen.activity.app;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class RegisterTask implements Runnable {
	private final Context context;

	private final OnInitOverListener listener;
	String response;
	private final String fui;
	private final String password;
	private final String phone;
	private final String yzm;

	RegisterTask(String _phone, String _yzm, String _pass, String _fui,
			Context _context, OnInitOverListener _listener) {
		this.phone = _phone;
		this.yzm = _yzm;
		this.password = _pass;
		this.fui = _fui;
		this.context = _context;
		this.listener = _listener;
		this.response = null;
	}

	public void run() {
		StringBuffer params = new StringBuffer();
		// The template holds every key with an empty value; each encoded value is then inserted
		// right after its own key.
		params.append("?phoneNum=&yzm=&password=&fui=");
		// indexOf("?") is 0, so the phone is inserted at offset 10, directly after "?phoneNum=".
		params.insert(params.indexOf("?") + "?phoneNum=".length(), encode(phone));
		// values already inserted lie before the remaining keys, so search from the end
		params.insert(params.lastIndexOf("&yzm=") + "&yzm=".length(), encode(yzm));
		// The template's "&password=" stays behind the phone and code already inserted, so its
		// last occurrence is the template key.
		params.insert(params.lastIndexOf("&password=") + "&password=".length(),
				encode(password));
		params.insert(params.lastIndexOf("&fui=") + "&fui=".length(), encode(fui));

		// The parameters, the password among them, go in a form body rather than the URL.
		String url = UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
				"/weixin/hlyyg/regist.do");
		// With phone "138", code "42", password "pw" and fui "f", the buffer reads
		// "?phoneNum=138&yzm=42&password=pw&fui=f". substring(1) drops the leading "?" so that the
		// parameters start with "phoneNum=".
		response = HttpUtil.fetchContent(url, params.substring(1));
		Gson gson = new Gson();
		UserBean user;
		try {
			user = gson.fromJson(response, UserBean.class);
		} catch (JsonSyntaxException e) {
			user = null;
		}

		if (user != null && "true".equals(user.getFlag()) ) {
			// Registration logs the user in: the state is set to "true" and saved before the
			// listener call, so the listener can load the new user.
			user.setLoginState("true");
			AppCache.saveUser(context, user);
			listener.initOverInter(true, "success");

		} 
		else {
			if (user != null) {
				listener.initOverInter(false, user.getMsg());
			} else {
				listener.initOverInter(false, "error");
			}
		}

	}

	/**
	 * A null argument is encoded as the text "null", as in the other tasks.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
