/*
 * Stores each edit of a cart quantity field into the shared static cart list and saves the whole
 * list to AppCache. The bean it writes to is chosen by the static ShoppingCartAdapter.position,
 * which the touch and increment listeners set, not by this watcher's own index. The fragment
 * refreshes only after a button press or when the edit comes from the row last recorded in that
 * static position.
 */
package cn.renvefen.activity.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import cn.renvefen.activity.app.AppCache;

final class ShoppingCartQuantityTextWatcher implements TextWatcher {
    private final int position;
    final ShoppingCartAdapter adapter;

    ShoppingCartQuantityTextWatcher(ShoppingCartAdapter shoppingCartAdp ,  int pos){
        adapter=shoppingCartAdp;
        position = pos;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the text as it was before the change in adapter.beforString.
        adapter.beforString = s.toString();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The text is stored as typed, so a cleared field leaves an empty count.
        ShoppingCartAdapter.shoppingCartBeans.get(ShoppingCartAdapter.position).setGoodsNum(s.toString());
        AppCache.saveCartItems(adapter.context ,ShoppingCartAdapter.shoppingCartBeans);
        // The increment listener sets this flag. It is cleared here, so only the one edit that
        // follows the press triggers this refresh.
        if(adapter.quantityButtonPressed) {
            ShoppingCartAdapter.shoppingCartBeans.get(ShoppingCartAdapter.position).setGoodsNum(s.toString());
            adapter.shoppingCartFragment.myNotifyDataChanged();
            Log.d("test", "--adapter--->" + ShoppingCartAdapter.shoppingCartBeans);

            adapter.quantityButtonPressed = false;
        }

        // An edit in a row whose index differs from the recorded position, with no button press,
        // is stored and saved but does not refresh the fragment.
        if(ShoppingCartAdapter.position == position)
        {
            ShoppingCartAdapter.shoppingCartBeans.get(ShoppingCartAdapter.position).setGoodsNum(s.toString());
            adapter.shoppingCartFragment.myNotifyDataChanged();
            adapter.quantityButtonPressed=false;

        }

    }
}
