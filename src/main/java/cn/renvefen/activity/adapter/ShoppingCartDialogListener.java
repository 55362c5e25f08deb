/*
 * On tap, opens a MyDialog for the cart bean at this listener's position. It passes the adapter's
 * context, the value 3, the adapter and that bean; every other argument is null.
 */
package cn.renvefen.activity.adapter;

import android.view.View;

import cn.renvefen.activity.widget.MyDialog;

final class ShoppingCartDialogListener implements android.view.View.OnClickListener{
	final ShoppingCartAdapter adapter;
	private final int position;
	ShoppingCartDialogListener(ShoppingCartAdapter shoppingcartadapter,int pos) {
		adapter = shoppingcartadapter;
		position = pos;
	}
	public final void onClick(View v) {
		new MyDialog(adapter.context, null,
				null, null, null, 3, null, adapter,
				ShoppingCartAdapter.shoppingCartBeans.get(position)).show();
	}
}
