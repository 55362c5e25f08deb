/*
 * Handles every message the same way without checking what: it hides the progress bar and, when
 * the cache holds an address list, copies it into the screen and rebuilds the views.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.renvefen.activity.app.AppCache;

final class DeliverAdressHandler extends Handler {
    final DeliverAdressAct deliverAdress;

    DeliverAdressHandler(DeliverAdressAct act) {
        deliverAdress = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        deliverAdress.progressBar.setVisibility(View.INVISIBLE);
        if (AppCache.getAddressList() != null) {
            deliverAdress.addresses = AppCache.getAddressList().getList();
            deliverAdress.initView();
        }
    }
}
