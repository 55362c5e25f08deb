/*
 * Receives the outcome of the weixin-channel trade that RechargeAct starts for a typed amount;
 * tradeNo is set from the message before msgSuccess is posted, so it is already in place when the
 * handler runs, and a failure posts msgFailure.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class WeixinInputPayCallback implements OnInitOverListener {
    final RechargeAct activity;

    WeixinInputPayCallback(RechargeAct activity) {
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
