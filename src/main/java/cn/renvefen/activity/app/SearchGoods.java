/*
 * Searches products by keyword. The keyword is URL-encoded into the query and the JSON reply is
 * parsed with Gson into a BaseBean. Only a reply with flag "true" and at least one goods entry is
 * cached and reported as "success". Other outcomes reach the listener as a fixed no-data message,
 * the server's msg, or "error".
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 *
 * 搜索产品
 *
 */
final class SearchGoods implements Runnable {


    private final String search;
    private final OnInitOverListener listener;
    String response;

    SearchGoods(String search, OnInitOverListener listener) {

        this.search = search;
        this.listener = listener;
        response = null;
    }

    /**
     * A null keyword is sent as the text "null"; otherwise spaces become '+' and reserved
     * characters are percent-encoded in UTF-8.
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
        response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,"/hlyyg/android/search.do?search=" + encodeParam(search)));
        Gson gson = new Gson();
        System.out.println(response);
        BaseBean baseBean;
        try {
            // Gson returns null for a null or empty reply and throws JsonSyntaxException for
            // malformed text; both end in the "error" branch.
            baseBean = gson.fromJson(response, BaseBean.class);
        } catch (JsonSyntaxException e) {
            baseBean = null;
        }

        if (baseBean != null
                && "true".equals(baseBean.getFlag())) {
            // A successful search with a null or empty goods list is reported as a failure and
            // leaves the previous search result in AppCache untouched.
            if(baseBean.getGoodsList()!= null
            		&& baseBean.getGoodsList().size() > 0){
            	 AppCache.setSearchResult(baseBean);
                 listener.initOverInter(true, "success");                
            }else{
            	  listener.initOverInter(false, "未取到数据");
            }
           
        } else if (baseBean != null) {
            listener.initOverInter(false, baseBean.getMsg());
        } else {
            listener.initOverInter(false, "error");
        }
    }


}
