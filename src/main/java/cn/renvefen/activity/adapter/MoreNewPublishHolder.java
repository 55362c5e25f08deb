package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the views of one MoreNewPublishAdapter row.
 */
final class MoreNewPublishHolder {
   final MoreNewPublishAdapter adapter;
   ImageView goodsImage;
   TextView nameText;
   TextView priceText;
   TextView countText;

   MoreNewPublishHolder( MoreNewPublishAdapter moreNewAdp) {
      adapter = moreNewAdp;
   }
}
