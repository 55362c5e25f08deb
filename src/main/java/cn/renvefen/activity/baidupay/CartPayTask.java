package cn.renvefen.activity.baidupay;

import android.app.Activity;

import cn.renvefen.activity.callback.OnInitOverListener;

import com.baidu.wallet.api.BaiduWallet;

/**
 * Pays an order through Baidu Wallet and tells the activity, an OnInitOverListener, the answer on
 * its UI thread: true when paid, else false.
 */
public class CartPayTask extends Thread {
	final Activity activity;
	final String orderInfo;

	public CartPayTask(Activity activity, String goodsName, String price, String goodsDesc, String orderNo) {
		this.activity = activity;
		this.orderInfo = "order_no=" + orderNo + "&goods_name=" + goodsName + "&goods_desc=" + goodsDesc
				+ "&total_amount=" + price;
	}

	public void pay() {
		start();
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BaiduWallet.getInstance().doPay(activity, orderInfo, new BaiduWallet.PayCallBack() {
					@Override
					public void onPayResult(int stateCode, String payDesc) {
						((OnInitOverListener) activity).initOverInter(stateCode == 0, stateCode == 0 ? "支付成功" : "支付失败");
					}
				});
			}
		});
	}
}
