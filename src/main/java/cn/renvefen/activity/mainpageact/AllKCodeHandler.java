/*
 * Ends a load-more gesture on AllKCodeAct when message 0 arrives. The refresh footer is closed
 * with SUCCEED, and the next page from getUserBeanPage is appended to the shown list while it is
 * shorter than the full user list. pageNo then advances unless isLastPage is set.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Handler;
import android.os.Message;

import cn.renvefen.activity.widget.PullToRefreshLayout;

final class AllKCodeHandler extends Handler {

    final AllKCodeAct activity;
	
	AllKCodeHandler(final AllKCodeAct activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(final Message msg){
		if(msg.what == 0){
			activity.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
			// append the next page while not all users are shown yet
			if(activity.pageUserBeans != null){
				if(activity.pageUserBeans.size() < activity.allUserBeans.size()){
					activity.pageUserBeans.addAll(activity.getUserBeanPage());
					System.out.println("current size"+activity.pageUserBeans.size());
					activity.adapter.notifyDataSetChanged();
				}
			}
			if(!activity.isLastPage){
				activity.pageNo++;
			}
		}
	}
	
}
