/*
 * Receives the result of the ali-channel trade that RechargeAct sends for a typed amount, storing
 * the returned message as tradeNo before posting msgSuccess, or posting msgFailure when the
 * request fails.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class AliInputPayCallback implements OnInitOverListener {
    final RechargeAct activity;

    AliInputPayCallback(RechargeAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String msg) {
        if (isSuccess) {
            activity.tradeNo = msg;
            activity.handler.sendEmptyMessage(activity.msgSuccess);
        } else {
            activity.handler.sendEmptyMessage(activity.msgFailure);
        }
    }
}
