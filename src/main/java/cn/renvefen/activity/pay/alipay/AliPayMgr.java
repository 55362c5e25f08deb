package cn.renvefen.activity.pay.alipay;

import android.app.Activity;

import cn.renvefen.activity.callback.OnInitOverListener;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order through Alipay and tells the activity, an OnInitOverListener, the answer on its
 * UI thread: true when paid, else false.
 */
public class AliPayMgr {
	final Activity activity;

	public AliPayMgr(Activity activity) {
		this.activity = activity;
	}

	public void pay(String subject, String body, String price, String outTradeNo) {
		final String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + price + "\"";
		new Thread() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(orderInfo);
				final boolean paid = result.contains("resultStatus={9000}");
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((OnInitOverListener) activity).initOverInter(paid, paid ? "支付成功" : "支付失败");
					}
				});
			}
		}.start();
	}
}
