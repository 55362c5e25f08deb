/*
 * Binds shopping cart beans to rows with a checkbox, quantity field and add, reduce and delete
 * controls, each wired to a listener holding this adapter and the row position. The cart list and
 * the position-keyed selection map are static, so every instance shares them. Each constructor or
 * initDate call replaces the list and resets every entry to selected. delete removes a bean, saves
 * the cart, rebuilds the selection, refreshes this list and the owning fragment, then updates the
 * cart badge.
 */
package cn.renvefen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvefen.activity.MainActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.fragment.AllGoodsFragment;
import cn.renvefen.activity.fragment.ShoppingCartFragment;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.widget.BadgeView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
	Context context;
	/**
	 * Static and shared by all instances; the last constructor or initDate call decides which list
	 * the rows and listeners see.
	 */
	static List<ShoppingCartBean> shoppingCartBeans;
	// 用于记录每个商品的选中状态
	private static HashMap<Integer, Boolean> isSelected;
	int selectPosition;
	public static int position = -1;
	public static int shoppingCartFlag = 0xff;
	public boolean quantityButtonPressed = false;
	String beforString = "1";

	public ShoppingCartFragment shoppingCartFragment;

	public ShoppingCartAdapter(Context context,
			List<ShoppingCartBean> shoppingCartBeans,
			ShoppingCartFragment shoppingCartFragment) {
		this.context = context;
		ShoppingCartAdapter.shoppingCartBeans = shoppingCartBeans;
		this.shoppingCartFragment = shoppingCartFragment;
		// The map must exist before initDate runs, since initDate clears it.
		isSelected = new HashMap<Integer, Boolean>();
		// 初始化数据
		initDate(shoppingCartBeans);
	}

	/**
	 * Returns the live shared map, so changes made through it are what getView reads.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static List<ShoppingCartBean> getShoppingCartBeans() {
		return shoppingCartBeans;
	}

	/**
	 * Rebinds the static list, then marks indexes 0 to size-1 as selected both in the map and on
	 * each bean; for three beans the map becomes {0:true, 1:true, 2:true}. The map is keyed by
	 * position, so it has to be rebuilt after the list changes.
	 */
	public static void initDate(List<ShoppingCartBean> shoppingCartBeans) {
		ShoppingCartAdapter.shoppingCartBeans = shoppingCartBeans;
		isSelected.clear();
		for (int i = 0; i < shoppingCartBeans.size(); i++) {
			getIsSelected().put(i, true);
			shoppingCartBeans.get(i).setChecked(true);
		}
	}

	/**
	 * Replaces the shared map outright; getView later reads an entry for every position, so the
	 * new map needs one for each.
	 */
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		ShoppingCartAdapter.isSelected = isSelected;
	}

	/**
	 * Removes the bean, saves the remaining cart, refreshes the list and its totals, then updates
	 * the badge count.
	 */
	public void delete(ShoppingCartBean bean) {
		// 点击删除按钮执行删除方法
		shoppingCartBeans.remove(bean);
		AppCache.saveCartItems(context, shoppingCartBeans);
		// As the edit-mode delete does, every remaining row is selected again and the totals
		// recounted.
		initDate(shoppingCartBeans);
		notifyDataSetChanged();
		shoppingCartFragment.myNotifyDataChanged();
		// 查找控件显示个数
		BadgeView view = null;
		// When both badge views exist, the all-goods one, checked second, is the one updated.
		if (MainActivity.buyNumView != null) {
			view = MainActivity.buyNumView;
		}
		if (AllGoodsFragment.buyNumView != null) {
			view = AllGoodsFragment.buyNumView;
		}
		if (view != null) {
			// An empty cart hides the badge; otherwise it shows the count, for example "2" for two
			// remaining items.
			if (shoppingCartBeans.size() <= 0) {
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
				view.setText(shoppingCartBeans.size() + "");
			}
		}

	}

	@Override
	public int getCount() {
		return shoppingCartBeans == null ? 0 : shoppingCartBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return shoppingCartBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell and holder are made on every call, ignoring convertView, so each row's
		// EditText is fresh and the text watcher added below never builds up on a reused field.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.shopping_cart_cell, null);
		// The holder is tagged onto the view and passed, with the position, to the checkbox,
		// reduce and add listeners, so they can read and change this row's views.
		ShoppingCartHolder holder = new ShoppingCartHolder(this);
		// 购物车中商品内容
		holder.goodsNameText = ((TextView) convertView
				.findViewById(R.id.shopping_cart_cell_goods_name));
		holder.quantityEdit = ((EditText) convertView
				.findViewById(R.id.shopping_cart_cell_goods_num_et));
		holder.goodsImage = ((ImageView) convertView
				.findViewById(R.id.shopping_cart_cell_goods_img));
		holder.addButton = ((ImageView) convertView
				.findViewById(R.id.shopping_cart_cell_goods_add));
		holder.reduceButton = ((ImageView) convertView
				.findViewById(R.id.shopping_cart_cell_goods_reduce));
		holder.checkBox = ((CheckBox) convertView
				.findViewById(R.id.shopping_cart_cell_select_cb));
		holder.deleteButton = ((ImageView) convertView.findViewById(R.id.shopping_delete));
		holder.limitText = ((TextView) convertView
				.findViewById(R.id.shopping_cart_cell_goods_limit));
		convertView.setTag(holder);
		holder.goodsNameText.setText("(第" + shoppingCartBeans.get(position).getGoodsStageNum()
				+ "期)" + shoppingCartBeans.get(position).getGoodsName());
		holder.quantityEdit.setText(shoppingCartBeans.get(position).getGoodsNum());
		// Unboxes the map entry for this position, which initDate creates for every index.
		holder.checkBox.setChecked(getIsSelected().get(position));
		// The limit text is hidden on every row.
		holder.limitText.setVisibility(View.INVISIBLE);
		ImageLoader.getInstance().displayImage(
				UrlCodec.resolveAbsoluteUrl(shoppingCartBeans.get(position).getBaseUrl(), shoppingCartBeans.get(position).getGoodsImg()), holder.goodsImage);
		// 购物车商品选择checkbox处理
		holder.checkBox.setOnClickListener(new ShoppingCartCheckListener(
				ShoppingCartAdapter.this, position, holder));
		// 购物车删除处理
		holder.deleteButton.setOnClickListener(new ShoppingCartDialogListener(
				ShoppingCartAdapter.this, position));
		// 减号处理
		holder.reduceButton.setOnClickListener(new ShoppingCartReduceListener(
				ShoppingCartAdapter.this, position, holder));
		// 加号处理
		holder.addButton.setOnClickListener(new ShoppingCartQuantityIncrementListener(
				ShoppingCartAdapter.this, position, holder));
		// 为每个et添加触摸事件
		holder.quantityEdit.setOnTouchListener(new ShoppingCartItemTouchListener(ShoppingCartAdapter.this, position));
		holder.quantityEdit
				.addTextChangedListener(new ShoppingCartQuantityTextWatcher(
						ShoppingCartAdapter.this, position));
		return convertView;
	}
}
