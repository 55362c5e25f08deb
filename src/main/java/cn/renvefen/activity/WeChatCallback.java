package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Receives the order-creation result for a payment made fully through WeChat.
 */
final class WeChatCallback implements OnInitOverListener {
    final SettlementPayClickListener parent;

    WeChatCallback(SettlementPayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void initOverInter(boolean flag, String orderNo) {
        // On success, the order number is kept and msgOrderCreated is posted. On failure, only
        // msgOrderFail is posted.
        if (flag) {
            parent.activity.orderNo = orderNo;
            parent.activity.handler.sendEmptyMessage(parent.activity.msgOrderCreated);
        } else {
            parent.activity.handler.sendEmptyMessage(parent.activity.msgOrderFail);
        }
    }
}
