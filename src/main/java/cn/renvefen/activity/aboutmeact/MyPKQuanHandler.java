/*
 * Shows a toast for message 1, which MyPKQuanPriceWatcher posts when a newly entered price fails
 * isGoodPrice; other messages are ignored.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MyPKQuanHandler extends Handler {
    final MyPKQuan myPKQuan;

    MyPKQuanHandler(MyPKQuan act) {
        myPKQuan = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            Toast.makeText(myPKQuan, "\u4F59\u989D\u4E0D\u8DB3", Toast.LENGTH_SHORT).show();
        }
    }
}
