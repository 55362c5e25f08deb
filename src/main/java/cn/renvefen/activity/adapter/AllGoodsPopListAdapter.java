/*
 * Builds the rows of a popup selection list from PopBean items. Each row shows the bean's text, an
 * optional icon and a selected marker. The where string decides whether icons appear, and each
 * bean's check flag decides whether its marker shows.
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
import cn.renvefen.activity.bean.PopBean;

import java.util.List;

public class AllGoodsPopListAdapter extends BaseAdapter{
	Context context;
	List<PopBean> popBeans;
	String where;
	boolean showAll = false;
	public AllGoodsPopListAdapter(Context context, List<PopBean> popBeans,String where) {
		super();
		this.context = context;
		this.popBeans = popBeans;
		this.where = where;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the popup shows no rows instead of throwing.
		return popBeans == null ? 0 : popBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return popBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated every time; recycled views are not reused
		View cellView = LayoutInflater.from(context).inflate(R.layout.allgoodspoplistcell, null);
		AllGoodsPopHolder holder = new AllGoodsPopHolder(this);
		holder.nameText = (TextView) cellView.findViewById(R.id.allgoods_pop_text);
		holder.iconImage = (ImageView) cellView.findViewById(R.id.allgoods_pop_icon);
		holder.stateImage = (ImageView) cellView.findViewById(R.id.allgoods_popselect_iv);
		PopBean bean = popBeans.get(position);
		holder.nameText.setText(bean.getText());
		
		
		// The icon is shown only when where is "l", with the bean's image id as its background.
		// Any other value hides it as INVISIBLE, which still keeps its layout space so the text
		// stays aligned.
		if(where.equals("l")) {
			int id = bean.getImgId();
			holder.iconImage.setVisibility(View.VISIBLE);
			holder.iconImage.setBackgroundResource(id);
		} else {
			holder.iconImage.setVisibility(View.INVISIBLE);
		}
		
		// The marker follows isCheck on every bind, so changing a bean's check flag and refreshing
		// the list moves the marker.
		if(bean.isCheck()) {
			System.out.println("isCheck---------->"+position);
			holder.stateImage.setVisibility(View.VISIBLE);
		} else {
			holder.stateImage.setVisibility(View.INVISIBLE);
		}
		
		return cellView;
	}
	
	public void isShowAll(boolean showAll) {
		this.showAll = showAll;
	}
}
