/*
 * Posts the refresh outcome to AllGoodsFragment's handler and ignores msg. There, success refills
 * goodsList from AppCache and sets pageNo to 2, while failure only ends the refresh header.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Pull-to-refresh result: msgRefreshSuccess for success, msgRefreshFail for failure.
 */
final class AllGoodsRefreshCallback implements OnInitOverListener {
	final AllGoodsFragment fragment;
	
	AllGoodsRefreshCallback(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.msgRefreshSuccess);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.msgRefreshFail);
		}
	}
}
