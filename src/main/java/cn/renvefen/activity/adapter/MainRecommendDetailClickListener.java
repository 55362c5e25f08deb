/*
 * Opens GoodsDetailAct for a main-page recommended row. It passes the GoodsBean at the row's index
 * under the extra key "gb".
 */
package cn.renvefen.activity.adapter;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.mainpageact.GoodsDetailAct;

final class MainRecommendDetailClickListener implements View.OnClickListener {
   final MainRecommendAdapter adapter;
   private final int position;

   MainRecommendDetailClickListener(MainRecommendAdapter mainRecommendAdp
         , int pos){
      adapter = mainRecommendAdp;
      position = pos;
   }
   @Override
   public void onClick(View v) {
      Intent intent = new Intent(adapter.context, GoodsDetailAct.class);
      // The index is applied to the adapter's goodsBeans at tap time, so it uses whatever list the
      // adapter holds then.
      intent.putExtra("gb", adapter.goodsBeans.get(position));
      adapter.context.startActivity(intent);
   }
}
