package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Load-more result: option four appends and advances the page, option five only stops the spinner.
 */
final class AllGoodsLoadMoreCallback implements OnInitOverListener {
	final AllGoodsFragment fragment;
	
	AllGoodsLoadMoreCallback(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {//加载更多；
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.optionFour);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.optionFive);
		}
	}
}
