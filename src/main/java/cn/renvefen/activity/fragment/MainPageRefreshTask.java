/*
 * Runs on the Timer's thread and only starts a goods-list request. The result reaches the views
 * through MainPageRefreshCallback and the fragment's handler.
 */
package cn.renvefen.activity.fragment;

import java.util.TimerTask;

import cn.renvefen.activity.app.TaskLauncher;

final class MainPageRefreshTask extends TimerTask {
	final MainPageFragment fragment;
	
	MainPageRefreshTask(MainPageFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	public final void run() {
		TaskLauncher.loadGoodsList(new MainPageRefreshCallback(this), this.fragment.pageSize,1,-1,2,2,this.fragment.getUserId());//定时自动刷新成功后通知handler更新；
	}
}
