/*
 * Reports registration: success posts REGISTER_SUCCESS, then sets result code 2 and finishes
 * RegisterAct in the same call; failure only posts REGISTER_FAIL, keeping the screen open and
 * ignoring the result string.
 */
package cn.renvefen.activity;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

final class RegisterCallback implements OnInitOverListener {
    final RegisterAct activity;

    RegisterCallback(final RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(RegisterAct.REGISTER_SUCCESS);
            activity.setResult(2, new Intent());
            activity.finish();
        } else {
            activity.handler.sendEmptyMessage(RegisterAct.REGISTER_FAIL);
        }
    }
}
