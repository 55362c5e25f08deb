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
    public final void initOverInter(boolean flag, String p) {
        // On success, p becomes orderNo and stateTwo is posted. On failure, only stateThree is
        // posted.
        if (flag) {
            parent.activity.orderNo = p;
            parent.activity.handler.sendEmptyMessage(parent.activity.stateTwo);
        } else {
            parent.activity.handler.sendEmptyMessage(parent.activity.stateThree);
        }
    }
}
