/*
 * Callback for the stage-list fetch started by checkHistory. Both outcomes send message 0, which
 * only hides the progress bar. Only success starts the ChoosePeriodAct intent that the caller
 * built.
 */
package cn.renvefen.activity.sooncameact;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;

// 点击查看以往揭晓
final class ChoosePeriodListener implements OnInitOverListener{
        final SoonCameDetailAct act;
        private final Intent intent;
		ChoosePeriodListener(SoonCameDetailAct act,Intent intent){
			this.act = act;
			this.intent = intent;
		}

		@Override
		public void initOverInter(boolean result, String reportDetail) {
			if (result) {
				act.messageHandler.sendEmptyMessage(0);
				act.startActivity(intent);
			} else {
				act.messageHandler.sendEmptyMessage(0);
			}
		}
	}
