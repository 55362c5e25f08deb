/*
 * Marks the recommend request finished even on failure, so MainPageHandler's both-done check can
 * end the refresh. The flag is set before posting so the handler sees it.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class MainPageRecommendCallback implements OnInitOverListener {
	final MainPageFragment fragment;
	
	MainPageRecommendCallback(MainPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.recommendDone = true;
			this.fragment.handler.sendEmptyMessage(fragment.REFRESH_RECOMMEND_SUCCESS);
		}else {
			this.fragment.recommendDone = true;
			this.fragment.handler.sendEmptyMessage(fragment.REFRESH_RECOMMEND_FAIL);
		}
	}
}
