package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Maps the password login result to the handler's message codes.
 */
final class PasswordLoginCallback implements OnInitOverListener {
    final PassWordGolognAct activity;

    PasswordLoginCallback(final PassWordGolognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(activity.msgLoginSuccess);
        } else {
            activity.handler.sendEmptyMessage(activity.msgLoginFail);
            // The failure text is kept for the handler to show.
            activity.failureText = result;
        }
    }
}
