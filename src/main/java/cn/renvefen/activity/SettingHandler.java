/*
 * Runs on the settings screen's handler; AgreementCallback posts 0 only on success, and every
 * other code is ignored, so a failed call leaves the progress bar visible.
 */
package cn.renvefen.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 0 hides the settings screen's progress bar.
 */
final class SettingHandler extends Handler {
    final MySelfSttingAct activity;

    SettingHandler(MySelfSttingAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.progress.setVisibility(View.INVISIBLE);
        }
    }
}
