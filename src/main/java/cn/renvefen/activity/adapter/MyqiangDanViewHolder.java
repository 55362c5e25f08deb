/*
 * Groups the widgets of one row in MyqiangDanCommonAdapter's list, plus a reference to that
 * adapter. Several text views have two possible uses, and there are three alternative layouts. No
 * view field is set here, so each stays null until outside code assigns it.
 */
package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvefen.activity.widget.MyGridView;

final class MyqiangDanViewHolder {
	final MyqiangDanCommonAdapter adapter;
	ImageView goodsImage;
	TextView surplusOrCompleteText;
	TextView winStateOrBuyNumText;
	TextView goodsNameText;
	MyGridView buyLogGrid;
	TextView buyTimeOrDeliverInfoText;
	TextView deliverCompanyOrderNumText;
	TextView deliverTimeText;
	TextView delInfoText;
	LinearLayout normalLayout;
	LinearLayout winedLayout;
	LinearLayout pkRecordLayout;
	MyqiangDanViewHolder(MyqiangDanCommonAdapter myqiangdancommonadapter) {
		adapter =myqiangdancommonadapter;
	}
}
