// Stand-in for the WeChat SDK (a share, sign-in and billing service that is not rebuilt here).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** A request to pay a prepaid WeChat order. */
public class PayReq extends BaseReq {

	public static final int COMMAND = 5;

	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	@Override
	public int getType() {
		return COMMAND;
	}
}
