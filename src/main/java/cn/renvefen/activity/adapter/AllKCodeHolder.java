package cn.renvefen.activity.adapter;

import android.widget.TextView;

import cn.renvefen.activity.widget.RoundAngleImageView;

/**
 * Keeps the views of one AllKCodeListAdapter row.
 */
final class AllKCodeHolder {
   final AllKCodeListAdapter adapter;
   RoundAngleImageView goodsImage;
   TextView nameText;
   TextView stageText;
   TextView priceText;
   TextView countText;

   AllKCodeHolder(AllKCodeListAdapter allGoodsAdapter) {
      adapter = allGoodsAdapter;
   }
}
