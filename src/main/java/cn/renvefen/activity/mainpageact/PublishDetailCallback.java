/*
 * Finishes the winner log request that PublishItemClickListener starts for a tapped row. Both
 * outcomes post code 1 to the NewPublishMoreAct's messageHandler, and success opens
 * PublishedDetailAct with that row's goods bean.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

final class PublishDetailCallback implements OnInitOverListener {
	final PublishItemClickListener owner;
	private final int position;

	PublishDetailCallback(PublishItemClickListener publishItemClickListener,
			int position) {
		this.owner = publishItemClickListener;
		this.position = position;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.owner.messageHandler.sendEmptyMessage(1);
			Intent intent = new Intent(owner.owner, PublishedDetailAct.class);
			// The bean is sent under the key "goodsbean". It is read from goodsList at the index
			// that was captured when the row was clicked.
			intent.putExtra("goodsbean", owner.owner.goodsList.get(position));
			owner.owner.startActivity(intent);
		} else {
			owner.owner.messageHandler.sendEmptyMessage(1);
		}

	}

}
