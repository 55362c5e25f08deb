/*
 * Logs a user in with phone and password and reports the outcome to the listener. Both values are
 * URL-encoded and passed to fetchContent as a separate parameter string rather than in the URL.
 * The reply is parsed into a UserBean; when its flag is "true", the user is marked logged in and
 * saved to disk through AppCache. The context is used only to resolve the file the user is saved
 * to. Failures report the server's msg, or "error" when the reply cannot be parsed.
 */
package cn.renvefen.activity.app;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.util.HttpUtil;
import cn.renvefen.activity.util.UrlCodec;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class PasswordLoginTask implements Runnable {
    private final Context context;

    private final OnInitOverListener listener;
    String response;
    private final String phone;
    private final String password;

    PasswordLoginTask(String phone, String password, Context context,
                      OnInitOverListener _listener) {
        this.phone = phone;
        this.password = password;
        this.context = context;
        this.listener = _listener;
        this.response = null;
    }

    public void run() {

        // The phone and password go in a form body, so no server, proxy or log records them
        // with the URL.
        String url = UrlCodec.resolveAbsoluteUrl(
                AppConfig.baseUrl,
                "/weixin/hlyyg/passwordlogin.do");
        // For example, phone "138 00" and password "p&w" become "phoneNum=138+00&password=p%26w",
        // so a value containing & or = cannot split into extra fields.
        response = HttpUtil.fetchContent(url, "phoneNum=" + encode(phone)
                        + "&password=" + encode(password));
        Gson gson = new Gson();
        System.out.println("json---------------->" + response);
        UserBean user;
        try {
            user = gson.fromJson(response, UserBean.class);
        } catch (JsonSyntaxException e) {
            user = null;
        }

        if (user != null && "true".equals(user.getFlag()) ) {
            // The login state is forced to "true" before the bean is saved, whatever the server
            // put there.
            user.setLoginState("true");
            // Saving comes before the callback, so a listener that calls AppCache.loadUser gets
            // this user.
            AppCache.saveUser(context, user);
            listener.initOverInter(true, "success");

        } else {
            if (user != null) {
                listener.initOverInter(false, user.getMsg());
            } else {
                listener.initOverInter(false, "error");
            }
        }

    }

    private static String encode(String value) {
        try {
            // A null phone or password is sent as the text "null", because String.valueOf turns
            // null into that text.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
