/*
 * Binds settlement beans to rows showing name, count and image, and caps the list at three rows
 * until the show-all flag is set.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.SettlementBean;
import cn.renvefen.activity.util.UrlCodec;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SettlementGoodsAdapter extends BaseAdapter {
	Context context;
	List<SettlementBean> settlementBeans;
	boolean showAll=false;
	public SettlementGoodsAdapter(Context context,
			List<SettlementBean> settlementBeans) {
		this.context = context;
		this.settlementBeans = settlementBeans;
	}

	@Override
	public int getCount() {
		// Null gives 0, three or fewer items show all of them, and more show three unless showAll
		// is true. With five items this is 3 when showAll is false and 5 when it is true.
		return settlementBeans==null?0:settlementBeans.size()<=3?settlementBeans.size():(showAll?settlementBeans.size():3);
	}

	@Override
	public Object getItem(int position) {
		return settlementBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SettlementViewHolder holder;
		// Only new rows are inflated; recycled ones reuse the tagged holder and rebind all three
		// views.
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.settlement_goods_cell, null);
			holder = new SettlementViewHolder(this);
			//数量
			holder.goodsCountText = ((TextView) convertView.findViewById(R.id.settlement_cell_goods_count));
			//名称
			holder.goodsNameText = (TextView) convertView.findViewById(R.id.settlement_cell_goods_name);
			//商品图片
			holder.goodsImage = ((ImageView) convertView.findViewById(R.id.settlement_cell_goods_img));
			convertView.setTag(holder);
		}else{
			holder = (SettlementViewHolder) convertView.getTag();
		}
		SettlementBean bean = settlementBeans.get(position);
		holder.goodsNameText.setText(bean.getGoodsName());
		// A count of 2 shows as "2人次".
		holder.goodsCountText.setText(bean.getCount()+"人次");
		ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(bean.getBaseUrl(), bean.getGoodsImg()), holder.goodsImage);
		return convertView;
	}
	
	/**
	 * This only sets the flag; getCount reads it on the next query, so the list shows the new size
	 * after a refresh such as notifyDataSetChanged.
	 */
	public void isShowAll(boolean showAll){
		this.showAll = showAll;
	}

}
