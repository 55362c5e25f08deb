/*
 * Opens SearchAct from ShoppingCartFragment's activity when clicked, with no extras on the Intent,
 * the same action as the search buttons on the other tabs.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.mainpageact.SearchAct;

final class CartSearchClickListener implements View.OnClickListener {
	final ShoppingCartFragment fragment;
	
	CartSearchClickListener(ShoppingCartFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		Intent i = new Intent(this.fragment.getActivity(), SearchAct.class);
		this.fragment.startActivity(i);
	}
}
