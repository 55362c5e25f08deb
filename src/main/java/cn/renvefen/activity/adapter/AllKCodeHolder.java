/*
 * Caches the views of one row in the K-code list: a rounded head image and four texts. Only the
 * adapter is set on construction.
 */
package cn.renvefen.activity.adapter;

import android.widget.TextView;

import cn.renvefen.activity.widget.RoundAngleImageView;

final class AllKCodeHolder {
   final AllKCodeListAdapter adapter;
   RoundAngleImageView headImage;
   TextView nameText;
   TextView buyTimeText;
   TextView addressText;
   TextView countText;

   AllKCodeHolder(AllKCodeListAdapter allKCodeAdapter) {
      adapter = allKCodeAdapter;
   }
}
