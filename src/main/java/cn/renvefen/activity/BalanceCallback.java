package cn.renvefen.activity;

import android.util.Log;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Maps the balance load result to stateNone on success or stateReady on failure; on failure s is
 * logged.
 */
final class BalanceCallback implements OnInitOverListener
{
    final SettlementAct activity;

    BalanceCallback(SettlementAct act)
    {
        activity = act;
    }

    public final void initOverInter(boolean b, String s)
    {
        if  (b)
        {
            activity.handler.sendEmptyMessage(activity.stateNone);
            Log.d( "test", "success" );
        }
        else
        {
            activity.handler.sendEmptyMessage(activity.stateReady);
            Log.d( "test", s );
        }
    }
}
