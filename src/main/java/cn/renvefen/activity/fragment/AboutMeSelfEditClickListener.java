/*
 * Opens SelfEditAct when the attached view is clicked. The fragment supplies both the Context for
 * the Intent and the startActivity call, so it must be attached to an activity at click time.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.aboutmeact.SelfEditAct;

final class AboutMeSelfEditClickListener implements View.OnClickListener {
	final AboutMeFragment fragment;
	
	AboutMeSelfEditClickListener(AboutMeFragment fragment) {
		this.fragment= fragment;
	}
	
	public final void onClick(View v) {
		Intent i = new Intent(this.fragment.getActivity(), SelfEditAct.class);
		this.fragment.startActivity(i);
	}
}
