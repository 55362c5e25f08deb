package cn.renvefen.activity.pay.alipay;

import android.app.Activity;

import cn.renvefen.activity.callback.OnInitOverListener;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order through Alipay and tells the activity, an OnInitOverListener, the answer on its
 * UI thread: true when paid, else false with Alipay's message.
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
				final boolean paid = "9000".equals(field(result, "resultStatus"));
				final String memo = field(result, "memo");
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((OnInitOverListener) activity).initOverInter(paid,
								memo.length() > 0 ? memo : (paid ? "支付成功" : "支付失败"));
					}
				});
			}
		}.start();
	}

	/** The value in "name={value}" of Alipay's answer, or "". */
	static String field(String result, String name) {
		int start = result.indexOf(name + "={");
		return start < 0 ? "" : result.substring(start + name.length() + 2, result.indexOf('}', start));
	}
}
