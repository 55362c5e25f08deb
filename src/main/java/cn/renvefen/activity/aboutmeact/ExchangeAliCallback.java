/*
 * Maps the result of an exchange request on the ali path to message 0 on success or 1 on failure,
 * for ExchangeNextHandler, which acts only on 0.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class ExchangeAliCallback implements OnInitOverListener {
    final ExchangeNextSubmitListener listener;

    ExchangeAliCallback(ExchangeNextSubmitListener l) {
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
