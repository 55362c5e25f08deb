/*
 * Shows the outcome of a goods search on SearchAct. On success it reads the result from AppCache,
 * binds it to the goods list through a new AllGoodsListAdapter, and shows the keyword and the
 * result count. Otherwise it hides the list and the text line and shows the empty layout.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.renvefen.activity.adapter.AllGoodsListAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.BaseBean;

/**
 * Any message other than owner.SEARCH_SUCCESS is treated as failure and shows the empty layout.
 */
final class SearchHandler extends Handler {
	final SearchAct owner;

	SearchHandler(SearchAct searchAct) {
		this.owner = searchAct;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == owner.SEARCH_SUCCESS) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			owner.nullLayout.setVisibility(View.INVISIBLE);
			BaseBean bean = AppCache.getSearchResult();
			// If the cached result is null, the empty layout stays hidden and the list keeps its
			// earlier state; only the progress bar changes.
			if (bean != null) {
				owner.goodsList = bean.getGoodsList();
				owner.goodsAdapter = new AllGoodsListAdapter(owner,
						owner.goodsList);
				owner.goodsListView.setAdapter(owner.goodsAdapter);
				owner.goodsListView.setVisibility(View.VISIBLE);
				owner.nameView.setText(owner.keyword);
				owner.numView.setText(owner.goodsList.size() + "");
				owner.textLineLayout.setVisibility(View.VISIBLE);
			}

		} else {
			owner.textLineLayout.setVisibility(View.GONE);
			owner.goodsListView.setVisibility(View.INVISIBLE);
			owner.progressBar.setVisibility(View.INVISIBLE);
			owner.nullLayout.setVisibility(View.VISIBLE);
		}

	}
}
