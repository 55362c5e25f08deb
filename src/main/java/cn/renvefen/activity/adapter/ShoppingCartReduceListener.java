/*
 * Handles the minus button of a cart row. It takes the stored count minus one, floored at 0,
 * records the row position and a flag on the adapter, and then writes the count into the row's
 * quantity field.
 */
package cn.renvefen.activity.adapter;

import android.view.View;

final class ShoppingCartReduceListener implements android.view.View.OnClickListener{
	final ShoppingCartAdapter adapter;
	private final int position;
	private final ShoppingCartHolder holder;
	ShoppingCartReduceListener(ShoppingCartAdapter shoppingcartadapter,int pos, ShoppingCartHolder holder) {
		adapter = shoppingcartadapter;
		position = pos;
		this.holder=holder;
	}
	
	public final void onClick(View v) {
		// A cleared field is stored as an empty count, which counts as 0.
		String goodsNum = ShoppingCartAdapter.shoppingCartBeans.get(position).getGoodsNum();
		// A non-numeric count makes parseInt throw NumberFormatException.
		int number = (goodsNum.equals("") ? 0 : Integer.parseInt(goodsNum)) - 1;

		// For example, a stored "1" gives 0 and a stored "0" gives -1, which is raised to 0.
		if (number <= 0) {
			number = 0;
		}
		
		ShoppingCartAdapter.position=position;
		adapter.quantityButtonPressed=true;

		holder.quantityEdit.setText(number + "");
	}
	
}
