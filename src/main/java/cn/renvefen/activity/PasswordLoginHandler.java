/*
 * Handles PassWordGolognAct's login messages from PasswordLoginCallback: success hides
 * progressBar, shows a toast, returns result code 2 and finishes the screen; failure hides
 * progressBar and toasts failureText. Any other code is ignored.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class PasswordLoginHandler extends Handler {
    final PassWordGolognAct activity;

    PasswordLoginHandler(final PassWordGolognAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (activity.msgLoginSuccess == message.what) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
            // When this screen was opened by SettlementPayClickListener, this result 2 is what
            // SettlementAct receives for request 0.
            activity.setResult(2, new Intent());
            activity.finish();
        }
        if (activity.msgLoginFail == message.what) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            // failureText is set by the login callback.
            Toast.makeText(activity, "" + activity.failureText, Toast.LENGTH_SHORT).show();
        }
    }
}
