/*
 * Opens GoodsDetailAct for one all-goods row. It passes the GoodsBean at the row's index under the
 * extra key "gb".
 */
package cn.renvefen.activity.adapter;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.mainpageact.GoodsDetailAct;

final class AllGoodsDetailClickListener implements View.OnClickListener {
   final AllGoodsListAdapter adapter;
   private final int position;

   AllGoodsDetailClickListener(AllGoodsListAdapter allGoodsAdapter
         , int pos) {
      adapter = allGoodsAdapter;
      position = pos;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(adapter.context, GoodsDetailAct.class);
      // The index is looked up in the adapter's goodsBeans when the tap happens, not when the
      // listener is built.
      intent.putExtra("gb", adapter.goodsBeans.get(position));
      adapter.context.startActivity(intent);
   }
}
