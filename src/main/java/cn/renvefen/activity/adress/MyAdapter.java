package cn.renvefen.activity.adress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Spinner adapter over regions: each row shows the region's name.
 */
public class MyAdapter extends BaseAdapter {
	private final Context context;
	private final List<AddressEntry> list;

	public MyAdapter(Context context, List<AddressEntry> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new AddressItemView(this, context, list.get(position));
	}
}
