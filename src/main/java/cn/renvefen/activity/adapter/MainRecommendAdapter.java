/*
 * Binds goods beans to list rows showing stage and name, joined count, remaining count, purchase
 * limit and a progress bar, reusing rows through a holder stored on each row's tag. Each bind
 * attaches fresh listeners built from this adapter: one on the join button carrying the bean, and
 * one on the whole row carrying the position.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.util.UrlCodec;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainRecommendAdapter extends BaseAdapter{
	
	ProgressBar progressBar;
	Handler mHandler;
	Context context;
	List<GoodsBean> goodsBeans;
	/**
	 * The list reference is stored as given, so changes the caller makes to that list show here
	 * after the list view is refreshed.
	 */
	public MainRecommendAdapter(Context context, List<GoodsBean> goodsBeans,Handler mHandler,ProgressBar progressBar){
		this.progressBar = progressBar;
		this.context = context;
		this.goodsBeans = goodsBeans;
		this.mHandler = mHandler;
	}
	@Override
	public int getCount() {
		// Null and empty lists both report zero rows.
		return goodsBeans != null && goodsBeans.size()!=0? goodsBeans.size():0;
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
		MainRecommendHolder holder;
		// The first use of a row inflates the cell and caches its views in a holder on the tag;
		// recycled rows take the holder back, so every view below must be set on every bind.
		if(convertView == null){
			holder = new MainRecommendHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.mainrecommendcell, null);
			holder.alreadyJoinText = ((TextView) convertView.findViewById(R.id.main_recommend_alreadyjoin));
			holder.joinNowButton =((Button) convertView.findViewById(R.id.get_rightnow_btn));//立即参与btn
			holder.goodsNameText = ((TextView) convertView.findViewById(R.id.mainrecommend_goodsname));
			holder.goodsImage = ((ImageView) convertView.findViewById(R.id.mainrecommend_img));
			holder.limitNumText = ((TextView) convertView.findViewById(R.id.limitnum));
			holder.surplusText = ((TextView) convertView.findViewById(R.id.main_recommend_surplus));
			holder.progressBar = ((ProgressBar) convertView.findViewById(R.id.main_recommend_cell_progress_bar));
			convertView.setTag(holder);
		}else{
			holder = (MainRecommendHolder) convertView.getTag();
		}
		GoodsBean bean = goodsBeans.get(position);
		holder.alreadyJoinText.setText(bean.getAlreadyJoin()+"");
		// For stage 12 and name "Phone" the title reads "(第12期)Phone".
		holder.goodsNameText.setText("(第"+bean.getGoodsStageNum()+"期)"+bean.getGoodName());
		// A limit of zero or less hides the limit text; INVISIBLE, unlike GONE, keeps its space in
		// the layout.
		if(bean.getLimitNum()<=0){
			holder.limitNumText.setVisibility(View.INVISIBLE);
		}else{
			holder.limitNumText.setVisibility(View.VISIBLE);
			holder.limitNumText.setText("每个ID限购"+bean.getLimitNum()+"人次");
		}
		holder.surplusText.setText(bean.getSurplus()+"");
		// The bar is scaled by price: price 100 with 40 joined fills it to 40 of 100.
		holder.progressBar.setMax(bean.getGoodPrice());
		holder.progressBar.setProgress(bean.getAlreadyJoin());
		ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(bean.getBaseUrl(), bean.getGoodsImg()), holder.goodsImage);
		// Listeners are replaced on each bind, so a recycled row never acts on the bean it showed
		// before.
		holder.joinNowButton.setOnClickListener(new MainRecommendAddToCartListener(this,bean));
		//item事件处理
		convertView.setOnClickListener(new MainRecommendDetailClickListener(this,position));
		return convertView;
	}

	

}
