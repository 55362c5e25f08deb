/*
 * Handles a tap on a latest-published row by showing the progress bar and requesting the winner
 * log for that row's stage id. PublishDetailCallback then posts code 1 and, on success, opens the
 * detail screen.
 */
package cn.renvefen.activity.mainpageact;

import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.app.TaskLauncher;

/**
 * 
 * 从最新揭晓跳转到揭晓详情
 *
 */
final class PublishItemClickListener implements AdapterView.OnItemClickListener {
	final NewPublishMoreAct owner;

	PublishItemClickListener(NewPublishMoreAct newPublishMoreAct) {
		this.owner = newPublishMoreAct;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.progressBar.setVisibility(View.VISIBLE);
		TaskLauncher.fetchWinnerLog(new PublishDetailCallback(this, position),
				owner.goodsList.get(position).getStageId());

	}

}
