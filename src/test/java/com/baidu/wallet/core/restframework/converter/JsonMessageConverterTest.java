/*
 * Checks JsonMessageConverter.read against in-memory HTTP messages. A GBK body whose Content-Type
 * names that charset must become a filled CurrentTimeBean. A truncated body must surface as a
 * RestRuntimeException whose message starts with "Could not read JSON: ".
 */
package com.baidu.wallet.core.restframework.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.renvefen.activity.bean.CurrentTimeBean;

import com.baidu.wallet.core.restframework.RestRuntimeException;
import com.baidu.wallet.core.restframework.http.HttpHeaders;
import com.baidu.wallet.core.restframework.http.HttpInputMessage;
import com.baidu.wallet.core.restframework.http.MediaType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.junit.Test;

public class JsonMessageConverterTest {

	/**
	 * Builds a message whose headers hold only the Content-Type parsed by MediaType.valueOf. Each
	 * getBody call opens a fresh stream over the same bytes.
	 */
	private static HttpInputMessage message(final byte[] body, String contentType) {
		final HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.valueOf(contentType));
		return new HttpInputMessage() {
			@Override
			public InputStream getBody() {
				return new ByteArrayInputStream(body);
			}

			@Override
			public HttpHeaders getHeaders() {
				return headers;
			}
		};
	}

	@Test
	public void readsABodyInItsCharsetIntoABean() throws Exception {
		// The body is encoded as GBK bytes, so the flag assertion passes only if the converter
		// decodes with the charset named in the header.
		byte[] body = "{\"flag\":\"真\",\"currTime\":\"1700000000000\"}".getBytes(Charset.forName("GBK"));
		CurrentTimeBean bean = (CurrentTimeBean) new JsonMessageConverter().read(CurrentTimeBean.class,
				message(body, "application/json;charset=GBK"));
		assertEquals("真", bean.getFlag());
		assertEquals("1700000000000", bean.getCurrTime());
	}

	@Test
	public void malformedBodyIsRestRuntimeException() throws Exception {
		try {
			new JsonMessageConverter().read(CurrentTimeBean.class, message("{\"flag\":".getBytes("UTF-8"),
					"application/json"));
			fail();
		} catch (RestRuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Could not read JSON: "));
		}
	}
}
