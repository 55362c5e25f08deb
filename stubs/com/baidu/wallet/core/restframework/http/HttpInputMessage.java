// Stand-in for the Baidu Wallet SDK's REST framework (not served by any registry here).
package com.baidu.wallet.core.restframework.http;

import java.io.IOException;
import java.io.InputStream;

/** A received HTTP message: its headers and its body. */
public interface HttpInputMessage {

	InputStream getBody() throws IOException;

	HttpHeaders getHeaders();
}
