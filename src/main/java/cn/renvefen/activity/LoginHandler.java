package cn.renvefen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LoginHandler extends Handler {
    final GoLognAct activity;

    LoginHandler(final GoLognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (activity.msgLoginSuccess == message.what) {
            // 4 is View.INVISIBLE. A toast duration of 0 is Toast.LENGTH_SHORT.
            activity.yzmprogress.setVisibility(4);
            Toast.makeText(activity, "登录成功", 0).show();
            // Result code 2 tells the caller that login succeeded.
            activity.setResult(2, new Intent());
            activity.finish();
        }
        if (activity.msgLoginFail == message.what) {
            activity.yzmprogress.setVisibility(4);
            Toast.makeText(activity, "" + activity.failureText, 0).show();
        }
        if (message.what == GoLognAct.GET_YZM_SUCCESS) {
            activity.yzmprogress.setVisibility(4);
            Toast.makeText(activity, "验证码已发送", 0).show();
        }
        if (message.what == GoLognAct.GET_YZM_FAIL) {
            activity.yzmprogress.setVisibility(4);
            Toast.makeText(activity, activity.failureText + "", 0).show();
        }
    }
}
