/*
 * Caches the views of one all-goods row so they are looked up once. Only the adapter reference is
 * set by the constructor; every view field starts null.
 */
package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class AllGoodsHolder {
   final AllGoodsListAdapter adapter;
   ImageView goodsImage;
   ImageView cartImage;
   TextView nameText;
   TextView priceText;
   TextView alreadyJoinText;
   TextView totalText;
   TextView remainText;
   ProgressBar progressBar;

   AllGoodsHolder(AllGoodsListAdapter allGoodsAdapter) {
      adapter = allGoodsAdapter;
   }
}
