/*
 * Decides pull-down and pull-up from the scroll position, unless a flag set to 1 makes the
 * matching public boolean the answer instead.
 */
package cn.renvefen.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView implements Pullable {
	public PullableScrollView(Context context) {
		super(context);
	}

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Any value other than 1 keeps the scroll-based check.
	 */
	public int flagDown=0;
	public int flagUp=0;
	public boolean canPullDown;
	public boolean canPullUp;
	
	@Override
	public boolean canPullDown() {
		if (flagDown==1) {
			return canPullDown;
		}
		if (getScrollY() == 0)
			return true;
		else
			return false;
	}
	@Override
	public boolean canPullUp() {
		if (flagUp==1) {
			return canPullUp;
		}
		// Allowed once scrolled to the bottom, e.g. a 1500 px child in a 1000 px view allows it
		// from scrollY 500.
		if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight()))
			return true;
		else
			return false;
	}
}
