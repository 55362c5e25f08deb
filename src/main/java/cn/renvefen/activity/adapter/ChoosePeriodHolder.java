/*
 * Caches the single period text of one row in the period chooser. The constructor sets only its
 * adapter.
 */
package cn.renvefen.activity.adapter;

import android.widget.TextView;

final class ChoosePeriodHolder {
   final ChoosePeriodAdapter adapter;
   TextView periodText;

   ChoosePeriodHolder(ChoosePeriodAdapter choosePeriodAdp) {
      adapter = choosePeriodAdp;
   }
}
