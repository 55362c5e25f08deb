package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Pull-to-refresh result: option two for success, option three for failure.
 */
final class AllGoodsRefreshCallback implements OnInitOverListener {
	final AllGoodsFragment fragment;
	
	AllGoodsRefreshCallback(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.optionTwo);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.optionThree);
		}
	}
}
