/*
 * Passes the goods detail result that StageClickListener requests on to PublishedDetailAct. Both
 * outcomes set GETGOINGSTAGEOVER before posting a code, because PublishedDetailHandler acts on
 * GETGOINGSTAGESUCCESS or GETGOINGSTAGEFAIL only while that flag is true.
 */
package cn.renvefen.activity.mainpageact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class GoingStageCallback implements OnInitOverListener {
	final StageClickListener owner;

	GoingStageCallback(StageClickListener stageClickListener) {
		this.owner = stageClickListener;
	}

	@Override
	public void initOverInter(boolean status, String msg) {
		if (status) {
			owner.owner.GETGOINGSTAGEOVER = true;
			owner.owner.messageHandler
					.sendEmptyMessage(owner.owner.GETGOINGSTAGESUCCESS);
		} else {
			owner.owner.GETGOINGSTAGEOVER = true;
			owner.owner.messageHandler
					.sendEmptyMessage(owner.owner.GETGOINGSTAGEFAIL);
		}

	}

}
