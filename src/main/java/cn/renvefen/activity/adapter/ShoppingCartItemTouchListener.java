/*
 * Records which cart row was touched last in the static ShoppingCartAdapter.position.
 * ShoppingCartQuantityTextWatcher reads that value to pick the bean it updates.
 */
package cn.renvefen.activity.adapter;

import android.view.MotionEvent;
import android.view.View;

final class ShoppingCartItemTouchListener implements View.OnTouchListener {

    private final int position;
    final ShoppingCartAdapter adapter;

    ShoppingCartItemTouchListener(ShoppingCartAdapter shoppingCartAdp
        , int pos){
        adapter=shoppingCartAdp;
        position = pos;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ShoppingCartAdapter.position = position;
                System.out.println("onClick---------arg0=" + position);
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
