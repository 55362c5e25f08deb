/*
 * Timer task that sets GoLognAct.canSendYzm back to true when the timer fires it.
 */
package cn.renvefen.activity;

import java.util.TimerTask;

final class LoginTimeoutTask extends TimerTask {
    final GoLognAct activity;

    LoginTimeoutTask(GoLognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.canSendYzm = true;
    }
}
