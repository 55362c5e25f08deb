// Stand-in for the Baidu Wallet SDK's REST framework (not served by any registry here).
package com.baidu.wallet.core.restframework.http;

import java.nio.charset.Charset;
import java.util.Locale;

/** A content type such as "application/json;charset=GBK". */
public class MediaType {

	private final String type;
	private final String subtype;
	private final Charset charSet;

	public MediaType(String type, String subtype, Charset charSet) {
		this.type = type.toLowerCase(Locale.ENGLISH);
		this.subtype = subtype.toLowerCase(Locale.ENGLISH);
		this.charSet = charSet;
	}

	public static MediaType valueOf(String value) {
		String[] parts = value.split(";");
		String[] types = parts[0].trim().split("/");
		Charset charSet = null;
		for (int i = 1; i < parts.length; i++) {
			String[] param = parts[i].trim().split("=", 2);
			if (param.length == 2 && param[0].trim().equalsIgnoreCase("charset")) {
				charSet = Charset.forName(param[1].trim().replace("\"", ""));
			}
		}
		return new MediaType(types[0], types.length > 1 ? types[1] : "*", charSet);
	}

	public String getType() {
		return type;
	}

	public String getSubtype() {
		return subtype;
	}

	public Charset getCharSet() {
		return charSet;
	}
}
