/*
 * Routes a tap on a goods row by the goods state. State 0 opens the goods detail screen and state
 * 1 opens the coming-soon detail screen, each with the bean passed under "gb". State 2 shows the
 * adapter's progress bar and asks TaskLauncher to fetch the winner log, with a PublishCallback
 * handling the result. Any other state does nothing.
 */
package cn.renvefen.activity.adapter;

import android.content.Intent;
import android.view.View;

import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.mainpageact.GoodsDetailAct;
import cn.renvefen.activity.sooncameact.SoonCameDetailAct;

final class GoodsClickListener implements android.view.View.OnClickListener {
	final MyqiangDanCommonAdapter adapter;
	private final GoodsBean goods;
	Intent intent;

	GoodsClickListener(MyqiangDanCommonAdapter myqiangdancommonadapter, GoodsBean goods) {
		adapter = myqiangdancommonadapter;
		this.goods = goods;
	}

	public final void onClick(View v) {
		if (goods.getState() == 0) {
			intent = new Intent(adapter.context, GoodsDetailAct.class);
			intent.putExtra("gb", goods);
			adapter.context.startActivity(intent);
		}
		if (goods.getState() == 1) {
			intent = new Intent(adapter.context, SoonCameDetailAct.class);
			intent.putExtra("gb", goods);
			adapter.context.startActivity(intent);
		}
		if (goods.getState() == 2) {
			adapter.progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.fetchWinnerLog(new PublishCallback(this, goods), goods.getStageId());
		}

	}

}
