/*
 * Treats a balance query like a payment result. Success stores the currency text in balanceText
 * and posts msgPaySuccess, so RechargeHandler shows it and finishes the screen; failure posts
 * msgPayFail.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class RechargeBalanceQueryCallback implements OnInitOverListener {
    final RechargeAct recharge;

    RechargeBalanceQueryCallback(RechargeAct act) {
        recharge = act;
    }

    @Override
    public final void initOverInter(boolean success, String currency) {
        if (success) {
            recharge.handler.sendEmptyMessage(recharge.msgPaySuccess);
            recharge.balanceText = currency;
        } else{
            recharge.handler.sendEmptyMessage(recharge.msgPayFail);
        }
    }
}
