package cn.renvefen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handles the password login result.
 */
final class PasswordLoginHandler extends Handler {
    final PassWordGolognAct activity;

    PasswordLoginHandler(final PassWordGolognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (activity.msgLoginSuccess == message.what) {
            // 4 is View.INVISIBLE, and a toast duration of 0 is LENGTH_SHORT.
            activity.progressBar.setVisibility(4);
            Toast.makeText(activity, "登录成功", 0).show();
            // Result code 2 tells the caller that login succeeded.
            activity.setResult(2, new Intent());
            activity.finish();
        }
        if (activity.msgLoginFail == message.what) {
            activity.progressBar.setVisibility(4);
            // failureText is set by the login callback.
            Toast.makeText(activity, "" + activity.failureText, 0).show();
        }
    }
}
