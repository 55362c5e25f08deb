/*
 * Toggles the cart's edit mode from the label text: "编辑" starts editing, and any other text
 * completes it.
 */
package cn.renvefen.activity.fragment;

import android.view.View;

final class CartEditToggleListener implements View.OnClickListener {
	final ShoppingCartFragment fragment;
	
	CartEditToggleListener(ShoppingCartFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		if (this.fragment.editText.getText().equals("编辑")) {
			this.fragment.startEdit();
		}else {
			this.fragment.completeEdit();
		}
	}
}
