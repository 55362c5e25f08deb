// Stand-in for the WeChat app behind the WeChat SDK (a share, sign-in and billing service that is
// not rebuilt here). A request from a registered app id is answered at once by starting the app's
// entry activity with the answer, as WeChat does: a share succeeds; a payment stays unpaid unless a
// test calls setPayAnswer.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.HashSet;
import java.util.Set;

public class StandInWXAPI implements IWXAPI {

	static final String EXTRA_TYPE = "_wxapi_command_type";
	static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	static final String EXTRA_TRANSACTION = "_wxapi_basereq_transaction";

	private static int payAnswer = BaseResp.ErrCode.ERR_COMM;
	private static final Set<String> registered = new HashSet<String>();

	/** For tests only: the errCode that the next payments are answered with (0 is paid). */
	public static void setPayAnswer(int errCode) {
		payAnswer = errCode;
	}

	/** Whether an app has registered that id with WeChat. */
	public static boolean isRegistered(String appId) {
		return registered.contains(appId);
	}

	private final Context context;
	private final String appId;

	StandInWXAPI(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	@Override
	public boolean registerApp(String appId) {
		registered.add(appId);
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		return true;
	}

	@Override
	public boolean isWXAppSupportAPI() {
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (!isRegistered(appId)) {
			return false;
		}
		boolean pay = req instanceof PayReq;
		Intent answer = new Intent().setClassName(context,
				context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
				.putExtra(EXTRA_TYPE, req.getType())
				.putExtra(EXTRA_ERR_CODE, pay ? payAnswer : BaseResp.ErrCode.ERR_OK)
				.putExtra(EXTRA_TRANSACTION, req.transaction)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(answer);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
			return false;
		}
		final int type = intent.getIntExtra(EXTRA_TYPE, 0);
		String transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		if (!intent.hasExtra(EXTRA_ERR_CODE)) {
			BaseReq req = new BaseReq() {
				@Override
				public int getType() {
					return type;
				}
			};
			req.transaction = transaction;
			handler.onReq(req);
			return true;
		}
		BaseResp resp = type == PayReq.COMMAND ? new PayResp() : new SendMessageToWX.Resp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
		resp.transaction = transaction;
		handler.onResp(resp);
		return true;
	}
}
