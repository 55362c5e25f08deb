/*
 * Binds goods beans to rows of published results, showing stage and name, price, winner and the
 * goods image, with views cached in a holder on each row's tag.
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
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.util.UrlCodec;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MoreNewPublishAdapter extends BaseAdapter{
	Context context;
	List<GoodsBean> goodsBeans;
	public MoreNewPublishAdapter(Context context,List<GoodsBean> goodsBeans){
		this.context = context;
		this.goodsBeans = goodsBeans;
	}
	@Override
	public int getCount() {
		// Null and empty lists both give zero rows; getItem still needs a non-null list.
		return goodsBeans != null&& goodsBeans.size()!=0 ? goodsBeans.size():0;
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
		MoreNewPublishHolder holder ;
		// Only a new row is inflated; a recycled row reuses its holder, and all four views are
		// rewritten below on every bind.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.morenewpublishcell, null);
			holder = new MoreNewPublishHolder(this);
			holder.goodsNameText = ((TextView) convertView.findViewById(R.id.morenewpublish_goodsname));
			holder.priceText = ((TextView) convertView.findViewById(R.id.morenewpublish_price));
			holder.goodsImage = ((ImageView) convertView.findViewById(R.id.morenuewpublish_img));
			holder.winnerText = ((TextView) convertView.findViewById(R.id.morenewpublish_winner));
			convertView.setTag(holder);
		}else{
			holder = (MoreNewPublishHolder) convertView.getTag();
		}
		GoodsBean bean = goodsBeans.get(position);
		holder.goodsNameText.setText("(第"+bean.getGoodsStageNum()+"期)"+bean.getGoodName());
		// A price of 99 shows as "价值：99元", and a winner W as "恭喜W获得".
		holder.priceText.setText("价值："+bean.getGoodPrice()+"元");
		holder.winnerText.setText("恭喜"+bean.getWinner()+"获得");
		// The image URL is built from the bean's base URL plus its image path before the loader
		// fetches it.
		ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(bean.getBaseUrl(), bean.getGoodsImg()), holder.goodsImage);
		return convertView;
	}

}
