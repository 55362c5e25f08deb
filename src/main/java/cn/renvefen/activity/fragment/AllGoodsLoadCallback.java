/*
 * Forwards the first-load outcome to AllGoodsFragment's handler and drops msg. The handler, not
 * this callback, reads the page from AppCache and touches the views.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * First load result: msgLoadSuccess builds the adapter, msgLoadFail hides the list.
 */
final class AllGoodsLoadCallback implements OnInitOverListener {
	final AllGoodsFragment fragment;
	
	AllGoodsLoadCallback(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.msgLoadSuccess);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.msgLoadFail);
		}
	}
}
