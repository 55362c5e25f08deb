/*
 * Receives the result of the state-2 winner-log fetch that GoodsClickListener starts. Either way
 * it sends message 1 to the adapter's handler. On success it then opens the published-detail
 * screen, passing the bean under "goodsbean" rather than "gb".
 */
package cn.renvefen.activity.adapter;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;

final class PublishCallback implements OnInitOverListener {
	private final GoodsBean goods;
	final GoodsClickListener listener;

	PublishCallback(GoodsClickListener goodsclicklister, GoodsBean goods) {
		listener = goodsclicklister;
		this.goods = goods;
	}

	/**
	 * The message text is ignored. On success the handler message is sent before startActivity.
	 */
	public final void initOverInter(boolean isOver, String message) {
		if (isOver) {
			listener.adapter.mHandler.sendEmptyMessage(1);
			Intent intent = new Intent(
					listener.adapter.context, PublishedDetailAct.class);
			intent.putExtra(
					"goodsbean", goods);
			listener.adapter.context.startActivity(intent);
		} else 
			listener.adapter.mHandler.sendEmptyMessage(1);
	}

}
