package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Category reload result: option six replaces the list, option seven only hides the spinner.
 */
final class CategoryCallback implements OnInitOverListener {
	final CategoryItemClickListener parent;
	
	CategoryCallback(CategoryItemClickListener parent) {
		this.parent = parent;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.parent.fragment.handler.sendEmptyMessage(this.parent.fragment.optionSix);
		}else {
			this.parent.fragment.handler.sendEmptyMessage(this.parent.fragment.optionSeven);
		}
	}
}
