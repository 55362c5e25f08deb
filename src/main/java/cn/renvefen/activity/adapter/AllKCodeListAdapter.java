/*
 * Lists the participants of one round from UserBean items, showing each one's join count, address
 * with IP, name and buy time. Cell views are reused through an AllKCodeHolder kept as the view's
 * tag.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.widget.RoundAngleImageView;

import java.util.List;

public class AllKCodeListAdapter extends BaseAdapter{
	Context context;
	List<UserBean> userBeans;
	public AllKCodeListAdapter(Context context, List<UserBean> userBeans) {
		super();
		this.context = context;
		this.userBeans = userBeans;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		return userBeans == null ? 0 : userBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return userBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AllKCodeHolder holder; 
		if(convertView == null) {
			// A holder is created only for a newly inflated cell; recycled cells get theirs back
			// through getTag.
			holder = new AllKCodeHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.allkcode_cell, null);
			holder.headImage = (RoundAngleImageView) convertView.findViewById(R.id.all_kcode_headimg);
			holder.countText = (TextView) convertView.findViewById(R.id.all_kcode_time);
			holder.addressText = (TextView) convertView.findViewById(R.id.all_kcode_adress);
			holder.nameText = (TextView) convertView.findViewById(R.id.all_kcode_username);
			holder.buyTimeText = (TextView) convertView.findViewById(R.id.all_kcode_time2);
			convertView.setTag(holder);
		} else {
			holder = (AllKCodeHolder) convertView.getTag();
		}
		
		UserBean bean = userBeans.get(position);
		// For example, an in-count of 5 yields "本期参与5人次" followed by trailing spaces.
		holder.countText.setText( "本期参与"+bean.getInNum()+"人次   ");
		// Address and IP are joined into one line: the address, then "(IP:", the bean's IP and a
		// closing bracket.
		holder.addressText.setText(bean.getAddress()+ "(IP:"+bean.getIp() + ")");
		holder.nameText.setText( bean.getName());
		holder.buyTimeText.setText(bean.getBuyTime() );
		return convertView;
	}

}
