package cn.renvefen.activity.adapter;

import android.widget.TextView;

/**
 * Keeps the four text views of one calculation detail row.
 */
final class CalculateDetailHolder {
   final CalculateDetailListAdapter adapter;
   TextView nameText;
   TextView priceText;
   TextView countText;
   TextView totalText;

   CalculateDetailHolder(CalculateDetailListAdapter calculateDetailAdp) {
      adapter = calculateDetailAdp;
   }
}
