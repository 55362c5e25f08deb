/*
 * Lists recent winners from LatestWinnerBean items and reuses cells through a LatestWinnerHolder
 * tag. Each row shows the buy and publish times, a shortened user name, the location, the IP and
 * the lucky code. The code's label and its value are drawn in two colours through spans.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.LatestWinnerBean;
import cn.renvefen.activity.widget.RoundAngleImageView;

import java.util.List;

public class LatestWinnerAdapter extends BaseAdapter{
	Context context;
	List<LatestWinnerBean> latestWinnerBeans;
	
	public LatestWinnerAdapter(Context context,List<LatestWinnerBean> latestWinnerBeans) {
		super();
		this.context = context;
		this.latestWinnerBeans = latestWinnerBeans;
	}

	@Override
	public int getCount() {
		return latestWinnerBeans == null ? 0 : latestWinnerBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return latestWinnerBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LatestWinnerHolder  holder;
		// View lookups run only when a new cell is inflated; recycled cells reuse the tagged
		// holder.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.latestwinner, null);
			holder = new LatestWinnerHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.latest_winner_username);
			holder.buyTimeText = (TextView) convertView.findViewById(R.id.latest_winner_begin_time);
			holder.publishedTimeText = (TextView) convertView.findViewById(R.id.latest_winner_end_time);
			holder.luckyCodeText = (TextView) convertView.findViewById(R.id.latest_winner_luckey_code);
			holder.ipText = (TextView) convertView.findViewById(R.id.latest_winner_ipadress);
			holder.headImage = (RoundAngleImageView) convertView.findViewById(R.id.latest_winner_headimg);
			holder.locationText = (TextView) convertView.findViewById(R.id.latest_winner_user_location);
			convertView.setTag(holder);
		} else {
			holder = (LatestWinnerHolder)convertView.getTag();
		}
		
		LatestWinnerBean bean = latestWinnerBeans.get(position);
		holder.buyTimeText.setText("点购时间："+bean.getBuyTime());
		holder.publishedTimeText.setText("揭晓时间："+bean.getPublishedTime());
		String name = bean.getUserName();
		// getUserName() must not be null. A name longer than 12 characters is cut to its first 12
		// plus "...", so a 15-character name shows 12 characters and three dots.
		if(name.length() > 12) {
			name = name.substring(0, 12);
			name = name + "...";
		}
		holder.nameText.setText(name);
		holder.locationText.setText(bean.getLocation());
		// The IP is shown as "(IP:", the bean's value and a closing bracket.
		holder.ipText.setText("(IP:"+bean.getIpAdress()+")");
		String codeText = "幸运点购码："+bean.getLuckeyCode();
		// The label "幸运点购码：" is 6 characters long, so the spans split at index 6: grey covers
		// indexes 0 to 5 and red covers the code from 6 to the end. Changing the label text means
		// changing this split index too.
		SpannableString styledCode = new SpannableString(codeText);
		// EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at its edges.
		styledCode.setSpan(new ForegroundColorSpan(Color.parseColor("#585858")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		styledCode.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4848")), 6, codeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.luckyCodeText.setText(styledCode);
		return convertView;
	}
	
	
}
