package cn.renvefen.activity.adapter;

import android.widget.TextView;

import cn.renvefen.activity.widget.RoundAngleImageView;

/**
 * Keeps the views of one latest winner row.
 */
final class LatestWinnerHolder {
   final LatestWinnerAdapter adapter;
   RoundAngleImageView goodsImage;
   TextView nameText;
   TextView stageText;
   TextView priceText;
   TextView countText;
   TextView winnerText;
   TextView timeText;

   LatestWinnerHolder(LatestWinnerAdapter latestAdp) {
      adapter = latestAdp;
   }
}
