package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Turns the balance payment result into a msgPaySuccess or msgPayFail message for the settlement
 * handler.
 */
final class PayResultCallback implements OnInitOverListener
{
    final SettlementHandler handler;

    PayResultCallback(SettlementHandler settlementHandler)
    {
        handler = settlementHandler;
    }

    public final void initOverInter(boolean isSuccess, String balance)
    {
        if  (isSuccess)
        {
            handler.activity.handler.sendEmptyMessage(handler.activity.msgPaySuccess);
            // The message is queued before balance is updated; balance must be an integer string
            // or parseInt throws, although the success message has already been sent.
            handler.activity.balance = Integer.parseInt(balance);
        }
        else
        {
            handler.activity.handler.sendEmptyMessage(handler.activity.msgPayFail);
        }
    }
}
