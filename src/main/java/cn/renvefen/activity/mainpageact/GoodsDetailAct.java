/*
 * Shows one goods item passed in the intent extra "gb": its price, join progress, latest winners
 * and the logged-in user's lucky codes. It also adds the item to the cached shopping cart.
 * onCreate must run initData before initView, because initView and every later action read the
 * goods field. initView fills the fixed texts and starts the latest-winner fetch, and the
 * lucky-code grid is built afterwards from the cached user. Button handlers either show loadingBar
 * and pass a callback to a TaskLauncher fetch, or edit the cart list from AppCache and save it
 * back.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.MainActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.LatestWinnerAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.widget.MyGridView;
import cn.renvefen.activity.widget.MyListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailAct extends BaseActivity {
	@ViewInject(R.id.goods_detail_progress)
	ProgressBar loadingBar;
	
	@ViewInject(R.id.goods_detail_img)
	ImageView goodsImage;
	
	@ViewInject(R.id.goods_detail_name)
	TextView nameText;
	
	@ViewInject(R.id.goods_detail_xiangoutv)
	TextView limitText;
	
	@ViewInject(R.id.goods_detail_progress_bar)
	ProgressBar progressBar;
	
	@ViewInject(R.id.goods_detail_price)
	TextView priceText;
	
	@ViewInject(R.id.goods_detail_surplus)
	TextView surplusText;
	
	@ViewInject(R.id.goods_detail_alreadyjoin) 
	TextView alreadyJoinText;
	
	@ViewInject(R.id.goods_detail_total)
	TextView totalText;
	
	@ViewInject(R.id.goods_detail_latest_winner)
	MyListView latestWinnerList;
	
	@ViewInject(R.id.goods_detail_buy_log_layout)
	LinearLayout buyLogLayout;
	
	@ViewInject(R.id.goods_detail_buylog_layout)
	LinearLayout buyLogMoreLayout;
	
	@ViewInject(R.id.goods_detail_none_layout)
	LinearLayout noBuyLogLayout;
	
	@ViewInject(R.id.goodsdetail_shou_buy_more)
	LinearLayout buyMoreLayout;
	
	LatestWinnerAdapter latestWinnerAdapter;
	
	GoodsBean goods;
	
	// get the current user information and check the login status
	UserBean user;
	
	boolean showingAllCodes;
	
	@ViewInject(R.id.goods_detail_scrollview)
	ScrollView scrollView;
	
	/**
	 * Cart list reloaded from AppCache on each addShoppingCart call, edited in place, then saved
	 * back.
	 */
	List<ShoppingCartBean> cartItems;
	
	/**
	 * Holds a new cart entry between being built and being appended. It is reset to null after
	 * appending, so a later call that only bumps a count adds nothing.
	 */
	ShoppingCartBean pendingCartItem;
	
	MyGridView luckyCodeGrid;
	
	ListAdapter luckyCodeAdapter;
	
	public int GETALLCODESUCCESS = 14;
	
	public int GETALLCODEFAIL = 15;
	
	public int GETIMGTEXTSUCCESS = 16;
	
	public int GETIMGTEXTFAIL = 17;
	
	public int GET_LATEST_WINNER_SUCCESS = 18;
	
	public int GET_LATEST_WINNER_FAIL = 19;
	
	public int GET_MY_BUY_LIST_SUCCESS = 20;
	
	public int GET_MY_BUY_LIST_FAIL = 21;

	Handler handler = new GoodsDetailHandler(this);
	
	/**
	 * add item to cartItems
	 * @param view
	 */
	public void addShoppingCart(View view) {
		// get cartItems from the cache
		cartItems = AppCache.loadCartItems(this);
		
		// cartItems is null
		if (cartItems == null) {
			// A missing cart is saved as empty right away, then saved again below with the new
			// entry.
			cartItems = new ArrayList<ShoppingCartBean>();
			AppCache.saveCartItems(this, cartItems);
		}
		
		if (cartItems.size() != 0) {
			// cartItems is not null, and then check whether cartItems exists this item
			for (int i = 0; i < cartItems.size(); i++) {
				// Matches by goods id. The first match gets its count incremented and ends the
				// loop, so any duplicate entry further on stays untouched.
				if (goods.getGoodId().equals(cartItems.get(i).getGoodsId())) {
					// if cartItems exists this item, then add the number of this item in cartItems
					int num = Integer.parseInt(cartItems.get(i).getGoodsNum());
					// Counts are stored as strings: "3" is parsed, becomes 4 and is written back
					// as "4".
					num ++;
					cartItems.get(i).setGoodsNum(num + "");
					
					Toast.makeText(this, "+1", Toast.LENGTH_SHORT).show();
					
					break;
				} else {
					
					// cartItems is not exists this item, then check the end of items has been checked
					if (i == cartItems.size() - 1) {
						// cartItems doesn't exists this item
						ShoppingCartBean bean = new ShoppingCartBean();
						// Only reached when no earlier index matched, once the last index has been
						// checked. With two unrelated items in the cart, i reaches 1 and the new
						// entry gets id 3 (size 2 plus 1).
						bean.setChecked(false);
						bean.setGoodsId(goods.getGoodId() + "");
						bean.setGoodsImg(goods.getGoodsImg() + "");
						bean.setBaseUrl(goods.getBaseUrl());
						bean.setGoodsName(goods.getGoodName());
						bean.setGoodsStageNum(goods.getGoodsStageNum() + "");
						bean.setGoodsNum("1");
						bean.setId(cartItems.size() + 1);
						bean.setStageId(goods.getStageId());
						
						// add it 
						pendingCartItem = bean;
						
						break;
					}
					
				}
			}
			
		} else {
			
			// cartItems is not exists this item
			ShoppingCartBean bean = new ShoppingCartBean();
			bean.setChecked(false);
			bean.setGoodsImg(goods.getGoodsImg() + "");
			bean.setBaseUrl(goods.getBaseUrl());
			bean.setGoodsName(goods.getGoodName());
			bean.setGoodsStageNum(goods.getGoodsStageNum() + "");
			bean.setStageId(goods.getStageId());
			bean.setGoodsNum("1");
			bean.setGoodsId(goods.getGoodId() + "");
			// The first entry of an empty cart gets id 0, while later new entries get the cart
			// size plus 1.
			bean.setId(0);
			
			pendingCartItem = bean;
			
		}
		
		// add the item to cartItems
		if (pendingCartItem != null) {
			cartItems.add(pendingCartItem);
			pendingCartItem = null;
		}
		AppCache.saveCartItems(this, cartItems);
		
		// This toast shows in both cases, right after the "+1" toast when a count was bumped.
		Toast.makeText(getBaseContext(), "已添加", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Requests all participant records for the goods' current stage id; AllCodeCallback receives
	 * the result.
	 */
	public void allKCodeClick(View view) {
		loadingBar.setVisibility(View.VISIBLE);
		
		// get all user data in each goods
		TaskLauncher.fetchUser(new AllCodeCallback(this), goods.getStageId());
	}
	
	/**
	 * check the history stage
	 * @param view
	 */
	public void checkHistory(View view) {
		// The intent is created here but not started. It goes to GoodsDetailIntentCallback along
		// with the request for page 1 of 50 stages, and ChoosePeriodAct continues from page 2.
		Intent intent = new Intent(this, ChoosePeriodAct.class);
		loadingBar.setVisibility(View.VISIBLE);
		// get all stage in each goods
		TaskLauncher.loadStageList(new GoodsDetailIntentCallback(this, intent), 50, 1, Long.parseLong(goods.getGoodId()));
	}
	
	/**
	 * get data of buy log
	 * @param codes
	 * @return
	 */
	public List<Map<String, String>> getMyList(List<String> codes) {
		// Wraps each code in a one-entry map under key "Name", the key the SimpleAdapters in
		// initMyBuyLog bind to cell_code_tv; an empty list gives an empty result.
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for (int i = 0; i < codes.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			
			map.put("Name", codes.get(i));
			data.add(map);
		}
		
		return data;
	}
	
	public void goShoppingCart(View view) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(123);
		startActivity(intent);
	}
	
	public void imgTextDetail(View view) {
		loadingBar.setVisibility(View.VISIBLE);
		// get the image text detail data
		TaskLauncher.fetchImgText(new ImgTextCallback(this), goods.getGoodId());
	}
	
	@Override
	public void initData() {
		super.initData();
		
		// Reads the goods passed as a Serializable under key "gb"; initView and every click
		// handler need it set.
		goods = (GoodsBean) getIntent().getSerializableExtra("gb");
	}
	
	/**
	 * initiate buy log
	 */
	public void initMyBuyLog() {
		// Reloads the user on each call and keeps it in the user field. A null user, or any login
		// state other than "true", shows the empty-log layout.
		user = AppCache.loadUser(this);
		
		if (user != null && user.getLoginState().equals("true")) {
			// goods has bought
			List<String> luckyCodes = goods.getLuckyCodes();
			if (luckyCodes != null && luckyCodes.size() > 0) {
				buyMoreLayout.setVisibility(View.VISIBLE);
				noBuyLogLayout.setVisibility(View.GONE);
				
				// With more than 4 codes only the first four are shown (for example, 6 codes show
				// codes 0-3), and the more-button listener gets both the preview and the full
				// list. With 1 to 4 codes the whole list is shown and the more button is hidden.
				if (luckyCodes.size() > 4) {
					List<String> previewCodes = luckyCodes.subList(0, 4);
					
					//initiate listener of lookMore button
					buyLogMoreLayout.setVisibility(View.VISIBLE);
					buyLogMoreLayout.setOnClickListener(new CodeToggleClickListener(this, previewCodes, luckyCodes));
					
					// can be shown in previewCodes
					luckyCodeGrid = new MyGridView(this);
		    		// Each call creates a new grid and appends it to buyLogLayout; it has four
		    		// columns and is disabled, so its cells do not respond to touch.
		    		luckyCodeAdapter = new SimpleAdapter(this, getMyList(previewCodes), R.layout.code_cell, new String[] {"Name"}, new int[] {R.id.cell_code_tv});
		    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    		params.topMargin = 5;
		    		params.leftMargin = 5;
		    		luckyCodeGrid.setLayoutParams(params);
		    		luckyCodeGrid.setAdapter(luckyCodeAdapter);
		    		luckyCodeGrid.setNumColumns(4);
		    		luckyCodeGrid.setEnabled(false);
		    		luckyCodeGrid.setClipChildren(false);
		    		buyLogLayout.addView(luckyCodeGrid);
		    		buyLogLayout.setVisibility(View.VISIBLE);
				} else {
					
					buyLogMoreLayout.setVisibility(View.GONE);
					
					// can be shown in luckyCodes
					luckyCodeGrid = new MyGridView(this);
		    		luckyCodeAdapter = new SimpleAdapter(this, getMyList(luckyCodes), R.layout.code_cell, new String[] {"Name"}, new int[] {R.id.cell_code_tv});
		    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    		params.topMargin = 5;
		    		params.leftMargin = 5;
		    		luckyCodeGrid.setLayoutParams(params);
		    		luckyCodeGrid.setAdapter(luckyCodeAdapter);
		    		luckyCodeGrid.setNumColumns(4);
		    		luckyCodeGrid.setEnabled(false);
		    		luckyCodeGrid.setClipChildren(false);
		    		buyLogLayout.addView(luckyCodeGrid);
		    		buyLogLayout.setVisibility(View.VISIBLE);
				}
			} else {
				buyMoreLayout.setVisibility(View.GONE);
				noBuyLogLayout.setVisibility(View.VISIBLE);
			}
		} else {
			// the user is not logged in
			buyMoreLayout.setVisibility(View.GONE);
			noBuyLogLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void initView() {		
		ImageLoader.getInstance().displayImage(UrlCodec.resolveAbsoluteUrl(goods.getBaseUrl(), goods.getGoodsImg()), goodsImage);
		
		// Price and joined count pass through string concatenation and Integer.parseInt, so both
		// must be whole numbers in int range. The bar fills as the joined count nears the price;
		// for example, 30 joined of 100 shows 30 percent.
		progressBar.setMax(Integer.parseInt(goods.getGoodPrice() + ""));
		
		nameText.setText("(第" + goods.getGoodsStageNum() + "期)" + goods.getGoodName());
		priceText.setText("价值：" + goods.getGoodPrice() + "元");
		surplusText.setText(goods.getSurplus() + "");
		// A limit of zero or less hides the label but keeps its space, since it is INVISIBLE
		// rather than GONE.
		if (goods.getLimitNum() <= 0) {
			limitText.setVisibility(View.INVISIBLE);
		} else {
			limitText.setText("限购" + goods.getLimitNum() + "人次");
		}
		totalText.setText("" + goods.getGoodPrice());
		progressBar.setProgress(Integer.parseInt(goods.getAlreadyJoin() + ""));
		alreadyJoinText.setText(goods.getAlreadyJoin() + "");
		
		// The spinner is shown before the latest-winner fetch, and LatestWinnerCallback receives
		// the result.
		loadingBar.setVisibility(View.VISIBLE);
		// get the data of the latest winners
		TaskLauncher.fetchLatestWinner(new LatestWinnerCallback(this), goods.getGoodId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail);
		ViewUtils.inject(this);
		
		initData();
		
		initView();
		
		// go to top of activity
		scrollView.smoothScrollTo(0, 0);
		
		// Needs goods already read by initData and the views injected above.
		initMyBuyLog();
	}
	
	/**
	 * Same add-or-increment steps as addShoppingCart, but with a local pendingItem and no toasts;
	 * afterwards it opens MainActivity.
	 */
	public void toSettlementAct(View view) {
		// get cartItems from the cache
		List<ShoppingCartBean> items = AppCache.loadCartItems(this);
		
		// cartItems is null
		if (items == null) {
			items = new ArrayList<ShoppingCartBean>();
			AppCache.saveCartItems(this, items);
		}
		
		// Local rather than the pendingCartItem field, so it starts as null on every call and
		// needs no reset.
		ShoppingCartBean pendingItem = null;
		
		if (items.size() != 0) {
			// cartItems is not null, and then check whether cartItems exists this item
			for (int i = 0; i < items.size(); i++) {
				// A match only bumps the stored count ("1" becomes "2", for example) and leaves
				// pendingItem null, so nothing is appended.
				if (goods.getGoodId().equals(items.get(i).getGoodsId())) {
					// if cartItems exists this item, then add the number of this item in cartItems
					int num = Integer.parseInt(items.get(i).getGoodsNum());
					num ++;
					items.get(i).setGoodsNum(num + "");
					
					break;
				} else {
					
					// cartItems is not exists this item, then check the end of items has been checked
					if (i == items.size() - 1) {
						// cartItems doesn't exists this item
						ShoppingCartBean bean = new ShoppingCartBean();
						bean.setChecked(false);
						bean.setGoodsId(goods.getGoodId() + "");
						bean.setGoodsImg(goods.getGoodsImg() + "");
						bean.setBaseUrl(goods.getBaseUrl());
						bean.setGoodsName(goods.getGoodName());
						bean.setGoodsStageNum(goods.getGoodsStageNum() + "");
						bean.setGoodsNum("1");
						bean.setId(items.size() + 1);
						bean.setStageId(goods.getStageId());
						
						// add it 
						pendingItem = bean;
						
						break;
					}
					
				}
			}
			
		} else {
			
			// cartItems is not exists this item
			ShoppingCartBean bean = new ShoppingCartBean();
			bean.setChecked(false);
			bean.setGoodsImg(goods.getGoodsImg() + "");
			bean.setBaseUrl(goods.getBaseUrl());
			bean.setGoodsName(goods.getGoodName());
			bean.setGoodsStageNum(goods.getGoodsStageNum() + "");
			bean.setStageId(goods.getStageId());
			bean.setGoodsNum("1");
			bean.setGoodsId(goods.getGoodId() + "");
			bean.setId(0);
			
			pendingItem = bean;
			
		}
		
		// add the item to cartItems
		if (pendingItem != null) {
			items.add(pendingItem);
		}
		AppCache.saveCartItems(this, items);
		
		// go to the main view
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(58);
		startActivity(intent);
	}

}
