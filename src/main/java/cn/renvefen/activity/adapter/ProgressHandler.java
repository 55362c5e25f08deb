/*
 * Hides the adapter's progress bar when it receives a message with what equal to 1, and ignores
 * every other code. INVISIBLE keeps the bar's space in the layout. The no-argument Handler
 * constructor binds it to the Looper of the thread that creates it.
 */
package cn.renvefen.activity.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ProgressHandler extends Handler {
   final  MyqiangDanCommonAdapter adapter;

   ProgressHandler(MyqiangDanCommonAdapter commonAdp) {
      adapter = commonAdp;
   }

   @Override
   public final void handleMessage(Message msg) {
      if (msg.what == 1) {
         adapter.progressBar.setVisibility(View.INVISIBLE);
      }
   }
}
