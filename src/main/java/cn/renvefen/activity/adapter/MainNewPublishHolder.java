/*
 * Caches the image, the name and the countdown view of one new-publish row on the main page. Only
 * the adapter reference is set on construction.
 */
package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.renvefen.activity.widget.TimeTextViewMain;

final class MainNewPublishHolder {
   final MainNewPublishAdapter adapter;
   ImageView goodsImage;
   TextView nameText;
   TimeTextViewMain countDownView;

   MainNewPublishHolder(MainNewPublishAdapter mainNewAdp) {

      adapter = mainNewAdp;
   }
}
