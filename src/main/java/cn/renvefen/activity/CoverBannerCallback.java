/*
 * Posts message 2 to CoverAct's handler only when the call succeeds; on failure nothing is posted,
 * and result is ignored either way.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class CoverBannerCallback implements OnInitOverListener {
    final CoverAct activity;

    CoverBannerCallback(CoverAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
