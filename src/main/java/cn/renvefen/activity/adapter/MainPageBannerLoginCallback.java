/*
 * Finishes a banner tap once the goods-detail fetch reports back. On success it opens
 * GoodsDetailAct with the goods that AppCache holds.
 */
package cn.renvefen.activity.adapter;

import android.content.Intent;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.GoodsDetailAct;

final class MainPageBannerLoginCallback implements OnInitOverListener {
	final MainPageBannerClickListener clickListener;

	MainPageBannerLoginCallback(MainPageBannerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void initOverInter(boolean isSuccess, String result) {
		// The result string is not read. On failure, or when AppCache.getGoods() returns null,
		// nothing opens.
		if (isSuccess) {
			Intent intent = new Intent(clickListener.adapter.context
                    , GoodsDetailAct.class);
			if (AppCache.getGoods() != null) {
				intent.putExtra("gb", AppCache.getGoods());
				clickListener.adapter.context.startActivity(intent);
			}
		}
	}
}
