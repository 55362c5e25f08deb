/*
 * Opens SelfEditAct when clicked, reaching AboutMeFragment through the handler it holds. It starts
 * the same screen as AboutMeSelfEditClickListener.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.aboutmeact.SelfEditAct;

final class SelfEditFromCallbackListener implements View.OnClickListener {
	final AboutMeHandler handler;
	
	SelfEditFromCallbackListener(AboutMeHandler handler) {
		this.handler = handler;
	}
	
	public final void onClick(View view) {
		Intent i = new Intent(this.handler.fragment.getActivity(), SelfEditAct.class);
		this.handler.fragment.startActivity(i);
	}
}
