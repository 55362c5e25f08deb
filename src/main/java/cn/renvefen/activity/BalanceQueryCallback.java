/*
 * Handles the balance query for SettlementAct: success posts msgPaySuccess and stores the parsed
 * balance that SettlementPayClickListener later compares with totalPrice; failure posts msgPayFail
 * and leaves balance at its previous value.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class BalanceQueryCallback implements OnInitOverListener {
    final SettlementAct activity;

    BalanceQueryCallback(final SettlementAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean flag, String balance) {
        if (flag) {
            activity.handler.sendEmptyMessage(activity.msgPaySuccess);
            // balance must be a whole number. Integer.parseInt throws NumberFormatException for
            // any other text.
            activity.balance = Integer.parseInt(balance);
        } else {
            activity.handler.sendEmptyMessage(activity.msgPayFail);
        }

    }
}
