/*
 * Reports RegisterAct's code request: success posts GET_YZM_SUCCESS; failure posts GET_YZM_FAIL
 * and sets canSendYzm back to true at once, the same flag RegisterCooldownTask sets when its timer
 * fires.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class RegisterSendCodeCallback implements OnInitOverListener {
    final RegisterAct activity;

    RegisterSendCodeCallback(final RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(RegisterAct.GET_YZM_SUCCESS);
        } else {
            activity.handler.sendEmptyMessage(RegisterAct.GET_YZM_FAIL);
            activity.canSendYzm = true;
        }
    }
}
