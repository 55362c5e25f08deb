/*
 * Turns an HTTP body into an object of the requested class by decoding it as text and parsing it
 * as JSON. readInternal takes the charset from the Content-Type header, reads the whole stream
 * into a string and passes it to JsonUtils, reporting parse errors as RestRuntimeException.
 */
package com.baidu.wallet.core.restframework.converter;

import com.baidu.wallet.core.restframework.RestRuntimeException;
import com.baidu.wallet.core.restframework.http.HttpHeaders;
import com.baidu.wallet.core.restframework.http.HttpInputMessage;
import com.baidu.wallet.core.restframework.http.MediaType;
import com.baidu.wallet.core.utils.FileCopyUtils;
import com.baidu.wallet.core.utils.JsonUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import org.json.JSONException;

public class JsonMessageConverter extends BaseMessageConverter {
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    // Falls back to UTF-8 when the content type declares no charset.
    private Charset resolveCharset(HttpHeaders headers) {
        // Each null check guards the next chained call, so a missing header object, content type
        // or charset all give UTF-8.
        return (headers == null || headers.getContentType() == null || headers.getContentType().getCharSet() == null)
            ? utf8Charset
            : headers.getContentType().getCharSet();
    }

    @Override
    public boolean canRead(Class cls, MediaType mediaType) {
        // The class argument is dropped, so only the media type decides whether the body can be
        // read.
        return canRead(mediaType);
    }

    @Override
    protected Object readInternal(Class cls, HttpInputMessage inputMessage) throws IOException {
        Reader inputStreamReader = new InputStreamReader(
            inputMessage.getBody(), resolveCharset(inputMessage.getHeaders()));
        String body = FileCopyUtils.copyToString(inputStreamReader);
        try {
            Object result = JsonUtils.fromJson(body, cls);
            inputStreamReader.close();
            return result;
        } catch (JSONException e) {
            // The JSONException is kept as the cause of an unchecked exception whose message gets
            // a fixed prefix.
            throw new RestRuntimeException(new StringBuilder("Could not read JSON: ").append(e.getMessage()).toString(), e);
        }
    }

    @Override
    protected boolean supports(Class cls) {
        // Accepting every class leaves the choice of this converter to the media type alone.
        return true;
    }
}
