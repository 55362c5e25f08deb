/*
 * Shows rows of CalculateBean records, each with an account, a time code, a buy date and a buy
 * time, and reuses cell views through a CalculateDetailHolder tag. The flag passed to the
 * constructor switches the time code's text colour.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.CalculateBean;

import java.util.List;

public class CalculateDetailListAdapter extends BaseAdapter {
	Context context;
	List<CalculateBean> calculateBeans;
	/**
	 * This display mode is chosen by the caller; only the value 2 changes anything in getView.
	 */
	int flag;

	public CalculateDetailListAdapter(Context context,
			List<CalculateBean> calculateBeans, int flag) {
		super();
		this.context = context;
		this.calculateBeans = calculateBeans;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		// calculateBeans must not be null, because its size is read without a check.
		return calculateBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return calculateBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalculateDetailHolder holder = new CalculateDetailHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.calculate_cell, null);
			holder = new CalculateDetailHolder(this);
			holder.accountText = (TextView) convertView
					.findViewById(R.id.calcu_account);
			holder.timeCodeText = (TextView) convertView
					.findViewById(R.id.calcu_code);
			holder.buyDateText = (TextView) convertView
					.findViewById(R.id.calcu_data);
			holder.buyTimeText = (TextView) convertView
					.findViewById(R.id.calcu_time);
			// Tagging the holder lets recycled views skip the four view lookups.
			convertView.setTag(holder);
		} else {
			holder = (CalculateDetailHolder) convertView.getTag();
		}

		CalculateBean bean = calculateBeans.get(position);
		holder.accountText.setText(bean.getAccount());
		// With flag 2 the time code is drawn in red (#ff4848); any other value leaves the colour
		// set by the layout.
		if(flag ==2){
			holder.timeCodeText.setTextColor(Color.parseColor("#ff4848"));
		}
		holder.timeCodeText.setText(bean.getTimeCode());
		holder.buyDateText.setText(bean.getBuyDate());
		holder.buyTimeText.setText(bean.getBuyTime());
		return convertView;
	}

}
