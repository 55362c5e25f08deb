/*
 * Moves the single check mark in the sort popup to the tapped row and redraws the popup. It starts
 * no request and leaves the goods list as it is.
 */
package cn.renvefen.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
	final AllGoodsFragment fragment;
	
	SortItemClickListener(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		for (int i = 0; i < this.fragment.sortItems.size(); i++) {
			this.fragment.sortItems.get(i).setCheck(false);
		}
		this.fragment.sortItems.get(pos).setCheck(true);
		this.fragment.sortPopAdapter.notifyDataSetChanged();
	}
}
