/*
 * Posts message 0 to CoverAct's handler only on success; a failed call posts nothing, and the
 * result string is never read.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class CoverHistoryListCallback implements OnInitOverListener {
    final CoverAct activity;

    CoverHistoryListCallback(CoverAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(0);
        }
    }
}
