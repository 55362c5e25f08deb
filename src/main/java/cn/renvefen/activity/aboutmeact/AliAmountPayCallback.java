/*
 * Receives the result of the ali-channel trade that RechargeAct starts for a preset amount: on
 * success the returned message becomes the activity's tradeNo and msgSuccess is posted to its
 * handler, otherwise msgFailure is posted.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class AliAmountPayCallback implements OnInitOverListener {
    final RechargeAct activity;

    AliAmountPayCallback(RechargeAct activity) {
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
