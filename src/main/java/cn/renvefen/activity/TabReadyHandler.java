/*
 * Waits for both message 0 and message 1 on MainActivity's handler, in either order, setting
 * loaded and shown; once both are true, every further message calls setChioceItem(0) again, since
 * the flags are never cleared.
 */
package cn.renvefen.activity;

import android.os.Handler;
import android.os.Message;

final class TabReadyHandler extends Handler {
    final MainActivity activity;

    TabReadyHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.loaded = true;
        }
        if (message.what == 1) {
            activity.shown = true;
        }
        if (activity.loaded && activity.shown) {
            activity.setChioceItem(0);
        }
    }
}
