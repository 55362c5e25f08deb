package cn.renvefen.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvefen.activity.widget.MyGridView;

final class MyqiangDanViewHolder {
	final MyqiangDanCommonAdapter adapter;
	ImageView image;
	TextView count;
	TextView status;
	TextView title;
	MyGridView gridView;
	TextView price;
	TextView detailA;
	TextView detailB;
	TextView detailC;
	LinearLayout layoutA;
	LinearLayout layoutB;
	LinearLayout layoutC;
	MyqiangDanViewHolder(MyqiangDanCommonAdapter myqiangdancommonadapter) {
		adapter =myqiangdancommonadapter;
	}
}
