/*
 * On success, posts stateIdle and opens MyQiangDanAct. On failure, it only posts stateLoading to
 * AboutMeFragment's handler and stays on the current screen. msg is ignored in both cases.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;

import cn.renvefen.activity.MyQiangDanAct;
import cn.renvefen.activity.callback.OnInitOverListener;

final class GrabOrderCallback implements OnInitOverListener {
	final AboutMeFragment fragment;
	
	GrabOrderCallback(AboutMeFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.stateIdle);
			Intent i = new Intent(this.fragment.getActivity(), MyQiangDanAct.class);
			this.fragment.startActivity(i);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.stateLoading);
		}
	}
}
