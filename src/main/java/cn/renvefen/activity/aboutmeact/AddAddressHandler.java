/*
 * Handles messages posted to the address-adding screen on the thread that owns this handler: code
 * 0 hides the screen's progress bar, and any other code shows a short "false" toast.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * 添加地址页面的消息处理
 */
final class AddAddressHandler extends Handler {
    final AddAdressAct activity;

    AddAddressHandler(AddAdressAct activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            Toast.makeText(activity, "false", Toast.LENGTH_SHORT).show();
        }
    }
}
