/*
 * Asks MainActivity to select choice item 2 on click. The cast throws ClassCastException unless
 * the host activity is a MainActivity.
 */
package cn.renvefen.activity.fragment;

import android.view.View;

import cn.renvefen.activity.MainActivity;

final class MainTabSwitchClickListener implements View.OnClickListener {
	final MainPageFragment fragment;
	
	MainTabSwitchClickListener(MainPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		((MainActivity) this.fragment.getActivity()).setChioceItem(2);
	}
}
