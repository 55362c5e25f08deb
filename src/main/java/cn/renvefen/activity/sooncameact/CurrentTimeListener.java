package cn.renvefen.activity.sooncameact;

import cn.renvefen.activity.callback.OnInitOverListener;

/**
 * The success path computes the countdown from the cached server time. The failure path starts a
 * three-minute fallback countdown.
 */
final class CurrentTimeListener  implements  OnInitOverListener {
	final SoonCameDetailAct act;
	CurrentTimeListener(SoonCameDetailAct act) {
		this.act = act;
	}

	@Override
	public void initOverInter(boolean result, String reportDetail) {
		if(result){
			act.messageHandler.sendEmptyMessage(act.GET_CURR_TIME_SUCCESS);
		}else {
			act.messageHandler.sendEmptyMessage(act.GET_CURR_TIME_FAIL);
		}
	}
}
