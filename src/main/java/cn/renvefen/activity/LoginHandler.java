/*
 * Handles messages on GoLognAct's handler, posted by LoginCallback and SendCodeCallback: each of
 * the four known codes hides yzmprogress and shows a short toast, and the two failure codes show
 * failureText, which those callbacks store on failure. Any other code is ignored.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class LoginHandler extends Handler {
    final GoLognAct activity;

    LoginHandler(final GoLognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (activity.msgLoginSuccess == message.what) {
            activity.yzmprogress.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
            // Result code 2 with an empty Intent goes back to whichever activity started this one
            // for a result.
            activity.setResult(2, new Intent());
            activity.finish();
        }
        if (activity.msgLoginFail == message.what) {
            activity.yzmprogress.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "" + activity.failureText, Toast.LENGTH_SHORT).show();
        }
        if (message.what == GoLognAct.GET_YZM_SUCCESS) {
            activity.yzmprogress.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        }
        if (message.what == GoLognAct.GET_YZM_FAIL) {
            activity.yzmprogress.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, activity.failureText + "", Toast.LENGTH_SHORT).show();
        }
    }
}
