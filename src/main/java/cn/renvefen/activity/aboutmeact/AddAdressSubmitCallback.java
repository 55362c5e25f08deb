/*
 * Reports the add-address result back to the form: success posts message 0, opens the delivery
 * address list and closes the form; failure posts message 1 and logs the message text.
 */
package cn.renvefen.activity.aboutmeact;

import android.content.Intent;
import android.util.Log;

import cn.renvefen.activity.callback.OnInitOverListener;

final class AddAdressSubmitCallback implements OnInitOverListener {
    final AddAdressSubmitListener submitListener;

    AddAdressSubmitCallback(AddAdressSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public final void initOverInter(boolean success, String msg) {
        if (success) {
            submitListener.addAdress.handler.sendEmptyMessage(0);
            Intent intent = new Intent(submitListener.addAdress, DeliverAdressAct.class);
            intent.addFlags(1);
            submitListener.addAdress.startActivity(intent);
            // Calling finish() after startActivity takes the form off the back stack, so pressing
            // back on the list does not return to a filled-in form.
            submitListener.addAdress.finish();
            return;
        } else {
            submitListener.addAdress.handler.sendEmptyMessage(1);
            Log.d("test", (new StringBuilder()).append(msg).toString());
            return;
        }
    }

}
