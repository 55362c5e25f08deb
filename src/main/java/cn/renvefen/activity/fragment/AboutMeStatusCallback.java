/*
 * Turns an init result into a message for AboutMeFragment's handler: success posts stateDone and
 * failure posts stateError. msg is ignored, so the fragment reacts in its handler rather than in
 * this callback.
 */
package cn.renvefen.activity.fragment;

import cn.renvefen.activity.callback.OnInitOverListener;

final class AboutMeStatusCallback implements OnInitOverListener {
	final AboutMeFragment fragment;
	
	AboutMeStatusCallback(AboutMeFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean success, String msg) {
		if (success) {
			this.fragment.handler.sendEmptyMessage(this.fragment.stateDone);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.stateError);
		}
	}
}
