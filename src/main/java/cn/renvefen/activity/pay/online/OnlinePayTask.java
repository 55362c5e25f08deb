package cn.renvefen.activity.pay.online;

import android.app.Activity;

import cn.renvefen.activity.pay.alipay.AliPayMgr;

/**
 * Pays a shopping order through Alipay.
 */
public class OnlinePayTask extends AliPayMgr {

	public OnlinePayTask(Activity activity) {
		super(activity);
	}
}
