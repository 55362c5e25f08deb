/*
 * Reports GoLognAct's code request: success posts GET_YZM_SUCCESS; failure posts GET_YZM_FAIL,
 * stores result in failureText for LoginHandler's toast, and sets canSendYzm back to true, as
 * LoginTimeoutTask also does.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class SendCodeCallback implements OnInitOverListener {
    final GoLognAct activity;

    SendCodeCallback(final GoLognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean flag, String result) {
         if (flag) {
            activity.handler.sendEmptyMessage(GoLognAct.GET_YZM_SUCCESS);
        } else {
            activity.handler.sendEmptyMessage(GoLognAct.GET_YZM_FAIL);
            activity.failureText = result;
            activity.canSendYzm = true;
        }
    }
}
