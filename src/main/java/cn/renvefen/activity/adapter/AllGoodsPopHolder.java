/*
 * Holds the state icon, the item icon and the name text of one row in the all-goods pop-up list.
 * The constructor sets only the adapter; the views start null.
 */
package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class AllGoodsPopHolder {
	final AllGoodsPopListAdapter adapter;
	ImageView stateImage;
	ImageView iconImage;
	TextView nameText;

	public AllGoodsPopHolder(AllGoodsPopListAdapter adapter) {
		this.adapter = adapter;
	}
}
