/*
 * Binds a user's purchased goods to rows in one of two modes chosen by the list type. The string
 * "wined" gives won items with delivery status, and any other value gives items still in a draw or
 * finished. Each row caches its views in a holder, and because rows are recycled every bind sets
 * text, colour and visibility for the views its mode uses. In draw mode up to four purchased codes
 * go into a small grid built on each bind; in won mode one status text may get its own click
 * listener. Every row also gets a click listener carrying its bean.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.widget.MyGridView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我抢的单页面处理适配器
public class MyqiangDanCommonAdapter extends BaseAdapter{

	Context context;
	List<GoodsBean> goodsBeans;
	UserBean userBean;
	String listType;
	ProgressBar progressBar;
	/**
	 * The type string selects the row mode and is compared with equals, so it must not be null.
	 */
	public MyqiangDanCommonAdapter(Context context,List<GoodsBean> goodsBeans,UserBean userBean,String type,ProgressBar progressBar){
		this.progressBar = progressBar;
		this.context = context;
		this.goodsBeans = goodsBeans;
		this.userBean = userBean;
		this.listType = type;
	}
	/**
	 * Field initializers run before the constructor body, so this handler is created once per
	 * adapter, bound to it, before the fields above are assigned.
	 */
	Handler mHandler = new ProgressHandler(MyqiangDanCommonAdapter.this);
	
	@Override
	public int getCount() {
		// Null and empty lists give zero rows.
		return goodsBeans==null||goodsBeans.size()==0?0:goodsBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyqiangDanViewHolder holder;
		// A new row inflates the cell and fills its holder with the views of both modes; a
		// recycled row gets its holder back from the tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.myqiangdan_common_cell, null);
			holder = new MyqiangDanViewHolder(this);
			holder.goodsNameText = ((TextView) convertView.findViewById(R.id.my_qiangdan_goodsname));
			holder.goodsImage = ((ImageView) convertView.findViewById(R.id.my_qiangdan_img));
			holder.surplusOrCompleteText = ((TextView) convertView.findViewById(R.id.my_qiangdan_surplus_or_complete));
			holder.buyTimeOrDeliverInfoText = ((TextView) convertView.findViewById(R.id.my_qiangdan_buytime_or_diliverinfo));
			holder.winStateOrBuyNumText =((TextView) convertView.findViewById(R.id.my_qiangdan_zhongjiang_state_or_buynum));
			holder.deliverCompanyOrderNumText =((TextView) convertView.findViewById(R.id.my_qiangdan__diliver_company_order_num));
			holder.deliverTimeText =((TextView) convertView.findViewById(R.id.my_qiangdan__diliver_time));
			holder.normalLayout = ((LinearLayout) convertView.findViewById(R.id.myqiangdan_normal_layout));
			holder.winedLayout = ((LinearLayout) convertView.findViewById(R.id.myqiangdan_wined_layout));
			holder.delInfoText =((TextView) convertView.findViewById(R.id.myqiangdan_del_info));//删除的info
			holder.pkRecordLayout = ((LinearLayout) convertView.findViewById(R.id.my_pk_record_layout));
			holder.buyLogGrid = ((MyGridView) convertView.findViewById(R.id.qiangdan_buylog_grid));//购买记录的pkcode的展示grid
			convertView.setTag(holder);
		}else{
			holder = (MyqiangDanViewHolder) convertView.getTag();
		}
		
		final GoodsBean bean = goodsBeans.get(position);
		
		holder.goodsNameText.setText("(第"+bean.getGoodsStageNum()+"期)"+bean.getGoodName());
		ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(bean.getBaseUrl(), bean.getGoodsImg()), holder.goodsImage);
		//待开奖
		if(!listType.equals("wined")){
			//设置商品标题为红色
			holder.goodsNameText.setTextColor(Color.parseColor("#ff4848"));
			// In draw mode this shows the remaining/complete text, the normal layout and the code
			// record area, and hides the won layout, undoing whatever a recycled won row left.
			holder.surplusOrCompleteText.setVisibility(View.VISIBLE);
			holder.winedLayout.setVisibility(View.GONE);
			holder.normalLayout.setVisibility(View.VISIBLE);
			holder.pkRecordLayout.setVisibility(View.VISIBLE);
			// Codes are wrapped in one-key maps for SimpleAdapter, and the break after index 3
			// caps the grid at four: six codes show the first four, two codes show both. The code
			// list must not be null.
			List<String> luckyCodes = bean.getLuckyCodes();
			List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
			for(int i=0;i<luckyCodes.size();i++){
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("Name",luckyCodes.get(i));
				mapList.add(map);
				//最多显示四条购买pk码记录
				if(i==3){
					break;
				}
			}
			// A new SimpleAdapter is made on each bind, mapping each map's "Name" value into the
			// code cell's text view.
			SimpleAdapter adapter = new SimpleAdapter(context, mapList, R.layout.code_cell, new String[]{"Name"}, new int[]{R.id.cell_code_tv});
			holder.buyLogGrid.setAdapter(adapter);
			holder.pkRecordLayout.removeAllViews();//必须先把所有linearlayout中的子控件删除
			// Each bind adds one new label and then the grid, so after the clear above a rebound
			// row holds exactly these two children in that order.
			TextView tv = new TextView(context);
			tv.setTextSize(12);
			tv.setTextColor(Color.parseColor("#8d8d8d"));
			tv.setText("本期购买pk码：");
			holder.pkRecordLayout.addView(tv);
			holder.pkRecordLayout.addView(holder.buyLogGrid);
			holder.pkRecordLayout.setVisibility(View.VISIBLE);
			// State 0 is an open draw: a surplus of 30 shows "剩余:30人次", next to the user's
			// purchase count on a white background.
			if(bean.getState()==0){
				holder.buyTimeOrDeliverInfoText.setVisibility(View.INVISIBLE);
				holder.surplusOrCompleteText.setText("剩余:"+bean.getSurplus()+"人次");
				holder.winStateOrBuyNumText.setBackgroundColor(Color.parseColor("#ffffff"));
				holder.winStateOrBuyNumText.setText("您已购买"+bean.getBuyNum()+"人次");
				holder.winStateOrBuyNumText.setBackgroundColor(Color.parseColor("#ffffff"));
				holder.winStateOrBuyNumText.setTextColor(Color.parseColor("#8d8d8d"));
			}
			// State 1 shows the pending-draw label with the same purchase-count text.
			if(bean.getState() == 1){
				holder.buyTimeOrDeliverInfoText.setVisibility(View.INVISIBLE);
				holder.surplusOrCompleteText.setText("待开奖");
				holder.winStateOrBuyNumText.setText("您已购买"+bean.getBuyNum()+"人次");
				holder.winStateOrBuyNumText.setBackgroundColor(Color.parseColor("#ffffff"));
				holder.winStateOrBuyNumText.setTextColor(Color.parseColor("#8d8d8d"));
			}
			// State 2 is finished: isWinner "1" gets the congratulation background with white
			// text, and any other value gets the not-won text in another colour. In both branches
			// the delivery text is set but kept invisible. isWinner is compared with equals, so it
			// must be non-null.
			if(bean.getState()==2){
				if(bean.getIsWinner().equals("1")){
					holder.buyTimeOrDeliverInfoText.setText("快递信息：商品已发货，请注意查收");
					holder.buyTimeOrDeliverInfoText.setTextColor(Color.parseColor("#ba56e3"));
					holder.buyTimeOrDeliverInfoText.setVisibility(View.INVISIBLE);
					holder.surplusOrCompleteText.setText("完成");
					holder.winStateOrBuyNumText.setText("恭喜您，中奖了！");
					holder.winStateOrBuyNumText.setBackgroundResource(R.drawable.congraluation);
					holder.winStateOrBuyNumText.setTextColor(Color.parseColor("#ffffff"));
				}else{
					holder.buyTimeOrDeliverInfoText.setText("");
					holder.buyTimeOrDeliverInfoText.setVisibility(View.INVISIBLE);
					holder.surplusOrCompleteText.setText("完成");
					holder.winStateOrBuyNumText.setText("未中奖");
					holder.winStateOrBuyNumText.setBackgroundColor(Color.parseColor("#ffffff"));
					holder.winStateOrBuyNumText.setTextColor(Color.parseColor("#2897ff"));
				}
			}
			
		}else{
			//设置已中奖页面的标题颜色为灰色
			holder.goodsNameText.setTextColor(Color.parseColor("#727272"));
			//隐藏剩余人次或者待开奖的布局
			holder.surplusOrCompleteText.setVisibility(View.INVISIBLE);
			// Won mode swaps the layouts: the won layout is shown, and the normal layout and the
			// code record area are taken out of the layout with GONE.
			holder.winedLayout.setVisibility(View.VISIBLE);
			holder.normalLayout.setVisibility(View.GONE);
			holder.pkRecordLayout.setVisibility(View.GONE);
			// The status is shown as plain text first; the address-confirmation status replaces it
			// below with an underlined copy.
			holder.delInfoText.setText(bean.getZt()+"");
			//确认收货地址
			if(bean.getZt().equals("请确认收货地址")){
				holder.delInfoText.setText(Html.fromHtml("<u>"+bean.getZt()+ "</u>"));
				// Only this branch sets the click listener; rows of other statuses clear it, so a
				// recycled row does not keep a previous row's listener on this text.
				holder.delInfoText.setOnClickListener(new MyqiangDanAddressClickListener(MyqiangDanCommonAdapter.this,bean));
			} else {
				holder.delInfoText.setOnClickListener(null);
				holder.delInfoText.setClickable(false);
			}
			//已发货时显示发货时间和订单号
			if(bean.getZt().equals("已发货")){
				// The delivery time and carrier/order lines appear only for the shipped status;
				// for carrier type T and number N the second line reads "T： 订单号：N". Other statuses
				// hide both with GONE, so recycled rows do not keep them.
				holder.deliverTimeText.setVisibility(View.VISIBLE);
				holder.deliverCompanyOrderNumText.setVisibility(View.VISIBLE);
				holder.deliverTimeText.setText("发货时间："+bean.getTime());
				holder.deliverCompanyOrderNumText.setText(bean.getType()+"： 订单号："+bean.getNum());
			}else{
				holder.deliverTimeText.setVisibility(View.GONE);
				holder.deliverCompanyOrderNumText.setVisibility(View.GONE);
			}
		}	
		//为每个单商品设置点击事件
		convertView.setOnClickListener(new GoodsClickListener(MyqiangDanCommonAdapter.this,bean));
		// The row view is returned carrying a click listener for the current bean, set in both
		// modes.
		return convertView;
	}
}
