/*
 * Caches the image and the name, price and winner texts of one row in the longer new-publish list.
 * Only the adapter reference is set on construction.
 */
package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MoreNewPublishHolder {
   final MoreNewPublishAdapter adapter;
   ImageView goodsImage;
   TextView goodsNameText;
   TextView priceText;
   TextView winnerText;

   MoreNewPublishHolder( MoreNewPublishAdapter moreNewAdp) {
      adapter = moreNewAdp;
   }
}
