/*
 * Starts a goods search from the text in the search box. A non-blank keyword is stored on
 * SearchAct, the progress bar is shown, and SearchResultCallback receives the result; a blank
 * keyword only shows a toast.
 */
package cn.renvefen.activity.mainpageact;

import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.util.StringUtil;

final class SearchClickListener implements View.OnClickListener {
	final SearchAct owner;

	SearchClickListener(SearchAct searchAct) {
		this.owner = searchAct;
	}

	@Override
	public void onClick(View v) {
		owner.keyword = owner.searchInput.getText().toString();
		// The keyword stays on the activity so that SearchHandler can show it next to the result
		// count.
		if (owner.keyword != null && !StringUtil.isBlank(owner.keyword)) {
			owner.progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.searchGoods(
					new SearchResultCallback(this), owner.keyword);
		} else {
			Toast.makeText(owner, "请输入商品名称", Toast.LENGTH_SHORT).show();
		}
	}

}
