package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * On success the order string becomes tradeNo before the handler sees msgSuccess. The payment
 * calls read it there.
 */
final class RechargeOrderCallback implements OnInitOverListener {
    final RechargeAct recharge;

    RechargeOrderCallback(RechargeAct act) {
        recharge = act;
    }

    @Override
    public final void initOverInter(boolean success, String order) {
        if (success) {
            recharge.tradeNo = order;
            recharge.handler.sendEmptyMessage(recharge.msgSuccess);
            return;
        } else {
            recharge.handler.sendEmptyMessage(recharge.msgFailure);
            return;
        }
    }

}
