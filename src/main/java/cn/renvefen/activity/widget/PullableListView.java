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
		// A pull-down can only start when the view is scrolled to the very top.
		if (getScrollY() == 0)
			return true;
		else
			return false;
	}
	@Override
	public boolean canPullUp() {
		// True once scrolled to the bottom; getChildAt(0) is null when the list has no visible
		// items.
		if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight()))
			return true;
		else
			return false;
	}
}
