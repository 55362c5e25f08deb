/*
 * Runs the balance recharge screen: the user picks a preset amount or types one, ticks a pay
 * channel, and submit calls TaskLauncher.trade with a callback chosen by channel and by whether
 * the amount was typed. Those callbacks store the returned trade number in tradeNo and post
 * msgSuccess or msgFailure to handler. On success, initOverInter shows the progress bar and calls
 * TaskLauncher.tradingCallback with tradeNo. onResume does the same for the weixin channel once
 * the static WX_PAY_SUCCESS flag is set. payChannel, amount and tradeNo hold the state that these
 * steps share.
 */
package cn.renvefen.activity.aboutmeact;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.UserBean;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RechargeAct extends BaseActivity implements View.OnClickListener,
		OnInitOverListener {
	/** 是否为微信支付成功 */
	public static boolean WX_PAY_SUCCESS = false;
	@ViewInject(R.id.recharge_10_tv)
	TextView tv10;

	@ViewInject(R.id.recharge_20_tv)
	TextView tv20;

	@ViewInject(R.id.recharge_50_tv)
	TextView tv50;

	@ViewInject(R.id.recharge_100_tv)
	TextView tv100;

	@ViewInject(R.id.recharge_200_tv)
	TextView tv200;

	@ViewInject(R.id.recharge_pay_weixin_cb)
	CheckBox weixinCb;

	@ViewInject(R.id.recharge_pay_baidu_cb)
	CheckBox baiduCb;

	@ViewInject(R.id.recharge__pay_ali_cb)
	CheckBox aliCb;

	@ViewInject(R.id.recharge_submit_btn)
	Button submitBtn;

	@ViewInject(R.id.recharge_balance)
	TextView balanceTv;

	@ViewInject(R.id.recharge_input_et)
	EditText inputEt;

	@ViewInject(R.id.recharge_progress)
	ProgressBar progressBar;

	/**
	 * Loaded once in initData; its user id is sent with every trade request.
	 */
	UserBean user;

	/** 支付通道 */
	int payChannel;

	/**
	 * Receives the msg* codes that the pay callbacks post.
	 */
	Handler handler = new RechargeHandler(this);

	/**
	 * Written by the pay callbacks from a successful trade's message, and read when the follow-up
	 * trading query is sent.
	 */
	String tradeNo;

	String balanceText = "";

	/**
	 * A value of 0 means no preset is chosen, and submit then rejects an empty input field with a
	 * toast.
	 */
	int amount = 0; // 充值金额

	String remark = ""; // 备注

	String goodsName = "购买微客云盘空间服务";
	String goodsDesc = "购买微客云盘空间服务";

	/**
	 * Channel codes sent as the payChannel string in trade; weixinChannel also tells onResume that
	 * a weixin payment was started.
	 */
	int weixinChannel = 1;// 微信充值
	int baiduChannel = 5;// 百度充值
	int aliChannel = 2;// alipay
	// 充值通道

	int msgSuccess = 2;// handleMessage
	/**
	 * These are handler message codes; the pay callbacks post msgSuccess or msgFailure.
	 */
	int msgFailure = 3;// handleMessage
	int msgPaySuccess = 4;// handleMessage
	int msgPayFail = 5;// handleMessage

	/**
	 * Unselects all five preset tiles; each preset case calls it before setColor, so one tile
	 * stays highlighted.
	 */
	public void clearColor() {
		tv100.setTextColor(Color.parseColor("#343434"));
		tv10.setTextColor(Color.parseColor("#343434"));
		tv20.setTextColor(Color.parseColor("#343434"));
		tv50.setTextColor(Color.parseColor("#343434"));
		tv200.setTextColor(Color.parseColor("#343434"));
		tv100.setBackgroundResource(R.drawable.choose_normal);
		tv10.setBackgroundResource(R.drawable.choose_normal);
		tv20.setBackgroundResource(R.drawable.choose_normal);
		tv50.setBackgroundResource(R.drawable.choose_normal);
		tv200.setBackgroundResource(R.drawable.choose_normal);
	}

	@Override
	public void initData() {
		super.initData();
		// Requires a "balance" string extra that holds an integer; if the extra is missing or not
		// numeric, parseInt throws here.
		int balance = Integer.parseInt(getIntent().getStringExtra("balance"));
		balanceText = balance + "";
		user = AppCache.loadUser(this);
	}

	@Override
	public void initOverInter(boolean isSuccess, String msg) {
		if (isSuccess) {
			progressBar.setVisibility(View.VISIBLE);
			// Relies on tradeNo having already been set by a pay callback when this success path
			// runs.
			TaskLauncher.tradingCallback(new RechargeBalanceCallback(this), tradeNo);
		} else {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void initView() {
		super.initView();
		balanceTv.setText(balanceText + "");
		tv100.setOnClickListener(this);
		tv10.setOnClickListener(this);
		tv20.setOnClickListener(this);
		tv200.setOnClickListener(this);
		tv50.setOnClickListener(this);
		inputEt.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		// Preselects the first preset, so amount starts at 10 rather than 0.
		tv10.performClick();
		// Ali is ticked before the check listeners are attached, so this preset does not fire
		// them.
		aliCb.setChecked(true);
		aliCb.setOnCheckedChangeListener(new RechargeAliCheckListener(this));
		weixinCb.setOnCheckedChangeListener(new RechargeWeixinCheckListener(
				this));
		baiduCb.setOnCheckedChangeListener(new RechargeBaiduCheckListener(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each preset empties inputEt, because submit uses typed text ahead of amount.
		case R.id.recharge_10_tv:
			clearColor();
			setColor(tv10);
			inputEt.setText("");
			amount = 10;
			break;
		case R.id.recharge_20_tv:
			clearColor();
			setColor(tv20);
			inputEt.setText("");
			amount = 20;
			break;
		case R.id.recharge_50_tv:
			clearColor();
			inputEt.setText("");
			setColor(tv50);
			amount = 50;
			break;
		case R.id.recharge_100_tv:
			clearColor();
			inputEt.setText("");
			setColor(tv100);
			amount = 100;
			break;
		case R.id.recharge_200_tv:
			clearColor();
			inputEt.setText("");
			setColor(tv200);
			amount = 200;
			break;
		// Tapping the input field clears the highlight and the preset amount with it.
		case R.id.recharge_input_et:
			clearColor();
			amount = 0;
			break;
		case R.id.recharge_submit_btn:
			String inputString = inputEt.getText().toString();
			// Empty input means the preset amount is used; any typed text takes priority and is
			// sent as it is. Example: choosing preset 50 and then typing 30 sends 30.
			if (inputString == null || inputString == ""
					|| inputString.length() <= 0) {
				if (amount > 0) {
					// The boxes are tried in the order ali, baidu, weixin, so the first ticked one
					// decides the channel; the typed-amount branch uses the same order.
					if (aliCb.isChecked()) {
						// payChannel is set before the request so that onResume can tell which
						// channel is pending.
						payChannel = aliChannel;
						progressBar.setVisibility(View.VISIBLE);
						TaskLauncher.trade(new AliAmountPayCallback(this),
								user.getUserId(), amount + "", "0", amount
										+ "", payChannel + "", "1", "", "");
					} else if (baiduCb.isChecked()) {
						payChannel = baiduChannel;
						progressBar.setVisibility(View.VISIBLE);
						TaskLauncher.trade(new BaiduAmountPayCallback(this),
								user.getUserId(), amount + "", "0", amount
										+ "", payChannel + "", "1", " ", " ");
					} else if (weixinCb.isChecked()) {
						payChannel = weixinChannel;
						progressBar.setVisibility(View.VISIBLE);

						// The weixin preset path uses RechargeOrderCallback, while typed weixin
						// amounts use WeixinInputPayCallback.
						TaskLauncher.trade(new RechargeOrderCallback(this),
								user.getUserId(), amount + "", "0", amount
										+ "", payChannel + "", "1", " ", " ");
					} else {
						Toast.makeText(RechargeAct.this, "请选择一种支付方式",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					// Reached when the input field was tapped, which zeroes amount, and then left
					// empty.
					Toast.makeText(RechargeAct.this, "请选择充值金额",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				if (aliCb.isChecked()) {
					payChannel = aliChannel;
					Log.d("test", inputString + "---------------");
					progressBar.setVisibility(View.VISIBLE);
					// inputString is passed unchanged in both amount positions, so a typed 30
					// sends "30" twice.
					TaskLauncher.trade(new AliInputPayCallback(this),
							user.getUserId(), inputString, "0", inputString,
							payChannel + "", "1", "", "");
				} else if (baiduCb.isChecked()) {
					payChannel = baiduChannel;
					progressBar.setVisibility(View.VISIBLE);
					TaskLauncher.trade(new BaiduInputPayCallback(this),
							user.getUserId(), inputString, "0", inputString,
							payChannel + "", "1", " ", " ");
				} else if (weixinCb.isChecked()) {
					payChannel = weixinChannel;
					progressBar.setVisibility(View.VISIBLE);
					Log.d("test", "weixinPay---------");
					TaskLauncher.trade(new WeixinInputPayCallback(this),
							user.getUserId(), inputString, "0", inputString,
							payChannel + "", "1", " ", " ");
				} else {
					Toast.makeText(RechargeAct.this, "请选择一种支付方式",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rechargeact);
		ViewUtils.inject(this);
		// initData must run before initView, which shows balanceText.
		initData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("test", "onResume--------->");
		// Only a weixin payment is confirmed on resume; clearing the static flag first means one
		// success triggers one balance query.
		if (payChannel == weixinChannel && WX_PAY_SUCCESS) {

			WX_PAY_SUCCESS = false;
			progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.tradingCallback(new RechargeBalanceQueryCallback(this), tradeNo);
		}
	}

	/**
	 * Highlights the chosen preset; clearColor undoes it.
	 */
	public void setColor(TextView tv) {
		tv.setBackgroundResource(R.drawable.choose_press);
		tv.setTextColor(Color.parseColor("#ff4848"));
	}
}
