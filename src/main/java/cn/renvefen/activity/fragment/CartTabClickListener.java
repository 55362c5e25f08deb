/*
 * Switches MainActivity to the all-goods view when clicked. The cast requires the fragment to be
 * hosted by a MainActivity, or it throws ClassCastException.
 */
package cn.renvefen.activity.fragment;

import android.util.Log;
import android.view.View;

import cn.renvefen.activity.MainActivity;

final class CartTabClickListener implements View.OnClickListener {
	final ShoppingCartFragment fragment;
	
	CartTabClickListener(ShoppingCartFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		Log.d("test", "cl");
		((MainActivity) this.fragment.getActivity()).showAllGoods();
	}
}
