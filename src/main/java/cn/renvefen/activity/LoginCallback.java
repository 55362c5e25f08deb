/*
 * Turns the login result into msgLoginSuccess or msgLoginFail on GoLognAct's handler, which
 * LoginHandler handles; on failure the result string is stored in failureText, on success it is
 * ignored.
 */
package cn.renvefen.activity;

import cn.renvefen.activity.callback.OnInitOverListener;

final class LoginCallback implements OnInitOverListener {
    final GoLognAct activity;

    LoginCallback(final GoLognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(activity.msgLoginSuccess);
        } else {
            activity.handler.sendEmptyMessage(activity.msgLoginFail);
            // The failure text is kept so the handler can show it.
            activity.failureText = result;
        }
    }
}
