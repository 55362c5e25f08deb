// Stand-in for the WeChat SDK (a share, sign-in and billing service that is not rebuilt here).
package com.tencent.mm.sdk.modelbase;

/** A request between the app and WeChat. */
public abstract class BaseReq {

	public String transaction;

	public abstract int getType();
}
