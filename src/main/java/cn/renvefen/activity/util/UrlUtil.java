package cn.renvefen.activity.util;

/**
 * URL utility.
 * 
 * 
 */
public final class UrlUtil {

	/**
	 * Resolve an absolute url with base url and relative path.
	 * 
	 * @return resolved absolute url, or the base url if the path is null.
	 */
	public static String resolveUrl(String baseUrl, String relativeUrl) {
		// Joins base and path with exactly one slash. "/sdcard" with "app/x.apk" gives
		// "/sdcard/app/x.apk".
		if (relativeUrl != null) {
			String url = relativeUrl.trim();
			// A path that already starts with the base is returned as is, so resolving twice gives
			// the same result.
			if (url.startsWith(baseUrl))
				return url;
			if (url.startsWith("/")) {
				if (baseUrl.endsWith("/")) {
					url = baseUrl + url.substring(1);
				} else {
					url = baseUrl + url;
				}
			} else if (url.startsWith("./")) {
				if (baseUrl.endsWith("/")) {
					url = baseUrl + url.substring(2);
				} else {
					url = baseUrl + url.substring(1);
				}
			} else if (url.startsWith("../")) {
				if (baseUrl.endsWith("/"))
					baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
				// Each "../" drops one segment of the base. "/a/b" with "../c" gives "/a/c".
				while (url.startsWith("../")) {
					if (baseUrl.indexOf("/") != -1)
						baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/"));
					url = url.substring(url.indexOf("/") + 1);
				}
				if (baseUrl.endsWith("/"))
					url = baseUrl + url;
				else
					url = baseUrl + "/" + url;
			} else {
				if (baseUrl.endsWith("/")) {
					url = baseUrl + url;
				} else {
					url = baseUrl + "/" + url;
				}
			}
			return url;
		}
		return baseUrl;
	}

	/**
	 * Get parent url.
	 * 
	 * @return parent url
	 */
	public static String getParentUrl(String url) {
		// Strips the last segment, so "/sdcard/app/x.apk" gives "/sdcard/app". A URL with no slash
		// comes back unchanged, and null or "" gives null.
		if (url != null && url.length() != 0) {
			int ipos = url.lastIndexOf("/");
			if (ipos != -1) {
				url = url.substring(0, ipos);
			}
		} else {
			url = null;
		}
		return url;
	}
}
