/*
 * Applies the results of the discover list's background loads on the handler's thread, matching
 * each message's what value against code fields held by the fragment. No data travels in the
 * message; each branch reads goods from AppCache.getHistoryList() instead. The first cached load
 * creates the adapter, and refreshes and load-mores then change that same goodsList in place
 * before notifyDataSetChanged. pageNo is set to 2 by a refresh and grows by one with each
 * successful load-more.
 */
package cn.renvefen.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.renvefen.activity.adapter.SoonCameListAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.widget.PullToRefreshLayout;

final class DiscoverHandler extends Handler {
    final DiscoverFragment fragment;

    DiscoverHandler(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == fragment.msgCached) {
            fragment.progressBar.setVisibility(View.INVISIBLE);

            fragment.goodsList = AppCache.getHistoryList().getGoodsList();
            // A null cached list builds no adapter, and the later branches then skip their work
            // because they check goodsList first.
            if(null!=fragment.goodsList){
                fragment.soonCameAdapter = new SoonCameListAdapter(fragment.getActivity(), fragment.goodsList, fragment.listView);
                fragment.listView.setAdapter(fragment.soonCameAdapter);
            }
        }
        if (msg.what == fragment.msgLoadFail) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
            fragment.listView.setVisibility(View.INVISIBLE);
        }

        if (msg.what == fragment.msgRefreshSuccess) {
            fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            BaseBean baseBean = AppCache.getHistoryList();
            if(null!=baseBean&&null!=baseBean.getGoodsList()){
                // clear followed by addAll keeps the list object the adapter already holds and
                // replaces its contents, and setData hands that same list back.
                if(null!=fragment.goodsList ){
                    fragment.goodsList.clear();
                    fragment.goodsList.addAll(baseBean.getGoodsList());
                    fragment.soonCameAdapter.setData(fragment. goodsList);
                    fragment.soonCameAdapter.notifyDataSetChanged();
                    fragment.pageNo = 2;
                }
            }
        }
        if (msg.what == fragment.msgLoadMoreSuccess) {
            fragment.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            BaseBean baseBean = AppCache.getHistoryList();
            if(null!=baseBean&&null!=baseBean.getGoodsList()){
                if(null!=fragment. goodsList ){
                    // Load-more appends without clearing, so new goods follow the ones already
                    // shown; pageNo 2 becomes 3 after one such load.
                    fragment. goodsList.addAll(baseBean.getGoodsList());
                    fragment.soonCameAdapter.notifyDataSetChanged();
                    fragment.pageNo = fragment.pageNo + 1;
                }
            }
        }
        if (msg.what == fragment.msgRefreshFail||msg.what == fragment.msgLoadMoreFail) {
            // Each failure kind finishes its own indicator.
            if (msg.what == fragment.msgRefreshFail) {
                fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            } else {
                fragment.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }

        // Both detail outcomes only hide the progress bar that the item click listener shows
        // before fetching the winner log.
        if (msg.what == fragment.msgDetailReady||msg.what == fragment.msgDetailFail) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }

        // The timer refresh replaces the list the same way a pull-to-refresh does, but it touches
        // no refresh indicator.
        if (msg.what == fragment.msgTimerRefreshSuccess) {
            BaseBean baseBean = AppCache.getHistoryList();
            if(null!=baseBean&&null!=baseBean.getGoodsList()){
                if(null!=fragment.goodsList ){
                    fragment.goodsList.clear();
                    fragment.goodsList.addAll(baseBean.getGoodsList());
                    fragment.soonCameAdapter.notifyDataSetChanged();
                    fragment.pageNo = 2;
                    Log.d("test","定时刷新成功");
                }
            }
        }

    }
}
