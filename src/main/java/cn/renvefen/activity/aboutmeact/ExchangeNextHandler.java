/*
 * Receives the outcome of an exchange request; message 0 opens ExchangeSuccessAct on top of the
 * exchange screen, which stays on the back stack because it is not finished.
 */
package cn.renvefen.activity.aboutmeact;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class ExchangeNextHandler extends Handler {
    final ExchangeNextAct exchangeNext;

    ExchangeNextHandler(ExchangeNextAct act) {
        exchangeNext = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            Intent intent = new Intent(exchangeNext, ExchangeSuccessAct.class);
            exchangeNext.startActivity(intent);
        }
        if (msg.what == 1) ;
    }
}
