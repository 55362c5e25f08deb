/*
 * Starts the network fetches for a tapped period row in ChoosePeriodAct, showing the progress bar
 * first. Only row 0 whose xiajia is exactly "false" fetches just the goods detail through
 * ChoosePeriodStageCallback. Every other row fetches both the goods detail and the winner log for
 * that row's stage id, and so does row 0 when its xiajia is null or any other value.
 */
package cn.renvefen.activity.mainpageact;

import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.app.TaskLauncher;

final class ChoosePeriodItemClickListener implements AdapterView.OnItemClickListener{

	final ChoosePeriodAct activity;
	
	ChoosePeriodItemClickListener(final ChoosePeriodAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(position == 0 && activity.stageList.get(0).getXiajia() != null && activity.stageList.get(0).getXiajia().equals("false")) {
			activity.progressBar.setVisibility(View.VISIBLE);
			String stageId = activity.stageList.get(0).getStageId();
			TaskLauncher.fetchGoodsDetail(new ChoosePeriodStageCallback(this), stageId, activity.getLoginUserId());
		}else {
			activity.progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.fetchGoodsDetail(new HistoryStageCallback(this), activity.stageList.get(position).getStageId(), activity.getLoginUserId());
			TaskLauncher.fetchWinnerLog(new WinnerLogCallback(this), activity.stageList.get(position).getStageId());
		}
	}
}
