package cn.renvefen.activity.adress;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AddressItemView extends LinearLayout{
	final MyAdapter adapter;
	public AddressItemView(final MyAdapter myAdapter, Context context, AddressEntry enr) {
		super(context);
		adapter = myAdapter;
		this.setOrientation(HORIZONTAL);
		
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(200, LayoutParams.WRAP_CONTENT);
		mParams.setMargins(1, 1, 1, 1);
		
		TextView mTextView = new TextView(context);
		mTextView.setText(enr.getLabel());
		addView(mTextView, mParams);
		
		LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(200, LayoutParams.WRAP_CONTENT);
		mParams2.setMargins(1, 1, 1, 1);
		
		TextView mTextView2 = new TextView(context);
		mTextView2.setText(enr.getDetail());
		addView(mTextView2, mParams2);
		mTextView2.setVisibility(View.GONE);
	}
}
