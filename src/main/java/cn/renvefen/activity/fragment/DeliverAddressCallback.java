/*
 * Opens DeliverAdressAct once the request finishes, whatever its outcome, and posts stateLoading
 * to AboutMeFragment's handler. The two branches differ only in whether the message is posted
 * before or after startActivity; msg is ignored.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;

import cn.renvefen.activity.aboutmeact.DeliverAdressAct;
import cn.renvefen.activity.callback.OnInitOverListener;

final class DeliverAddressCallback implements OnInitOverListener {
	final AboutMeFragment fragment;
	
	DeliverAddressCallback(AboutMeFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.stateLoading);
			Intent i = new Intent(this.fragment.getActivity(), DeliverAdressAct.class);
			this.fragment.startActivity(i);
		}else {
			Intent i = new Intent(this.fragment.getActivity(), DeliverAdressAct.class);
			this.fragment.startActivity(i);
			this.fragment.handler.sendEmptyMessage(this.fragment.stateLoading);
		}
	}
}
