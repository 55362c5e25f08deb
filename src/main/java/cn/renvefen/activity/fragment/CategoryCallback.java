/*
 * Forwards a category-switch result from CategoryItemClickListener to the fragment's handler,
 * reaching the fragment through parent. msg is ignored, and the handler reads the new list from
 * AppCache.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * Category reload result: msgCategorySuccess replaces the list, msgCategoryFail only hides the
 * spinner.
 */
final class CategoryCallback implements OnInitOverListener {
	final CategoryItemClickListener parent;
	
	CategoryCallback(CategoryItemClickListener parent) {
		this.parent = parent;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.parent.fragment.handler.sendEmptyMessage(this.parent.fragment.msgCategorySuccess);
		}else {
			this.parent.fragment.handler.sendEmptyMessage(this.parent.fragment.msgCategoryFail);
		}
	}
}
