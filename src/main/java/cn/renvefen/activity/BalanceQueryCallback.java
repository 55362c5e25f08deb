package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Stores the queried account balance on the settlement screen.
 */
final class BalanceQueryCallback implements OnInitOverListener {
    final SettlementAct activity;

    BalanceQueryCallback(final SettlementAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean flag, String p) {
        if (flag) {
            activity.handler.sendEmptyMessage(activity.stateFour);
            // p must be a whole number. Integer.parseInt throws NumberFormatException for any
            // other text.
            activity.balance = Integer.parseInt(p);
        } else {
            // On failure, balance keeps its previous value.
            activity.handler.sendEmptyMessage(activity.stateFive);
        }

    }
}
