/*
 * Fetches the latest winner for one goods id, using the URL that GoodsUrls builds, and parses it
 * with Gson. When the flag is "true", the result is cached in AppCache before the listener hears
 * "success". Unlike the list tasks, this one needs no non-null list inside the reply, so the flag
 * alone decides the outcome.
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.api.GoodsUrls;
import cn.renvefen.activity.bean.LatestWinnerBaseBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class LatestWinnerTask implements Runnable {

    private final OnInitOverListener listener;

    String response;

    private final String goodsId;

    LatestWinnerTask(String _goodsId, OnInitOverListener _listener) {
        this.goodsId = _goodsId;
        this.listener = _listener;
        this.response = null;
    }
    @Override
    public void run() {
        System.out.println("getLatestWinnerUrl------>"
                + GoodsUrls.latestWinnerUrl(goodsId));
        // The URL is built a second time here, from the same goodsId, and gives the same address
        // the line above printed.
        response = HttpUtil.fetchContent(GoodsUrls.latestWinnerUrl(goodsId));
        Gson gson = new Gson();
        System.out.println("json---------------->" + response);
        LatestWinnerBaseBean data;
        try {
            // Malformed JSON is turned into null here, and Gson already returns null for an empty
            // body. Both cases therefore report "error".
            data = gson.fromJson(response, LatestWinnerBaseBean.class);
        } catch (JsonSyntaxException e) {
            data = null;
        }
        if (data != null && "true".equals(data.getFlag()) ) {
            AppCache.setLatestWinner(data);
            listener.initOverInter(true, "success");
        } else {
            if (data != null) {
                // The server's msg text is passed through unchanged as the failure message.
                listener.initOverInter(false, data.getMsg());
            } else {
                listener.initOverInter(false, "error");
            }
        }
    }
}
