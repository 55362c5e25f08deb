package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Success sends SEARCH_SUCCESS and failure SEARCH_FAIL; the handler treats any code other than
 * SEARCH_SUCCESS as failure.
 */
final class SearchResultCallback implements OnInitOverListener {
	final SearchClickListener owner;

	SearchResultCallback(SearchClickListener searchClickListener) {
		this.owner = searchClickListener;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.owner.messageHandler.sendEmptyMessage(owner.owner.SEARCH_SUCCESS);
		} else {
			owner.owner.messageHandler.sendEmptyMessage(owner.owner.SEARCH_FAIL);
		}
	}

}
