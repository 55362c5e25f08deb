package cn.renvefen.activity.fragment;

import java.util.TimerTask;

/**
 * Advances the banner index once per tick and asks the handler to move the pager.
 */
final class BannerRotateTask extends TimerTask {
	final MainPageFragment fragment;
	
	BannerRotateTask(MainPageFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	public final void run() {
		// Wraps to 0 after the last banner. The fragment is locked, as a swipe sets the index from
		// the UI thread.
		synchronized (fragment) {
			if (fragment.currPosition >= fragment.bannerList.size() - 1) {
				fragment.currPosition = 0;
			}else {
				++fragment.currPosition;
			}
		}
		// The pager is moved on the handler, not on this timer thread.
		fragment.handler.sendEmptyMessage(fragment.NEXT_BANNER);
	}
}
