/*
 * Lists delivery addresses from AdressListBean items. Each row shows the name with the mobile
 * number, the address, and a checkbox marking the default address that only displays that flag.
 * Every bind inflates a new cell, tags it with its bean and attaches a
 * DeliverAddressClickListener.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.AdressListBean;

import java.util.List;

public class DeliverAdressAdapter extends BaseAdapter{
	Context context;
	List<AdressListBean> adressBeans;
	String logId;
	public DeliverAdressAdapter(Context context, List<AdressListBean> adressBeans,String logId) {
		super();
		this.context = context;
		this.adressBeans = adressBeans;
		if(logId != null){
			this.logId = logId;
		}
		
	}

	@Override
	public int getCount() {
		return adressBeans == null ? 0 : adressBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return adressBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeliverAddressHolder holder = new DeliverAddressHolder(this);
		// A fresh cell is inflated on every call, so nothing carries over from an earlier row;
		// that is why the checkbox only needs setting in the default case.
		convertView = LayoutInflater.from(context).inflate(R.layout.deliveradress_cell, null);
		holder.nameText = (TextView) convertView.findViewById(R.id.deliveradress_name_tele_tv);
		holder.addressText = (TextView) convertView.findViewById(R.id.deliveradress_adress_tv);
		holder.defaultCheckBox = (CheckBox) convertView.findViewById(R.id.deliveradress_default_adress_cb);
		// The checkbox only displays the default flag, so it does not respond to taps itself.
		holder.defaultCheckBox.setClickable(false);
		AdressListBean bean = adressBeans.get(position);
		// The bean itself becomes the tag, so any code holding this view can get the tapped
		// address back through getTag().
		convertView.setTag(bean);
		holder.nameText.setText(bean.getName() +"   "+bean.getMobile());
		holder.addressText.setText(bean.getAddress());
		// getIsDefault() must be non-null; the value "1" marks the default address.
		if(bean.getIsDefault().equals("1")) {
			holder.defaultCheckBox.setChecked(true);
		} 
		holder.defaultCheckBox.setClickable(false);
		convertView.setOnClickListener(new DeliverAddressClickListener(DeliverAdressAdapter.this));
		return convertView;
	}

}
