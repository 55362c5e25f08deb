package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.aboutmeact.SelfEditAct;

/**
 * Opens profile editing from a view set up by the handler.
 */
final class SelfEditFromCallbackListener implements View.OnClickListener {
	final AboutMeHandler callback;
	
	SelfEditFromCallbackListener(AboutMeHandler callback) {
		this.callback = callback;
	}
	
	public final void onClick(View view) {
		Intent i = new Intent(this.callback.fragment.getActivity(), SelfEditAct.class);
		this.callback.fragment.startActivity(i);
	}
}
