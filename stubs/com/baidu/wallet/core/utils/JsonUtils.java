// Stand-in for the Baidu Wallet SDK's REST framework (not served by any registry here).
package com.baidu.wallet.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;

public class JsonUtils {

	/** Parses JSON text into an object of the class, through Gson; text that isn't JSON gives JSONException. */
	public static <T> T fromJson(String json, Class<T> cls) throws JSONException {
		try {
			return new Gson().fromJson(json, cls);
		} catch (JsonParseException e) {
			throw new JSONException(e.getMessage());
		}
	}
}
