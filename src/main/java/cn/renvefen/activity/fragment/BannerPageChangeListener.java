/*
 * Records the page the user lands on as the banner index, so BannerRotateTask advances from there
 * rather than from its own last value. Scroll callbacks are ignored.
 */
package cn.renvefen.activity.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainPageFragment fragment;
	
	BannerPageChangeListener(MainPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onPageScrollStateChanged(int state) {
		// nothing
	}
	
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// nothing
	}
	
	public final void onPageSelected(int position) {
		// Locks the fragment because BannerRotateTask reads and updates currPosition under the
		// same lock from its timer thread.
		synchronized (this.fragment) {
			this.fragment.currPosition = position;//为下次轮换做准备；
		}
		Log.d("test", "----------->" + position);
	}
}
