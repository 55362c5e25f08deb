package cn.renvefen.activity.adress;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AddressItemView extends LinearLayout{
	final MyAdapter adapter;
	public AddressItemView(final MyAdapter myAdapter, Context context, AddressEntry entry) {
		super(context);
		adapter = myAdapter;
		this.setOrientation(HORIZONTAL);
		
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(200, LayoutParams.WRAP_CONTENT);
		labelParams.setMargins(1, 1, 1, 1);
		
		TextView labelView = new TextView(context);
		labelView.setText(entry.getLabel());
		addView(labelView, labelParams);
		
		LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(200, LayoutParams.WRAP_CONTENT);
		detailParams.setMargins(1, 1, 1, 1);
		
		TextView detailView = new TextView(context);
		detailView.setText(entry.getDetail());
		addView(detailView, detailParams);
		detailView.setVisibility(View.GONE);
	}
}
