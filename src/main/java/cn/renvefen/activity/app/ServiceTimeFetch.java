/*
 * Fetches the server's current time, parses the JSON reply with Gson into a CurrentTimeBean, and
 * stores it in AppCache when its flag is "true". The listener then hears "success"; every other
 * outcome, even a parsed reply with a server message, is reported only as "error".
 */
package cn.renvefen.activity.app;

import android.util.Log;

import cn.renvefen.activity.bean.CurrentTimeBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class ServiceTimeFetch implements Runnable {
    
    private final OnInitOverListener listener;
    String response;


    ServiceTimeFetch( OnInitOverListener listener) {
    
        this.listener = listener;
        response = null;
    }

    public void run() {
        response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl,"/hlyyg/android/getServiceTime.do"));
        Gson gson = new Gson();
        Log.d("test", "getTime--json"+response);
        CurrentTimeBean currentTimeBean;
        try {
            // A malformed reply throws JsonSyntaxException, caught here so it ends in the error
            // branch rather than escaping run().
            currentTimeBean = gson.fromJson(response, CurrentTimeBean.class);
        } catch (JsonSyntaxException e) {
            currentTimeBean = null;
        }
        if (currentTimeBean != null
                && "true".equals(currentTimeBean.getFlag())) {
        	AppCache.setCurrentTime(currentTimeBean);
            listener.initOverInter(true, "success");
        } else {
            listener.initOverInter(false, "error");
        }
    }
}
