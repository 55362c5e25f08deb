/*
 * Handles the outcome of a baidu-channel trade for a preset amount in RechargeAct: success saves
 * the message as tradeNo and then posts msgSuccess to the activity's handler, and failure posts
 * msgFailure.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class BaiduAmountPayCallback implements OnInitOverListener {
    final RechargeAct activity;

    BaiduAmountPayCallback(RechargeAct activity) {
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
