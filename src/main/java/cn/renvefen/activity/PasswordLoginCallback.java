package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Maps the password login result to the handler's step codes.
 */
final class PasswordLoginCallback implements OnInitOverListener {
    final PassWordGolognAct activity;

    PasswordLoginCallback(final PassWordGolognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(activity.initialStep);
        } else {
            activity.handler.sendEmptyMessage(activity.nextStep);
            // The failure text is kept in pendingText for the handler to show.
            activity.pendingText = result;
        }
    }
}
