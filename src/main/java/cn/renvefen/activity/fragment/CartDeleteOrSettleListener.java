/*
 * Handles the cart's bottom button according to mode. While ShoppingCartFragment.isEditNow is set
 * it deletes through the fragment; otherwise it opens SettlementAct with the fragment's settlement
 * bean.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.renvefen.activity.SettlementAct;

import java.io.Serializable;

final class CartDeleteOrSettleListener implements View.OnClickListener {
	final ShoppingCartFragment fragment;
	
	CartDeleteOrSettleListener(ShoppingCartFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		if (ShoppingCartFragment.isEditNow) {
			fragment.delete();
		}else {
			Intent i = new Intent(fragment.getActivity(), SettlementAct.class);
			Bundle data = new Bundle();
			// The bean travels as a Serializable extra under key "sb"; the cast throws
			// ClassCastException if getSettlementBean() returns an object that is not
			// Serializable.
			data.putSerializable("sb", (Serializable) fragment.getSettlementBean());
			i.addFlags(3);
			i.putExtras(data);
			fragment.startActivity(i);
		}
	}
}
