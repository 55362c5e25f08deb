/*
 * Shopping-cart screen that shows either an empty-cart view or the list of items from
 * AppCache.loadCartItems. Its bottom button switches between settle and delete modes. Rows and
 * their selection flags are read by index through ShoppingCartAdapter's static
 * getShoppingCartBeans and getIsSelected. cartBeans is reloaded from AppCache, and deleting saves
 * what remains back there and updates the cart-count badge. Listener classes receive this fragment
 * and call its public methods.
 */
package cn.renvefen.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvefen.activity.MainActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.ShoppingCartAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.SettlementBean;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.widget.BadgeView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends Fragment{
	
	@ViewInject(R.id.shopping_cart_listview)
	ListView cartListView;
	@ViewInject(R.id.shoppingcart_edit)
	TextView editText;
	@ViewInject(R.id.shopping_cart_select_all_cb)
	CheckBox selectAllCheckBox;
	@ViewInject(R.id.shopping_cart_settlement_goods)
	TextView goodsCountText;
	@ViewInject(R.id.shopping_cart_settlement_money)
	TextView moneyText;
	@ViewInject(R.id.shopping_cart_not_null)
	RelativeLayout notNullLayout;
	@ViewInject(R.id.shopping_cart_null)
	LinearLayout nullLayout;
	@ViewInject(R.id.shopping_cart_go_shopping)
	Button goShoppingButton;
	@ViewInject(R.id.bottom_text1)
	LinearLayout bottomLayout1;
	@ViewInject(R.id.bottom_text2)
	LinearLayout bottomLayout2;
	@ViewInject(R.id.shopping_cart_go_settlement)
	Button settlementButton;
	@ViewInject(R.id.shoppingcart_search)
	ImageView searchView;
	
	List<ShoppingCartBean> cartBeans;
	ShoppingCartAdapter cartAdapter;
	//是否正在编辑
	public static boolean isEditNow = false;
	
	/**
	 * Loops up to the shorter of the selection list and the item list, skipping rows with an empty
	 * quantity. Selected rows with quantities "2" and "3" give totalNum 5, shown in moneyText as
	 * is, and selectedCount 2. A non-numeric quantity makes parseInt throw NumberFormatException.
	 */
	public void calculateGoodsSum(){
		int tempNum = 0;
		int totalNum = 0;
		int selectedCount = 0;
		List<ShoppingCartBean> shoppingCartBeans = ShoppingCartAdapter.getShoppingCartBeans();
		for(int i=0;i<ShoppingCartAdapter.getIsSelected().size()&&i!=shoppingCartBeans.size();i++){
			ShoppingCartBean cartBean = shoppingCartBeans.get(i);
			Log.d("test", "--shoppingcart--->"+shoppingCartBeans);
			if(ShoppingCartAdapter.getIsSelected().get(i)&&!cartBean.getGoodsNum().equals("")){
				tempNum = Integer.parseInt(cartBean.getGoodsNum());
				System.out.println("num-------------->"+tempNum);
				selectedCount++;
				totalNum += tempNum;
			}
		}
		moneyText.setText(""+totalNum);
		goodsCountText.setText(""+selectedCount);
	}
	
	/**
	 * Leaves edit mode by restoring the labels, both bottom rows and the white settle style that
	 * startEdit changed.
	 */
	public void completeEdit(){
		editText.setText("编辑");
		isEditNow = false;
		bottomLayout1.setVisibility(View.VISIBLE);
		bottomLayout2.setVisibility(View.VISIBLE);
		settlementButton.setText("结算");
		settlementButton.setBackgroundResource(R.drawable.shoppingcart_settlement_selector);
		settlementButton.setTextColor(Color.parseColor("#ffffff"));
	}
	
	/**
	 * Selected rows are collected first and removed afterwards with removeAll. Removing inside the
	 * index loop would shift later rows out of line with getIsSelected().
	 */
	public void delete(){
		// The rows, their quantities and the dialog deletes live in the adapter's list.
		cartBeans = ShoppingCartAdapter.getShoppingCartBeans();
		//把要删除的内容放入list中
		List<ShoppingCartBean> temp = new ArrayList<ShoppingCartBean>();
		for(int i=0;i<ShoppingCartAdapter.getIsSelected().size()&&i!=cartBeans.size();i++){
			ShoppingCartBean cartBean = cartBeans.get(i);
			if(ShoppingCartAdapter.getIsSelected().get(i)){
				temp.add(cartBean);
			}
		}
		cartBeans.removeAll(temp);
		AppCache.saveCartItems(getActivity(), cartBeans);
		Log.d("test", "shhppingCartBeans------>"+cartBeans.size());
		// Hands the shortened list back to ShoppingCartAdapter before the adapter is notified.
		ShoppingCartAdapter.initDate(cartBeans);
		
		cartAdapter.notifyDataSetChanged();
		// MainActivity's badge is used unless AllGoodsFragment also has one, which then takes its
		// place. With neither, no badge changes.
		BadgeView buyNumView = null;
		if(MainActivity.buyNumView!=null)
			buyNumView = MainActivity.buyNumView;
		if(AllGoodsFragment.buyNumView!=null)
			buyNumView = AllGoodsFragment.buyNumView;
		if(buyNumView!=null){
			// An empty cart hides the badge instead of showing 0.
			if(cartBeans.size()<=0){
				buyNumView.setVisibility(View.INVISIBLE);
			}else{
				buyNumView.setVisibility(View.VISIBLE);
				buyNumView.setText(cartBeans.size()+"");
			}
		}
		// Rebuilt as refreshUI does: an emptied cart shows the empty-cart view.
		hideShow();
		// Runs after hideShow may have built a new adapter, so every delete ends out of edit mode.
		completeEdit();
	}
	
	/**
	 * Builds one SettlementBean per selected row, in list order, with the quantity copied as text.
	 * Unlike calculateGoodsSum it loops over the whole item list, so getIsSelected() needs at
	 * least as many entries as there are items.
	 */
	public List<SettlementBean> getSettlementBean(){
		List<ShoppingCartBean> shoppingCartBeans = ShoppingCartAdapter.getShoppingCartBeans();
		List<SettlementBean> settlementBeans = new ArrayList<SettlementBean>();
		SettlementBean settlementBean = null;
		ShoppingCartBean shoppingCartBean = null;
		for(int i=0;i<shoppingCartBeans.size();i++){
			shoppingCartBean = shoppingCartBeans.get(i);
			if(ShoppingCartAdapter.getIsSelected().get(i)){
				settlementBean = new SettlementBean();
				settlementBean.setGoodsName(shoppingCartBean.getGoodsName());
				settlementBean.setGoodsImg(shoppingCartBean.getGoodsImg());
				settlementBean.setBaseUrl(shoppingCartBean.getBaseUrl());
				settlementBean.setCount(shoppingCartBean.getGoodsNum()+"");
				settlementBean.setStageId(shoppingCartBean.getStageId());
				settlementBeans.add(settlementBean);
			}
		}
		return settlementBeans;
	}
	
	/**
	 * With items, a new adapter over cartBeans replaces the old one, and initView re-attaches the
	 * listeners and recomputes the totals. With null or no items only the empty view shows.
	 */
	public void hideShow(){
		if(cartBeans!=null&&cartBeans.size()!=0){
			
			nullLayout.setVisibility(View.GONE);
			notNullLayout.setVisibility(View.VISIBLE);
			cartAdapter = new ShoppingCartAdapter(getActivity(), cartBeans, this);
			cartListView.setAdapter(cartAdapter);
			initView();
		}else {
			nullLayout.setVisibility(View.VISIBLE);
			notNullLayout.setVisibility(View.GONE);
			goShoppingButton.setOnClickListener(new CartTabClickListener(this));
		}
	}
	
	public void initData(){
		cartBeans = AppCache.loadCartItems(getActivity());
	}
	
	public void initView(){
		Log.d("test", "come------back----------initView------>");
		// Set again each time hideShow builds the list, replacing the earlier listeners.
		selectAllCheckBox.setOnCheckedChangeListener(new CartSelectAllListener(this));
		editText.setOnClickListener(new CartEditToggleListener(this));
		settlementButton.setOnClickListener(new CartDeleteOrSettleListener(this));
		myNotifyDataChanged();
	}

	/**
	 * Only recomputes the totals; the list adapter is not notified here.
	 */
	public void myNotifyDataChanged() {  
		calculateGoodsSum();
	}  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shopppintcart_fragment, null);
		ViewUtils.inject(this,view);
		// Must run before hideShow, which reads cartBeans.
		initData();
		hideShow();
		// Android calls CartSelectAllListener only on a change, so this fires it only if the box
		// was unchecked.
		selectAllCheckBox.setChecked(true);
		// Reloads cartBeans from AppCache, so the items are read twice during creation.
		onViewResume();
		searchView.setOnClickListener(new CartSearchClickListener(this));
		return view;
	}
	/**
	 * 刷新ui
	 */
	public void refreshUI(){
		// Rebuilds from the current cartBeans without reloading them from AppCache.
		hideShow();
	}
	public void onViewStop() {  
        
    }
	/**
	 * Reloads cartBeans and, for a non-empty cart, notifies the existing adapter and sets the
	 * badge count. No new adapter is built here, and an empty cart leaves the screen and badge as
	 * they were.
	 */
	public void onViewResume(){
		//将所有的选项框全部选中
		selectAllCheckBox.setChecked(true);
		cartBeans = AppCache.loadCartItems(getActivity());
		if(cartBeans!=null&&cartBeans.size()>0){
			Log.d("test", "size-->"+cartBeans.size());
			if(cartAdapter!=null)
				cartAdapter.notifyDataSetChanged();
			BadgeView buyNumView = null;
			if(MainActivity.buyNumView!=null)
				buyNumView = MainActivity.buyNumView;
			if(AllGoodsFragment.buyNumView!=null)
				buyNumView = AllGoodsFragment.buyNumView;
			if(buyNumView!=null){
				if(cartBeans.size()<=0){
					buyNumView.setVisibility(View.INVISIBLE);
				}else{
					buyNumView.setVisibility(View.VISIBLE);
					buyNumView.setText(cartBeans.size()+"");
					Log.d("test", "------setBuyView-");
				}
			}
		}
	}
	
	/**
	 * Enters edit mode: the bottom rows hide, the button becomes a black-text delete button, and
	 * the static isEditNow is set true until completeEdit clears it.
	 */
	public void startEdit(){
		editText.setText("完成编辑");
		bottomLayout1.setVisibility(View.GONE);
		bottomLayout2.setVisibility(View.GONE);
		settlementButton.setText("删除");
		settlementButton.setBackgroundResource(R.drawable.shopping_cart_delete_select);
		settlementButton.setTextColor(Color.parseColor("#000000"));
		isEditNow = true;
	}
}
