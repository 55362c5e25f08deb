// Stand-in for the Baidu Wallet SDK's REST framework (not served by any registry here).
package com.baidu.wallet.core.restframework.http;

public class HttpHeaders {

	private MediaType contentType;

	public MediaType getContentType() {
		return contentType;
	}

	public void setContentType(MediaType contentType) {
		this.contentType = contentType;
	}
}
