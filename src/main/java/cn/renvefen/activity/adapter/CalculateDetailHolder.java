/*
 * Caches the four text views of one calculation-detail row. The constructor fills only the adapter
 * reference, and the texts start null.
 */
package cn.renvefen.activity.adapter;

import android.widget.TextView;

final class CalculateDetailHolder {
   final CalculateDetailListAdapter adapter;
   TextView buyDateText;
   TextView timeCodeText;
   TextView buyTimeText;
   TextView accountText;

   CalculateDetailHolder(CalculateDetailListAdapter calculateDetailAdp) {
      adapter = calculateDetailAdp;
   }
}
