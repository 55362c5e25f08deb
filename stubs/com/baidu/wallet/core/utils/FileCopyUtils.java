// Stand-in for the Baidu Wallet SDK's REST framework (not served by any registry here).
package com.baidu.wallet.core.utils;

import java.io.IOException;
import java.io.Reader;

public class FileCopyUtils {

	/** Reads the whole reader into a string. */
	public static String copyToString(Reader reader) throws IOException {
		StringBuilder out = new StringBuilder();
		char[] buffer = new char[4096];
		for (int n; (n = reader.read(buffer)) != -1;) {
			out.append(buffer, 0, n);
		}
		return out.toString();
	}
}
