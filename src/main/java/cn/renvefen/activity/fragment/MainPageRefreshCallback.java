/*
 * Result of the timed refresh started by MainPageRefreshTask. Success posts TIMER_REFRESH_SUCCESS;
 * failure is only logged, so the current list stays on screen.
 */
package cn.renvefen.activity.fragment;

import android.util.Log;

import cn.renvefen.activity.callback.OnInitOverListener;

final class MainPageRefreshCallback implements OnInitOverListener {
	final MainPageRefreshTask task;
	
	MainPageRefreshCallback(MainPageRefreshTask task) {
		this.task = task;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.task.fragment.handler.sendEmptyMessage(this.task.fragment.TIMER_REFRESH_SUCCESS);
		}else {
			Log.d("test", "Main 自动 刷新失败");
		}
	}
}
