package cn.renvefen.activity.sooncameact;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and changes only the counters. Drawing is posted to the handler as
 * message 1.
 */
final class CountdownTask extends TimerTask {
    final SoonCameDetailAct act;

    CountdownTask(SoonCameDetailAct act) {
        this.act = act;
    }

    @Override
    public final void run() {
        // At 0:0:0 the timer stops, isRun is cleared and OVER is sent 1.5 s later. A borrow from
        // seconds or minutes resets the ticks to 50.
        if (act.ticks == 0) {
            if (act.seconds > 0 || act.minutes > 0) {
                if (act.seconds == 0) {

                    act.ticks = 50;
                    act.seconds = 59;
                    act.minutes--;
                } else {
                    act.seconds--;
                    act.ticks = 50;
                }
            } else {
                // 关闭倒计时
                act.timer.cancel();
                act.isRun = false;
                act.messageHandler.sendEmptyMessageDelayed(act.OVER,1500);
            }
        } else {
            act.ticks--;
        }


        // Posted on every tick, including the final one, so the display shows zeros before OVER
        // arrives.
        act.messageHandler.sendEmptyMessage(1);

    }
}
