/*
 * On a click, shows the progress bar and requests goods detail for the stage id in AppCache's
 * winner buy log, passing the logged-in user's id. GoingStageCallback reports the result so that
 * PublishedDetailHandler can open GoodsDetailAct.
 */
package cn.renvefen.activity.mainpageact;

import android.view.View;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;

final class StageClickListener implements View.OnClickListener {
	final PublishedDetailAct owner;

	StageClickListener(PublishedDetailAct publishedDetailAct) {
		this.owner = publishedDetailAct;
	}

	@Override
	public void onClick(View v) {
		owner.progressBar.setVisibility(View.VISIBLE);

		TaskLauncher.fetchGoodsDetail(
				new GoingStageCallback(this), AppCache.getWinnerBuyLog()
						.getStageId(), owner.getLoginUserId());

	}

}
