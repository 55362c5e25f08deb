/*
 * Same mapping as the ali path, for the cellphone exchange: success posts 0 and failure posts 1 to
 * the exchange screen's handler, and the message text is not used.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class ExchangeCellphoneCallback implements OnInitOverListener {
    final ExchangeNextSubmitListener listener;

    ExchangeCellphoneCallback(ExchangeNextSubmitListener l) {
        listener = l;
    }

    @Override
    public final void initOverInter(boolean success, String msg) {
        if (success) {
            listener.exchangeNext.handler.sendEmptyMessage(0);
            return;
        } else {
            listener.exchangeNext.handler.sendEmptyMessage(1);
            return;
        }
    }
}
