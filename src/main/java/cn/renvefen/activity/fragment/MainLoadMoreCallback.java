/*
 * Posts the main page load-more outcome to the fragment's handler. The handler appends from
 * AppCache.getStageList() and increments pageNo only on success.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class MainLoadMoreCallback implements OnInitOverListener {
	final MainPageFragment fragment;
	
	MainLoadMoreCallback(MainPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.LOADMORESUCCESS);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.LOADMOREFAIL);
		}
	}
}
