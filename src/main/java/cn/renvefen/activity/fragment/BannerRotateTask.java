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
		// Wraps to 0 only after the index has reached the list size, so one tick shows index equal
		// to size.
		if (fragment.currPosition == fragment.bannerList.size()) {
			fragment.currPosition = 0;
		}else {
			++fragment.currPosition;
		}
		// The pager is moved on the handler, not on this timer thread.
		fragment.handler.sendEmptyMessage(fragment.NEXT_BANNER);
	}
}
