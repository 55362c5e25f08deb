package cn.renvefen.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullableListView extends ListView implements Pullable {

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean canPullDown() {
		// A pull-down can only start when the first row shows whole at the top, or there is no
		// row; a ListView scrolls its rows, not itself, so getScrollY stays 0.
		if (getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0))
			return true;
		else
			return false;
	}
	@Override
	public boolean canPullUp() {
		// True once the last row shows whole at the bottom; a list with no row shown has nothing
		// to pull up.
		if (getChildCount() > 0 && getLastVisiblePosition() == getCount() - 1
				&& getChildAt(getChildCount() - 1).getBottom() <= getMeasuredHeight())
			return true;
		else
			return false;
	}
}
