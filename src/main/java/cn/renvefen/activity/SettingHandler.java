package cn.renvefen.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 hides the settings screen's progress bar (4 is View.INVISIBLE).
 */
final class SettingHandler extends Handler {
    final MySelfSttingAct activity;

    SettingHandler(MySelfSttingAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.progress.setVisibility(4);
        }
    }
}
