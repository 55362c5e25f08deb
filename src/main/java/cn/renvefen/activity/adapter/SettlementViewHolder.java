/*
 * Groups the image, count and name views of one row in SettlementGoodsAdapter, with a reference to
 * that adapter.
 */
package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class SettlementViewHolder {
	ImageView goodsImage;
	TextView goodsCountText;
	TextView goodsNameText;
	final SettlementGoodsAdapter adapter;
	public SettlementViewHolder(SettlementGoodsAdapter settlementgooadapter) {
		adapter = settlementgooadapter;
	}
}
