/*
 * Opens GoodsDetailAct for the tapped row, passing goodsList.get(pos) under extra "gb". pos
 * indexes goodsList directly, so the list must match what the adapter is showing.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.mainpageact.GoodsDetailAct;

final class GoodsDetailItemClickListener implements AdapterView.OnItemClickListener {
	final AllGoodsFragment fragment;
	
	GoodsDetailItemClickListener(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent i = new Intent(fragment.getActivity(), GoodsDetailAct.class);
		i.putExtra("gb", fragment.goodsList.get(pos));
		fragment.startActivity(i);//传递数据；
	}
}
