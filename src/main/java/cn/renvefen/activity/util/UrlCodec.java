/*
 * Two URL helpers used by the download code. encodeUrl percent-encodes each run of characters
 * above 255 and turns each space into %20. resolveAbsoluteUrl joins a reference onto a base URL
 * and strips all spaces from the result.
 */
package cn.renvefen.activity.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encode/decode utility.
 * 
 * 
 */
public final class UrlCodec {

	public static String DEFAULT_CHARSET = "UTF-8";

	/**
	 * 将字符串中的非英文字符，即码值大于255的字符编码为新的字符串.
	 * 
	 * @param urlString
	 *            url字符串.
	 * @param enc
	 *            字符串编码.
	 * @return 编码后的字符串.
	 */

	public static String encodeUrl(String urlString, String enc) {
		StringBuilder bufs = new StringBuilder(); // 用来保存处理好的URL字符串
		StringBuilder buft = new StringBuilder(); // 用来保存字符转码语句
		char c;
		for (int i = 0; i < urlString.length(); i++) {
			c = urlString.charAt(i);
			// Consecutive characters above 255 are collected and encoded together when a character
			// at or below 255 arrives or the input ends. For example, "a中b" in UTF-8 becomes
			// "a%E4%B8%ADb". Characters from 128 to 255 pass through unencoded.
			if (c > 255) {
				buft.append(c);
			} else {
				if (buft.length() != 0) {
					try {
						bufs.append(URLEncoder.encode(buft.toString(), enc)); // 汉字转换
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						// If the encoding name is unsupported, the unmodified input is returned.
						return urlString;
					}
					buft.delete(0, buft.length());
				}
				if (c == ' ') {
					bufs.append("%20");
				} else {
					bufs.append(c);
				}
			}
		}

		// Flushes a run of wide characters that reaches the end of the input.
		if (buft.length() != 0) {
			try {
				bufs.append(URLEncoder.encode(buft.toString(), enc));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return urlString;
			}
			buft.delete(0, buft.length());
		}

		return bufs.toString();
	}

	public static String resolveAbsoluteUrl(String baseUrl, String relativeUrl) {
		if (relativeUrl != null && baseUrl != null) {
			String url = relativeUrl.trim();
			// A reference that is already absolute ignores the base.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				return url.replace(" ", "");
			}
			if (url.startsWith("/")) {
				// A base with nothing after its host is kept whole.
				if (baseUrl.indexOf("/", 7) != -1)
					baseUrl = baseUrl.substring(0, baseUrl.indexOf("/", 7));
				return (baseUrl + url).replace(" ", "");
			}
			String base = baseUrl.substring(0, baseUrl.lastIndexOf("/"));
			if (url.startsWith("./")) {
				url = url.substring(2);
			} else if (url.startsWith("../")) {
				base = baseUrl.substring(0, baseUrl.lastIndexOf("/") - 1);
				while (url.startsWith("../")) {
					// Once no "/" remains past the host, further "../" segments are dropped
					// without climbing higher.
					if (base.indexOf("/", 7) != -1)
						base = base.substring(0, base.lastIndexOf("/"));
					url = url.substring(url.indexOf("/") + 1);
				}
			}
			if (base.endsWith("/"))
				return (base + url).replace(" ", "");
			else
				return (base + "/" + url).replace(" ", "");

		} else
			return relativeUrl == null ? null : relativeUrl.replace(" ", "");
	}
}
