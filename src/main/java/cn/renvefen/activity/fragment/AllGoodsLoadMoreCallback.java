package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Load-more result: msgLoadMoreSuccess appends and advances the page, msgLoadMoreFail only stops
 * the spinner.
 */
final class AllGoodsLoadMoreCallback implements OnInitOverListener {
	final AllGoodsFragment fragment;
	
	AllGoodsLoadMoreCallback(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {//加载更多；
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.msgLoadMoreSuccess);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.msgLoadMoreFail);
		}
	}
}
