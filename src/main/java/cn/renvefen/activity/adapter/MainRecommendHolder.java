/*
 * Caches the views of one recommended row on the main page: image, name, three count texts, a join
 * button and a progress bar. Only the adapter is set by the constructor.
 */
package cn.renvefen.activity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class MainRecommendHolder {
   final MainRecommendAdapter adapter;
   ImageView goodsImage;
   TextView goodsNameText;
   TextView alreadyJoinText;
   TextView limitNumText;
   TextView surplusText;
   Button joinNowButton;
   ProgressBar progressBar;

   MainRecommendHolder(MainRecommendAdapter mainRecommendAdp) {

      adapter = mainRecommendAdp;
   }
}
