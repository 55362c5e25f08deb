package cn.renvefen.activity.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * Keeps the rotation index in step with manual swipes.
 */
final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainPageFragment fragment;
	
	BannerPageChangeListener(MainPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onPageScrollStateChanged(int paramInt) {
		// nothing
	}
	
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
		// nothing
	}
	
	public final void onPageSelected(int paramInt) {
		// Without this the next timer tick would jump from the old index and skip or repeat pages.
		synchronized (this.fragment) {
			this.fragment.currPosition = paramInt;//为下次轮换做准备；
		}
		Log.d("test", "----------->" + paramInt);
	}
}
