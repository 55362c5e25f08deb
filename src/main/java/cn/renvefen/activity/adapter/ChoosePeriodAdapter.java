/*
 * Shows one cell per StageBean for choosing a round, labelled with the round number. Rows whose
 * state is "0" get an extra in-progress line, red text and the pressed-style background. All other
 * rows get grey text and the normal background.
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
import cn.renvefen.activity.bean.StageBean;

import java.util.List;

public class ChoosePeriodAdapter extends BaseAdapter{
	Context context;
	List<StageBean> periods;
	
	public ChoosePeriodAdapter(Context context, List<StageBean> periods) {
		super();
		this.context = context;
		this.periods = periods;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return periods == null ? 0 : periods.size();
	}

	@Override
	public Object getItem(int position) {
		return periods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ChoosePeriodHolder holder = new ChoosePeriodHolder(this);
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.chooseperiod_cell, null);
			holder = new ChoosePeriodHolder(this);
			holder.periodText = (TextView) convertView.findViewById(R.id.choosecell_text);
			// Keeping the holder as the tag lets recycled cells reuse the text view lookup.
			convertView.setTag(holder);
		} else {
			holder = (ChoosePeriodHolder) convertView.getTag();
		}
		// getState() must be non-null here. For example, round 12 in state "0" reads "第12期" with
		// "进行中" on a second line, while in any other state it reads only "第12期".
		if(periods.get(position).getState().equals("0")) {
			holder.periodText.setText( "第"+periods.get(position).getStageNum()+"期"+"\n"+"进行中");
			holder.periodText.setTextColor(Color.parseColor("#ff4848"));
			// The else branch sets the plain color and background back, so a recycled cell does
			// not keep this styling.
			holder.periodText.setBackgroundResource(R.drawable.choose_press);
		} else {
			holder.periodText.setText( "第"+periods.get(position).getStageNum()+"期");
			holder.periodText.setTextColor(Color.parseColor("#585858"));
			holder.periodText.setBackgroundResource(R.drawable.choose_normal);
		}
		
		return convertView;
	}
}
