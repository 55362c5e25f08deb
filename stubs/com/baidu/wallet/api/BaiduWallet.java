// Stand-in for the Baidu Wallet SDK (a billing service that is not rebuilt here): every payment
// is answered unpaid, unless a test calls setAnswer(0).
package com.baidu.wallet.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Pays an order through Baidu Wallet; the answer comes to the callback on the main thread. */
public class BaiduWallet {

	public interface PayCallBack {
		/** stateCode 0 is paid, 1 paying, 2 cancelled. */
		void onPayResult(int stateCode, String payDesc);
	}

	private static final BaiduWallet INSTANCE = new BaiduWallet();
	private static int stateCode = 2;

	/** For tests only: the state code that the next payments are answered with (0 is paid). */
	public static void setAnswer(int code) {
		stateCode = code;
	}

	public static BaiduWallet getInstance() {
		return INSTANCE;
	}

	public void doPay(Context context, String orderInfo, final PayCallBack callBack) {
		final int code = stateCode;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callBack.onPayResult(code, code == 0 ? "支付成功" : "支付未完成");
			}
		});
	}
}
