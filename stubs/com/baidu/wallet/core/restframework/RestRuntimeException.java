// Stand-in for the Baidu Wallet SDK's REST framework (not served by any registry here).
package com.baidu.wallet.core.restframework;

public class RestRuntimeException extends RuntimeException {

	public RestRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
