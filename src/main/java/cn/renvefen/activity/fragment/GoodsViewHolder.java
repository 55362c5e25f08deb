/*
 * Holds the image, text and progress views of one goods row together with the adapter that owns
 * it, so a reused row can be rebound from these fields.
 */
package cn.renvefen.activity.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**支持复用的ViewHolder */
final class GoodsViewHolder {
    ImageView goodsImage;
    ImageView cartImage;
    TextView nameText;
    TextView priceText;
    TextView totalText;
    TextView joinedText;
    TextView surplusText;
    ProgressBar progressBar;
    final AllGoodsListAdapter adapter;

    GoodsViewHolder(AllGoodsListAdapter allGoodsListAdapter) {
        this.adapter = allGoodsListAdapter;
    }
}
