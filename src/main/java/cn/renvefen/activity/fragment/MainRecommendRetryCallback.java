/*
 * Handled the same way as MainPageRecommendCallback: recommendDone becomes true for either outcome
 * before REFRESH_RECOMMEND_SUCCESS or REFRESH_RECOMMEND_FAIL is posted, and msg is ignored.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class MainRecommendRetryCallback implements OnInitOverListener {
	final MainPageFragment fragment;
	
	MainRecommendRetryCallback(MainPageFragment fragment) {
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
