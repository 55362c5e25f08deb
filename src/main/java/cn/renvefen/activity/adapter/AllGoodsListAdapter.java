/*
 * Backs a list of goods cells from a caller-owned GoodsBean list and reuses cell views through an
 * AllGoodsHolder stored as each view's tag. For one bean, getView fills the image, name, counts
 * and a progress bar, then attaches per-row listeners for adding to the cart and opening details.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.util.UrlCodec;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AllGoodsListAdapter extends BaseAdapter{
	Context context;
	List<GoodsBean> goodsBeans;

	public AllGoodsListAdapter(Context context, List<GoodsBean> goodsBeans) {
		super();
		this.context = context;
		this.goodsBeans = goodsBeans;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since size() is called on it directly.
		return goodsBeans.size();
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
		
		AllGoodsHolder holder = new AllGoodsHolder(this);
		if(convertView == null) {
			
			convertView = LayoutInflater.from(context).inflate(R.layout.allgoodscell, null);
			holder = new AllGoodsHolder(this);
			holder.alreadyJoinText = (TextView) convertView.findViewById(R.id.alreadyjoin);
			holder.nameText = (TextView) convertView.findViewById(R.id.good_name);
			holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_pic);
			holder.remainText = (TextView) convertView.findViewById(R.id.surplus);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.totalText = (TextView) convertView.findViewById(R.id.total);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.all_goods_progress_bar);
			holder.cartImage = (ImageView) convertView.findViewById(R.id.allgoodscart);
			// With the holder stored as the tag, a recycled convertView skips the findViewById
			// lookups on later calls.
			convertView.setTag(holder);
		} else {
			holder = (AllGoodsHolder) convertView.getTag();
		}
		
		GoodsBean bean = goodsBeans.get(position);
		
		
		ImageLoader.getInstance().displayImage( UrlCodec.resolveAbsoluteUrl( bean.getBaseUrl(),bean.getGoodsImg()), holder.goodsImage);
		holder.alreadyJoinText.setText(bean.getAlreadyJoin()+ "");
		holder.nameText.setText(bean.getGoodName());
		holder.priceText.setText(bean.getGoodPrice() + "");
		holder.remainText.setText((bean.getSurplus() ) +"");
		// The bar's maximum is the goods price and its progress is the join count, so a price of
		// 100 with 30 joined fills the bar 30 percent.
		holder.progressBar.setMax(bean.getGoodPrice());
		holder.progressBar.setProgress(bean.getAlreadyJoin());
		holder.totalText.setText(bean.getGoodPrice() + "");
		// Both listeners are replaced on every bind, so a recycled cell never acts on the bean or
		// position of the row it showed before.
		holder.cartImage.setOnClickListener(new AllGoodsAddToCartListener(AllGoodsListAdapter.this,bean));
		convertView.setOnClickListener(new AllGoodsDetailClickListener(AllGoodsListAdapter.this,position));
		return convertView;
	}

}
