/*
 * Posts message 1 to CoverAct's handler after every call, success or not, ignoring both the flag
 * and the result string.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class CoverStageListCallback implements OnInitOverListener {
    final CoverAct activity;

    CoverStageListCallback(CoverAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        activity.handler.sendEmptyMessage(1);
    }
}
