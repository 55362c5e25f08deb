/*
 * Posts stateLoading to AboutMeFragment's handler for either outcome of the request, and opens
 * WinedGoodsListAct only on success. msg is ignored.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;

import cn.renvefen.activity.aboutmeact.WinedGoodsListAct;
import cn.renvefen.activity.callback.OnInitOverListener;

final class WinedGoodsCallback implements OnInitOverListener {
	final AboutMeFragment fragment;
	
	WinedGoodsCallback(AboutMeFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.fragment.handler.sendEmptyMessage(this.fragment.stateLoading);
			Intent i = new Intent(this.fragment.getActivity(), WinedGoodsListAct.class);
			this.fragment.startActivity(i);
		}else {
			this.fragment.handler.sendEmptyMessage(this.fragment.stateLoading);
		}
	}
}
