/*
 * Handles RegisterAct's handler messages: RegisterSendCodeCallback posts the two code-send results
 * and RegisterCallback posts the two registration results, and any other code is ignored.
 * RegisterCallback calls finish right after posting REGISTER_SUCCESS, so that toast is handled for
 * an activity that is already finishing.
 */
package cn.renvefen.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Each message code hides the progress bar and shows its own short toast.
 */
final class RegisterHandler extends Handler {
    final RegisterAct activity;

    RegisterHandler(final RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == RegisterAct.GET_YZM_SUCCESS) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        }
        if (message.what == RegisterAct.GET_YZM_FAIL) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "验证码发送失败", Toast.LENGTH_SHORT).show();
        }
        if (message.what == RegisterAct.REGISTER_SUCCESS) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
        }
        if (message.what == RegisterAct.REGISTER_FAIL) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            // Registration failure shows fixed text; the callback's result string is not stored
            // for it, unlike on the login screens.
            Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
        }
    }
}
