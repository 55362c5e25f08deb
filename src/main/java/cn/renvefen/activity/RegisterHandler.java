package cn.renvefen.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Each message code hides the progress bar (4 is View.INVISIBLE) and shows its own short toast.
 */
final class RegisterHandler extends Handler {
    final RegisterAct activity;

    RegisterHandler(final RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == RegisterAct.GET_YZM_SUCCESS) {
            activity.progressBar.setVisibility(4);
            Toast.makeText(activity, "验证码已发送", 0).show();
        }
        if (message.what == RegisterAct.GET_YZM_FAIL) {
            activity.progressBar.setVisibility(4);
            Toast.makeText(activity, "验证码发送失败", 0).show();
        }
        if (message.what == RegisterAct.REGISTER_SUCCESS) {
            activity.progressBar.setVisibility(4);
            Toast.makeText(activity, "注册成功", 0).show();
        }
        if (message.what == RegisterAct.REGISTER_FAIL) {
            activity.progressBar.setVisibility(4);
            Toast.makeText(activity, "error", 0).show();
        }
    }
}
