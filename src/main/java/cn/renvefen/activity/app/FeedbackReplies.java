/*
 * Fetches the replies to a user's feedback and parses the JSON reply with Gson into a
 * BaseFeedBack. On a "true" flag it stores the bean in AppCache before telling the listener
 * "success". A parsed reply with another flag passes its msg to the listener; an unparsable one
 * passes "error".
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.BaseFeedBack;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class FeedbackReplies implements Runnable {
	
	private final String userId;
    private final OnInitOverListener listener;
    String response;


    FeedbackReplies(String userId, OnInitOverListener listener) {
    	this.userId = userId;
        this.listener = listener;
        response = null;
    }

    /**
     * UTF-8 form-encodes the user id for the query; a null id becomes the text "null".
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return String.valueOf(value);
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void run() {
        response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,
        		"hlyyg/android/getReplys.do?userId="+encodeParam(userId)));
        // A null, empty or non-JSON response leaves the bean null, reported as "error" below.
        Gson gson = new Gson();
        System.out.println(response);
        BaseFeedBack baseFeedBack;
        try {
            // Malformed JSON throws JsonSyntaxException, which is caught so the listener is still
            // called exactly once.
            baseFeedBack = gson.fromJson(response, BaseFeedBack.class);
        } catch (JsonSyntaxException e) {
            baseFeedBack = null;
        }

        if (baseFeedBack != null
                && "true".equals(baseFeedBack.getFlag())) {
        	// Caching happens before the callback so the listener can read the replies from
        	// AppCache.
        	AppCache.setFeedback(baseFeedBack);
            listener.initOverInter(true, "success");
        } else if (baseFeedBack != null) {
            listener.initOverInter(false, baseFeedBack.getMsg());
        } else {
            listener.initOverInter(false, "error");
        }
    }
}
