/*
 * Caches the views of one upcoming-draw row. SoonCameListAdapter.getView fills every view field
 * once, when it inflates the row, and stores the holder under the R.id.holder tag.
 */
package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvefen.activity.widget.TimeTextView;

final class SoonCameHolder {
	final SoonCameListAdapter adapter;
	ImageView goodsImage;
	TextView nameText;
	TextView priceText;
	TextView winnerText;
	TimeTextView countDownView;
	RelativeLayout countDownLayout;
	RelativeLayout alreadyLayout;

	SoonCameHolder(SoonCameListAdapter adapter) {
		this.adapter = adapter;
	}
}
