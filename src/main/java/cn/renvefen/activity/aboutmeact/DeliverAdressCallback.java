/*
 * Turns the result of the address-list load into msgLoaded or msgLoadFailed on the list screen's
 * handler, so the view work is done there and not in the callback.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class DeliverAdressCallback implements OnInitOverListener {
	final DeliverAdressAct deliverAdress;

	DeliverAdressCallback(DeliverAdressAct act) {
		deliverAdress = act;
	}

	@Override
	public final void initOverInter(boolean success, String msg) {
		if (success) {
			deliverAdress.handler.sendEmptyMessage(deliverAdress.msgLoaded);
		} else {
			deliverAdress.handler.sendEmptyMessage(deliverAdress.msgLoadFailed);
		}

	}

}
