package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Posts message 1 whether or not the call succeeded.
 */
final class CoverSecondCallback implements OnInitOverListener {
    final CoverAct activity;

    CoverSecondCallback(CoverAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String rs) {
        activity.handler.sendEmptyMessage(1);
    }
}
