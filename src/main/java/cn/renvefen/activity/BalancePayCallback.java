/*
 * Receives the result of the balance-only trade that SettlementPayClickListener starts: on success
 * orderNo is stored and logged under tag test before msgOrderCreated is posted; on failure
 * msgOrderFail is posted.
 */
package cn.renvefen.activity;

import android.util.Log;

import cn.renvefen.activity.callback.OnInitOverListener;

final class BalancePayCallback implements OnInitOverListener {
    final SettlementPayClickListener parent;

    BalancePayCallback(final SettlementPayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void initOverInter(boolean flag, String orderNo) {
         if (flag) {
            // On success, the order number is kept before the handler is notified.
            parent.activity.orderNo = orderNo;
             Log.d("test","orderId---"+parent.activity.orderNo);
            parent.activity.handler.sendEmptyMessage(parent.activity.msgOrderCreated);
        } else {
            // orderNo keeps whatever an earlier order stored.
            parent.activity.handler.sendEmptyMessage(parent.activity.msgOrderFail);
        }
    }
}
