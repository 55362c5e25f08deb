package cn.renvefen.activity;

import android.util.Log;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Maps the balance load result to msgBalanceLoaded on success or msgBalanceFail on failure; on
 * failure the result text is logged.
 */
final class BalanceCallback implements OnInitOverListener
{
    final SettlementAct activity;

    BalanceCallback(SettlementAct act)
    {
        activity = act;
    }

    public final void initOverInter(boolean isSuccess, String result)
    {
        if  (isSuccess)
        {
            activity.handler.sendEmptyMessage(activity.msgBalanceLoaded);
            Log.d( "test", "success" );
        }
        else
        {
            activity.handler.sendEmptyMessage(activity.msgBalanceFail);
            Log.d( "test", result );
        }
    }
}
