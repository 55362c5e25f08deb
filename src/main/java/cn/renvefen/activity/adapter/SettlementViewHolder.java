package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class SettlementViewHolder {
	ImageView image;
	TextView price;
	TextView name;
	final SettlementGoodsAdapter adapter;
	public SettlementViewHolder(SettlementGoodsAdapter settlementgooadapter) {
		adapter = settlementgooadapter;
	}
}
