/*
 * Toggles the selection of one cart row on tap. It flips the checkbox against the adapter's static
 * selection map, then writes the new value back to that map and to the cart bean at the same
 * position. Last, it asks the cart fragment to refresh.
 */
package cn.renvefen.activity.adapter;

import android.view.View;

final class ShoppingCartCheckListener implements android.view.View.OnClickListener{
	final ShoppingCartAdapter adapter;
	private final int position;
	private final ShoppingCartHolder holder;
	ShoppingCartCheckListener(ShoppingCartAdapter shoppingcartadapter,int pos, ShoppingCartHolder holder) {
		adapter = shoppingcartadapter;
		position = pos;
		this.holder=holder;
	}
	public final void onClick(View v) {
		if(ShoppingCartAdapter.getIsSelected().get(position))
		{
			holder.checkBox.setChecked(false);
		}
		else
		{
			holder.checkBox.setChecked(true);
		}
		
		// Reading the value back from the checkbox keeps the map, the bean and the view in
		// agreement.
		ShoppingCartAdapter.getIsSelected().put(position,holder.checkBox.isChecked());
		
		ShoppingCartAdapter.shoppingCartBeans.get(position).setChecked(holder.checkBox.isChecked());
		adapter.shoppingCartFragment.myNotifyDataChanged();
	}
	

}
