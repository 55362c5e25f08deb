/*
 * Resets the filter popup state on dismissal: isShowing goes false and the category icon returns
 * to the pull_normal drawable.
 */
package cn.renvefen.activity.fragment;

import android.widget.PopupWindow;

import cn.renvefen.activity.R;

final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
	final AllGoodsFragment fragment;
	
	FilterPopupDismissListener(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onDismiss() {
        this.fragment.isShowing = false;//popup消失后；
		this.fragment.categoryIcon.setBackgroundResource(R.drawable.pull_normal);//恢复图标；
	}
}
