/*
 * Timer task that sets RegisterAct.canSendYzm back to true when the timer fires it.
 */
package cn.renvefen.activity;

import java.util.TimerTask;

final class RegisterCooldownTask extends TimerTask {
    final RegisterAct activity;

    RegisterCooldownTask(RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.canSendYzm = true;
    }
}
