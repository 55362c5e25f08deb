/*
 * Handles the outcome of a baidu-channel trade for a typed amount in RechargeAct: success first
 * stores the message as tradeNo and then posts msgSuccess, and failure posts msgFailure to the
 * same handler.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class BaiduInputPayCallback implements OnInitOverListener {
    final RechargeAct activity;

    BaiduInputPayCallback(RechargeAct activity) {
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
