/*
 * Builds, in code, a horizontal row for one AddressEntry. It holds two text views, each 200 pixels
 * wide with 1-pixel margins: the label first, the code second.
 */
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
		
		LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(200, LayoutParams.WRAP_CONTENT);
		codeParams.setMargins(1, 1, 1, 1);
		
		TextView codeView = new TextView(context);
		codeView.setText(entry.getCode());
		addView(codeView, codeParams);
		// The code view stays in the view tree but GONE takes it out of layout, so only the label
		// takes space and shows.
		codeView.setVisibility(View.GONE);
	}
}
