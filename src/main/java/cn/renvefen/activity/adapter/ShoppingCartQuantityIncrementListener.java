/*
 * Raises a cart row's count by one by writing the new number into the row's quantity field. It
 * stores nothing itself; ShoppingCartQuantityTextWatcher picks the text up and stores it.
 */
package cn.renvefen.activity.adapter;

import android.view.View;

final class ShoppingCartQuantityIncrementListener implements View.OnClickListener {
   private final ShoppingCartHolder holder;
   private final int position;
   final ShoppingCartAdapter adapter;

   ShoppingCartQuantityIncrementListener(ShoppingCartAdapter shoppingCartAdp , int pos , ShoppingCartHolder hld){
      adapter = shoppingCartAdp;
      position = pos;
      holder = hld;
   }

      @Override
      public final void onClick(View view){
         // A cleared field is stored as an empty count, which counts as 0.
         String goodsNum = ShoppingCartAdapter.shoppingCartBeans.get(position).getGoodsNum();
         // "4" gives 5 and "" gives 1. Any other non-numeric text makes parseInt throw.
         int number = (goodsNum.equals("") ? 0 : Integer.parseInt(goodsNum)) + 1;
         // Both values must be set before setText, because setText runs the text watcher
         // synchronously and the watcher reads them to choose the bean and to refresh.
         ShoppingCartAdapter.position = position;
         adapter.quantityButtonPressed = true;

         holder.quantityEdit.setText(number + "");
      }

}
