package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Turns the balance payment result into a stateFour or stateFive message for the settlement
 * handler.
 */
final class PayResultCallback implements OnInitOverListener
{
    final SettlementHandler handler;

    PayResultCallback(SettlementHandler settlementHandler)
    {
        handler = settlementHandler;
    }

    public final void initOverInter(boolean b, String s)
    {
        if  (b)
        {
            handler.activity.handler.sendEmptyMessage(handler.activity.stateFour);
            // The message is queued before balance is updated; s must be an integer string or
            // parseInt throws, although the success message has already been sent.
            handler.activity.balance = Integer.parseInt(s);
        }
        else
        {
            handler.activity.handler.sendEmptyMessage(handler.activity.stateFive);
        }
    }
}
