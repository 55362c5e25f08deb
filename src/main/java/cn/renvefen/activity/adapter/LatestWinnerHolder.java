/*
 * Caches the views of one latest-winner row: a rounded head image and six texts, including the IP
 * and lucky code. The constructor sets only the adapter.
 */
package cn.renvefen.activity.adapter;

import android.widget.TextView;

import cn.renvefen.activity.widget.RoundAngleImageView;

final class LatestWinnerHolder {
   final LatestWinnerAdapter adapter;
   RoundAngleImageView headImage;
   TextView nameText;
   TextView locationText;
   TextView buyTimeText;
   TextView publishedTimeText;
   TextView ipText;
   TextView luckyCodeText;

   LatestWinnerHolder(LatestWinnerAdapter latestAdp) {
      adapter = latestAdp;
   }
}
