/*
 * Fetches the image-and-text information for one goods id and parses it as an ImgTextBean. It
 * reports through the callback on the calling thread. A "true" flag stores the bean in AppCache
 * and reports success. Any other flag reports the bean's message. Malformed JSON or an empty
 * response yields "error".
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.bean.ImgTextBean;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class FetchImgTextTask implements Runnable
{
    private final String goodsId;
    private final OnInitOverListener callback;
    String response;

    FetchImgTextTask(String goodsId, OnInitOverListener callback)
    {
        this.goodsId = goodsId;
        this.callback = callback;
        response = null;
    }

    public final void run()
    {
        response = HttpUtil.fetchContent(UrlCodec.resolveAbsoluteUrl(AppConfig.baseUrl, (new StringBuilder("/hlyyg/android/getGoodsInfo.do?goodsId=")).append(goodsId).toString()));
        Gson gson = new Gson();
        ImgTextBean baseBean;
        try {
            // A JsonSyntaxException is turned into null so that bad input takes the same path as
            // an empty response.
            baseBean = gson.fromJson(response, ImgTextBean.class);
        } catch (JsonSyntaxException e) {
            baseBean = null;
        }
        // The bean is cached before the success callback, so the listener can read it from
        // AppCache at once.
        if(baseBean != null && "true".equals(baseBean.getFlag()))
        {
            AppCache.setImgText(baseBean);
            callback.initOverInter(true, "success");
        } else
        if(baseBean != null)
        {
            callback.initOverInter(false, baseBean.getMsg());
        } else
        {
            callback.initOverInter(false, "error");
        }
    }
}
