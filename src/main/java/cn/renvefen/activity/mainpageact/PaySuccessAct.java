/*
 * Shows a payment receipt. Goods name, order id, payment type and sum come from the "gn", "oi",
 * "pt" and "sum" intent extras, and the order time is the device clock when the screen opens.
 * onCreate injects the views before initView writes to them.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySuccessAct extends BaseActivity{
	
	@ViewInject(R.id.pay_success_goods_name)
	TextView goodsNameView;
	@ViewInject(R.id.pay_success_order_id)
	TextView orderIdView;
	@ViewInject(R.id.pay_success_pay_type)
	TextView payTypeView;
	@ViewInject(R.id.pay_success_order_time)
	TextView orderTimeView;
	@ViewInject(R.id.pay_success_sum)
	TextView sumView;
	
	String goodsName = "";
	String orderId;
	String payType;
	String sum;
	
	/**
	 * Formats the current time to the minute, as yyyy-MM-dd HH:mm, in the device's default time
	 * zone and locale.
	 */
	public String getDate() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(new Date(System.currentTimeMillis()));
	}

	@Override
	public void initData() {
		super.initData();
		
		Intent i = getIntent();
		// The "" default is replaced by the extra, which is null when the extra is absent.
		goodsName = i.getStringExtra("gn");
		orderId = i.getStringExtra("oi");
		payType = i.getStringExtra("pt");
		sum = i.getStringExtra("sum");
	}

	@Override
	public void initView() {
		super.initView();
		orderTimeView.setText(getDate());
		goodsNameView.setText(goodsName);
		orderIdView.setText(orderId);
		payTypeView.setText(payType);
		// String concatenation turns a missing sum into the text "null" after the currency sign.
		sumView.setText("￥" + sum);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success);
		ViewUtils.inject(this);
		initData();
		initView();
	}
}
