// Stand-in for the Baidu Wallet SDK's REST framework (not served by any registry here).
package com.baidu.wallet.core.restframework.converter;

import com.baidu.wallet.core.restframework.RestRuntimeException;
import com.baidu.wallet.core.restframework.http.HttpInputMessage;
import com.baidu.wallet.core.restframework.http.MediaType;

import java.io.IOException;

/** Reads an HTTP body into an object; subclasses say which classes they support and how they read them. */
public abstract class BaseMessageConverter {

	public boolean canRead(Class cls, MediaType mediaType) {
		return supports(cls) && canRead(mediaType);
	}

	/** True for no content type, and for JSON ones (application/json, application/*+json, any wildcard). */
	protected boolean canRead(MediaType mediaType) {
		if (mediaType == null) {
			return true;
		}
		String subtype = mediaType.getSubtype();
		return mediaType.getType().equals("*") || subtype.equals("*") || subtype.equals("json")
				|| subtype.endsWith("+json");
	}

	public Object read(Class cls, HttpInputMessage inputMessage) throws IOException {
		if (!supports(cls) || !canRead(cls, inputMessage.getHeaders() == null ? null
				: inputMessage.getHeaders().getContentType())) {
			throw new RestRuntimeException("Cannot read " + cls.getName() + " from this content type", null);
		}
		return readInternal(cls, inputMessage);
	}

	protected abstract boolean supports(Class cls);

	protected abstract Object readInternal(Class cls, HttpInputMessage inputMessage) throws IOException;
}
