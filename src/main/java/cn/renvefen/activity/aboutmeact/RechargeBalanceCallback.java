/*
 * On success, stores the returned currency text as the balance and posts msgPaySuccess; on
 * failure, posts msgPayFail, which RechargeHandler shows as a failure toast.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class RechargeBalanceCallback implements OnInitOverListener {
    final RechargeAct recharge;

    RechargeBalanceCallback(RechargeAct act) {
        recharge = act;
    }

    @Override
    public final void initOverInter(boolean success, String currency) {
        if (success) {
            recharge.handler.sendEmptyMessage(recharge.msgPaySuccess);
            recharge.balanceText = currency;
        } else {
            recharge.handler.sendEmptyMessage(recharge.msgPayFail);
        }
    }
}
