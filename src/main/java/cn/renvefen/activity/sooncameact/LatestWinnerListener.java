/*
 * Turns the latest-winner fetch result into a handler message. DetailHandler then builds the
 * adapter from AppCache on success, or hides the list on failure.
 */
package cn.renvefen.activity.sooncameact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class LatestWinnerListener implements OnInitOverListener{
        final SoonCameDetailAct act;
		LatestWinnerListener(SoonCameDetailAct act) {
			this.act = act;
		}

		@Override
		public void initOverInter(boolean result, String reportDetail) {
			if(result) {
				act.messageHandler.sendEmptyMessage(act.GET_LATEST_WINNER_SUCCESS);
			}else {
				act.messageHandler.sendEmptyMessage(act.GET_LATEST_WINNER_FAIL);
			}
		}
	}
