/*
 * Routes a tap on the main page's new-publish list by the row's state. State 1 opens
 * SoonCameDetailAct at once with the bean under "gb". Any other state first fetches the winner log
 * for the row's stage id, and MainOrderItemCallback handles the result.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.sooncameact.SoonCameDetailAct;

final class MainOrderItemClickListener implements AdapterView.OnItemClickListener {
	final MainPageFragment fragment;
	
	MainOrderItemClickListener(MainPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (this.fragment.newPublishList.get(pos).getState() == 1) {//即将开奖；
			Intent i = new Intent(this.fragment.getActivity(), SoonCameDetailAct.class);
			i.putExtra("gb", this.fragment.newPublishList.get(pos));
			this.fragment.startActivity(i);
		}else {//获取最新一期商品信息；
			// The spinner stays visible until MainOrderItemCallback posts message 1.
			this.fragment.progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.fetchWinnerLog(new MainOrderItemCallback(this,pos), this.fragment.newPublishList.get(pos).getStageId());
		}
	}
}
