/*
 * Callback for fetching the stage that is currently running. On success it sends
 * GETGOINGSTAGESUCCESS and opens GoodsDetailAct with the GoodsBean the fetch left in AppCache,
 * under the extra "gb", the same key initData reads. On failure it only sends GETGOINGSTAGEFAIL.
 */
package cn.renvefen.activity.sooncameact;

import android.content.Intent;

import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.GoodsDetailAct;

final class GoingStageListener implements OnInitOverListener{
        final SoonCameDetailAct act;
		GoingStageListener(SoonCameDetailAct act) {
			this.act = act;
		}

		@Override
		public void initOverInter(boolean result, String reportDetail) {
			if (result) {
				act.messageHandler.sendEmptyMessage(act.GETGOINGSTAGESUCCESS);

				Intent intent = new Intent(act, GoodsDetailAct.class);
				GoodsBean goodsToGoing = cn.renvefen.activity.app.AppCache.getGoods();
				intent.putExtra("gb", goodsToGoing);
				act.startActivity(intent);
			} else {
				act.messageHandler.sendEmptyMessage(act.GETGOINGSTAGEFAIL);
			}
		}
	}
