/*
 * Posts message 3 to CoverAct's handler whatever the outcome, then sets versionChecked, so
 * CoverAct gets the same message on success and failure and versionChecked is true after either.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class CoverFinishCallback implements OnInitOverListener {
    final CoverAct activity;

    CoverFinishCallback(CoverAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(3);
        } else {
            activity.handler.sendEmptyMessage(3);
        }
        activity.versionChecked = true;
    }
}
