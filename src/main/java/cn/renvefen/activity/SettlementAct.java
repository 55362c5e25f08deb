/*
 * Checkout screen for the purchase records passed in the intent. It sums item counts into the
 * total, builds the stage and count strings for the order, and loads the signed-in user's voucher
 * balance. It wires the voucher and payment checkboxes so that one online method stays selected.
 * Payment outcomes come back through initOverInter, and a later resume prunes bought items from
 * the saved cart when clearSho is set.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.adapter.SettlementGoodsAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.SettlementBean;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.widget.MyDialog;
import cn.renvefen.activity.widget.MyListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class SettlementAct extends BaseActivity implements OnInitOverListener{
	
	/**
	 * Static flag checked in onResume. When set, cart entries that share a stage with a settled
	 * item are removed.
	 */
	public static boolean clearSho = false;
	//商品listView以及它的适配器
	@ViewInject(R.id.settlement_goods_list)
	MyListView goodsListView;
	SettlementGoodsAdapter goodsAdapter;
	//一元劵余额
	@ViewInject(R.id.settlement_sum)
	TextView sumTextView;
	//实付金额
	@ViewInject(R.id.settlement_total_money_tv)
	TextView totalMoneyTextView;
	//使用一元劵
	@ViewInject(R.id.settlement_pay_use_quan)
	CheckBox useQuanCheckBox;
	//需要支付的一元劵
	@ViewInject(R.id.settlement_need_money_tv)
	TextView needMoneyTextView;
	//支付方式：支付宝
	@ViewInject(R.id.settlement_pay_ali)
	CheckBox aliPayCheckBox;
	//支付方式：微信支付
	@ViewInject(R.id.settlement_pay_weixin)
	CheckBox weixinCheckBox;
	//支付方式：百度钱包
	@ViewInject(R.id.settlement_pay_baidu)
	CheckBox baiduCheckBox;
	//提交订单按钮
	@ViewInject(R.id.settlement_submit_btn)
	Button submitButton;
	
	@ViewInject(R.id.settlement_load_more_layout)
	LinearLayout loadMoreLayout;
	@ViewInject(R.id.settlement_loadmore_img)
	ImageView loadMoreImage;
	
	@ViewInject(R.id.settlement_progress)
	ProgressBar progressBar;
	MyDialog dialog;
	
	@ViewInject(R.id.need_net_pay_layout)
	LinearLayout needNetPayLayout;
	@ViewInject(R.id.settlement_net_pay_money_tv)
	TextView netPayMoneyTextView;
	
	//商品集合、商品的数量集合、订单号、阶段id集合
	List<SettlementBean> settlementBeans;
	Intent intent;
	String orderNo;
	String stageIds;
	String goodsCounts;
	int payMode;
	boolean payByBalance;
	//总价
	int totalPrice = 0;
	//一元劵数量
	int balance;
	//是否展开全部商品
	boolean showAllGoods = false;
	//用户信息
	UserBean user;
	Handler handler = new SettlementHandler(this);
	String primaryLabel = "一元PK商品消费";
	String secondaryLabel = "一元PK商品消费";
	//结算的类型
	int settlementType;
	/**
	 * Message codes for the handler built on this activity.
	 */
	int msgBalanceLoaded = 0;
	int msgBalanceFail = 1;
	int msgOrderCreated = 2;
	int msgOrderFail = 3;
	int msgPaySuccess = 4;
	int msgPayFail = 5;
	/**
	 * Payment mode codes as fixed numbers. Their order of declaration does not match their values.
	 */
	int modeBalance = 0;
	int modeWeixin = 1;
	int modeBaidu = 5;
	int modeAliPay = 2;
	int modeBalanceAliPay = 3;
	int modeBalanceWeixin = 4;
	int modeBalanceBaidu = 6;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settlementact);
		ViewUtils.inject(this);
		initData();
		initView();
	}
	
	@Override
	public void initData() {
		super.initData();
		intent = getIntent();
		// The settlement type travels in the intent's flags, not in an extra. calculateSum and
		// initStageListAndNumList both need settlementBeans read first.
		settlementBeans = (List<SettlementBean>) intent.getSerializableExtra("sb");
		settlementType = intent.getFlags();
		calculateSum();
		initStageListAndNumList();
		// Without a signed-in user, the password login screen opens for a result and
		// onActivityResult later loads the balance. Otherwise the balance request starts at once.
		user = AppCache.loadUser(this);
		if (user==null||!user.getLoginState().equals("true")) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			startActivityForResult(new Intent(this,PassWordGolognAct.class), 0);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.fetchPersonalData(this, new BalanceCallback(this),user.getUserId(),user.getLoginState());
		}
	}
	
	public void initStageListAndNumList() {
		// Type 2 sends only the first item's stage with count "1". Type 3 joins every stage and
		// count with a trailing comma: stages A and B with counts 2 and 3 give "A,B," and "2,3,".
		// Any other type leaves both null.
		if (settlementType==2) {
			stageIds = settlementBeans.get(0).getStageId();
			goodsCounts = "1";
		}else if (settlementType==3) {
			stageIds = "";
			goodsCounts = "";
			for (int i = 0; i < settlementBeans.size(); i++) {
				stageIds = stageIds + settlementBeans.get(i).getStageId()+",";
				goodsCounts = goodsCounts + settlementBeans.get(i).getCount()+",";
			}
		}
	}
	
	@Override
	public void initView() { 
		super.initView();
		submitButton.setClickable(false);
		sumTextView.setText(balance+"");
		goodsAdapter = new SettlementGoodsAdapter(this, settlementBeans);
		goodsListView.setAdapter(goodsAdapter);
		// The expand row is hidden for three items or fewer, but its click listener is still set
		// below.
		if (settlementBeans.size()<=3) {
			loadMoreLayout.setVisibility(View.GONE);
		}
		loadMoreLayout.setOnClickListener(new ShowAllClickListener(this));
		// These setChecked calls run before the listeners are attached below, so they trigger none
		// of them.
		if (balance>0) {
			useQuanCheckBox.setChecked(true);
			needMoneyTextView.setVisibility(View.VISIBLE);
		}else{
			useQuanCheckBox.setChecked(false);
			needMoneyTextView.setVisibility(View.INVISIBLE);
			aliPayCheckBox.setChecked(true);
		}
		totalMoneyTextView.setText(totalPrice+"");
		// The voucher deduction shows the whole total as a negative figure. For example, a total
		// of 5 gives "-5".
		needMoneyTextView.setText("-"+totalPrice);
		
		useQuanCheckBox.setOnCheckedChangeListener(new BalanceCheckedListener(this));
		aliPayCheckBox.setOnCheckedChangeListener(new AliCheckListener(this));
		weixinCheckBox.setOnCheckedChangeListener(new WeixinCheckListener(this));
		baiduCheckBox.setOnCheckedChangeListener(new BaiduCheckListener(this));
		
		submitButton.setOnClickListener(new SettlementPayClickListener(this));
	}
	
	/**
	 * 计算商品总数量
	 */
	public void calculateSum() {
		// Adds up the item counts into totalPrice, and a count that fails to parse adds 0. For
		// example, counts "2", "x" and "3" give 5.
		int sum = 0;
		for (int i = 0; i < settlementBeans.size(); i++) {
			int count = 0;
			try {
				count = Integer.parseInt(settlementBeans.get(i).getCount());
			} catch (Exception e) {
				count = 0;
			}
			sum +=count;
		}
		totalPrice = sum;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before any checks, so one set of the flag prunes the cart at most
		// once. With no items or an empty cart the method returns early.
		if (clearSho) {
			clearSho = false;
			List<ShoppingCartBean> carts = AppCache.loadCartItems(this);
			List<ShoppingCartBean> cartsRemove = new ArrayList<ShoppingCartBean>();
			if (settlementBeans==null||carts==null||carts.size()<=0) {
				return;
			}
			for (int i = 0; i < settlementBeans.size(); i++) {
				for (int j = 0; j < carts.size(); j++) {
					// Matching is by stage id. Every cart entry sharing a stage with any settled
					// item is collected, then removed and the cart saved.
					if (settlementBeans.get(i).getStageId().equals(carts.get(j).getStageId())) {
						cartsRemove.add(carts.get(j));
					}
				}
			}
			if (cartsRemove!=null&&cartsRemove.size()>0) {
				carts.removeAll(cartsRemove);
				AppCache.saveCartItems(this, carts);
			}
		}
	}

	@Override
	public void initOverInter(boolean flag, String status) {
		// flag=true means the payment step finished, so the order status is checked by orderNo.
		// Otherwise the message is shown and msgPayFail goes to the handler.
		if (flag) {
			progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.tradingCallback(new BalanceQueryCallback(this),orderNo);
		} else {
			Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessage(msgPayFail);
		}
	}
	
	public boolean isLogin() {
		// Also refreshes the user field from the cache each time it is called.
		user = AppCache.loadUser(this);
		if (user==null||!user.getLoginState().equals("true")) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for any request and result code, and the cached login state decides what happens.
		UserBean loadUser = AppCache.loadUser(this);
		if (loadUser!=null&&loadUser.getLoginState().equals("true")) {
			// Signed in from here: the user and balance are taken up as initData does.
			user = loadUser;
			progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.fetchPersonalData(this, new BalanceCallback(this),user.getUserId(),user.getLoginState());
			// The cached balance text is shown at once, or "0" if it is null or empty.
			if (loadUser.getBalance()!=null&&!loadUser.getBalance().equals("")) {
				sumTextView.setText(loadUser.getBalance()+"");
			}else{
				sumTextView.setText("0");
			}
		}else {
			sumTextView.setText("0");
		}
	}
}
