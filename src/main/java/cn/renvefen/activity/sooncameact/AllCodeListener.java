/*
 * Callback for the all-codes fetch. On success it sends GETALLCODESUCCESS, which hides the
 * progress bar, and opens AllKCodeAct. On failure it only sends GETALLCODEFAIL, which hides the
 * bar too.
 */
package cn.renvefen.activity.sooncameact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.AllKCodeAct;

final class AllCodeListener implements OnInitOverListener{
        final SoonCameDetailAct act;
		AllCodeListener(SoonCameDetailAct act) {
			this.act = act;
		}

		@Override
		public void initOverInter(boolean result, String reportDetail) {
			if (result) {
				act.messageHandler.sendEmptyMessage(act.GETALLCODESUCCESS);
				Intent intent = new Intent(act, AllKCodeAct.class);
				act.startActivity(intent);
			} else {
				act.messageHandler.sendEmptyMessage(act.GETALLCODEFAIL);
			}
		}
	}
