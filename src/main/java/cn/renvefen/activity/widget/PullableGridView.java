/*
 * Keeps MyGridView's full-height measuring and reports through Pullable that a pull-down is never
 * allowed and a pull-up always is, whatever the scroll position.
 */
package cn.renvefen.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PullableGridView extends MyGridView implements Pullable{

	public PullableGridView(Context context) {
		super(context);
	}

	public PullableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean canPullDown() {
		return false;
	}
	@Override
	public boolean canPullUp() {
		return true;
	}
}
