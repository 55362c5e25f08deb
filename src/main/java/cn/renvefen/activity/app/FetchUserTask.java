/*
 * Fetches the buy records of one stage from the URL that GoodsUrls.stageBuyUrl builds, and parses
 * them as a UserBaseBean. It reports through the callback on the calling thread. A "true" flag
 * caches the bean in AppCache and reports success. Any other flag reports the bean's msg.
 * Unparsable or empty input reports "error".
 */
package cn.renvefen.activity.app;

import cn.renvefen.activity.api.GoodsUrls;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.bean.UserBaseBean;
import cn.renvefen.activity.util.HttpUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class FetchUserTask implements Runnable
{
    private final String stageId;
    private final OnInitOverListener callback;
    String response;

    FetchUserTask(String stageId, OnInitOverListener callback)
    {
        this.stageId = stageId;
        this.callback = callback;
        response = null;
    }

    public final void run()
    {
        response = HttpUtil.fetchContent(GoodsUrls.stageBuyUrl(stageId));
        Gson gson = new Gson();
        // The URL is built a second time only for printing; the request used the earlier call.
        System.out.println(GoodsUrls.stageBuyUrl(stageId));
        System.out.println(response);
        UserBaseBean baseBean;
        try {
            baseBean = gson.fromJson(response, UserBaseBean.class);
        } catch (JsonSyntaxException e) {
            baseBean = null;
        }
        // The literal comes first, so a null flag means failure instead of an exception.
        if(baseBean != null && "true".equals(baseBean.getFlag()))
        {
            AppCache.setUserBase(baseBean);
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
