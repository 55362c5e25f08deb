package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Success sends owner.offset. Failure sends owner.pageNum, which the handler treats as failure
 * only while it differs from offset.
 */
final class SearchResultCallback implements OnInitOverListener {
	final SearchClickListener owner;

	SearchResultCallback(SearchClickListener searchClickListener) {
		this.owner = searchClickListener;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.owner.messageHandler.sendEmptyMessage(owner.owner.offset);
		} else {
			owner.owner.messageHandler.sendEmptyMessage(owner.owner.pageNum);
		}
	}

}
