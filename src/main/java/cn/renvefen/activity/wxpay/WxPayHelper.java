package cn.renvefen.activity.wxpay;

import android.app.Activity;

import cn.renvefen.activity.callback.OnInitOverListener;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays an order through WeChat; WeChat's answer comes back to wxapi.WXPayEntryActivity.
 */
public class WxPayHelper {
	static final String APP_ID = "YOUR_WX_APP_ID";
	final Activity activity;

	public WxPayHelper(Activity activity) {
		this.activity = activity;
	}

	public void pay(String orderNo) {
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.prepayId = orderNo;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = Long.toHexString(System.nanoTime());
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
		api.registerApp(APP_ID);
		if (!api.sendReq(req)) {
			((OnInitOverListener) activity).initOverInter(false, "微信支付失败");
		}
	}

	public void requestPrepayOrder(String tradeNo) {
		pay(tradeNo);
	}
}
