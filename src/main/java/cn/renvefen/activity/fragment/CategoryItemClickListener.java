/*
 * Switches AllGoodsFragment's category from the popup. It moves the single check mark to the
 * tapped row, shows that row's name, requests the category's goods and closes the popup. The
 * result returns through CategoryCallback as msgCategorySuccess or msgCategoryFail.
 */
package cn.renvefen.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.app.TaskLauncher;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final AllGoodsFragment fragment;
	
	CategoryItemClickListener(AllGoodsFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Clearing every item first keeps exactly one item checked.
		for (int i = 0; i < this.fragment.categoryItems.size(); i++) {
			this.fragment.categoryItems.get(i).setCheck(false);
		}
		this.fragment.categoryItems.get(pos).setCheck(true);
		this.fragment.categoryText.setText(this.fragment.categoryNames[pos]);
		this.fragment.categoryPopAdapter.notifyDataSetChanged();
		
		this.fragment.progressBar.setVisibility(View.VISIBLE);
		// categoryIds and categoryNames are indexed in parallel by pos. An id that is not an
		// integer string makes parseInt throw NumberFormatException before any request starts.
		this.fragment.categoryId = Integer.parseInt(this.fragment.categoryIds[pos]);//存储类别ID；
		TaskLauncher.loadGoodsList(new CategoryCallback(this), this.fragment.pageSize,1,Integer.parseInt(this.fragment.categoryIds[pos]),0,1,this.fragment.getUserId());//切换类别请求数据，并分页；
		this.fragment.categoryPopup.dismiss();
	}
}
