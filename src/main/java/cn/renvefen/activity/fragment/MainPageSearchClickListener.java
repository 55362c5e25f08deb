/*
 * Opens SearchAct from MainPageFragment's activity when clicked. Nothing is put on the Intent,
 * matching the search buttons on the cart and all-goods tabs.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.mainpageact.SearchAct;

final class MainPageSearchClickListener implements View.OnClickListener {
	final MainPageFragment fragment;
	
	MainPageSearchClickListener(MainPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		Intent i = new Intent(this.fragment.getActivity(), SearchAct.class);
		this.fragment.startActivity(i);
	}
}
