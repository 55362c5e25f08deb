// Stand-in for the Alipay SDK (a billing service that is not rebuilt here): every payment is
// answered unpaid, unless a test calls setAnswer("9000").
package com.alipay.sdk.app;

import android.app.Activity;

/** Pays an order through Alipay; pay blocks until the answer, as "resultStatus={..};memo={..}". */
public class PayTask {

	private static String resultStatus = "4000";

	/** For tests only: the resultStatus that the next payments are answered with ("9000" is paid). */
	public static void setAnswer(String status) {
		resultStatus = status;
	}

	public PayTask(Activity activity) {
	}

	/**
	 * Returns at once in this stub; the real pay blocks on the network and must not run on the
	 * main thread.
	 */
	public String pay(String orderInfo) {
		String memo = "9000".equals(resultStatus) ? "支付成功" : "支付未完成";
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + orderInfo + "}";
	}
}
