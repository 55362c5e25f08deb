/*
 * Applies the select-all checkbox to every cart row. The state is written both into
 * ShoppingCartAdapter's shared selection map and into each cart bean, and then myNotifyDataChanged
 * runs and cartAdapter is notified.
 */
package cn.renvefen.activity.fragment;

import android.util.Log;
import android.widget.CompoundButton;

import cn.renvefen.activity.adapter.ShoppingCartAdapter;

final class CartSelectAllListener implements CompoundButton.OnCheckedChangeListener {
	final ShoppingCartFragment fragment;
	
	CartSelectAllListener(ShoppingCartFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Map keys are list indices. With three beans, entries 0, 1 and 2 become true. An
            // empty cart skips both loops but still triggers both notifications.
            int i = 0;
            while (true) {
                if (i >= this.fragment.cartBeans.size()) {
                    break;
                }
                ShoppingCartAdapter.getIsSelected().put(i, true);
                this.fragment.cartBeans.get(i).setChecked(true);
                Log.d("test", "selectAllCB------");
                i += 1;
            }
        }else {
            for (int j = 0; j < this.fragment.cartBeans.size(); j++) {
                ShoppingCartAdapter.getIsSelected().put(j, false);
                this.fragment.cartBeans.get(j).setChecked(false);
            }
        }
		this.fragment.myNotifyDataChanged();
		this.fragment.cartAdapter.notifyDataSetChanged();
	}
}
