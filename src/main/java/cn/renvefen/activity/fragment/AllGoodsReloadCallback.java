/*
 * Reports a reload through the same msgRefreshSuccess and msgRefreshFail codes as
 * AllGoodsRefreshCallback, so the handler treats it exactly like a pull-to-refresh; msg is
 * ignored.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class AllGoodsReloadCallback implements OnInitOverListener {
	final AllGoodsFragment fragment;
	
	AllGoodsReloadCallback(AllGoodsFragment fragment) {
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
