/*
 * Finishes a winner-log fetch started by MainOrderItemClickListener. Either way it posts message
 * 1, which MainPageHandler handles by hiding the progress bar; on success it also opens
 * PublishedDetailAct.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;

final class MainOrderItemCallback implements OnInitOverListener {
	final MainOrderItemClickListener parent;
	/**
	 * This row index is captured at click time but is read against newPublishList only when the
	 * result arrives.
	 */
	private final int pos;
	
	MainOrderItemCallback(MainOrderItemClickListener parent,int pos) {
		this.parent = parent;
		this.pos = pos;
	}
	
	public final void initOverInter(boolean flag, String msg) {
		if (flag) {
			this.parent.fragment.handler.sendEmptyMessage(1);
			Intent i = new Intent(this.parent.fragment.getActivity(), PublishedDetailAct.class);
			i.putExtra("goodsbean", this.parent.fragment.newPublishList.get(pos));//传递数据；
			this.parent.fragment.startActivity(i);
		}else {
			this.parent.fragment.handler.sendEmptyMessage(1);
		}
	}
}
