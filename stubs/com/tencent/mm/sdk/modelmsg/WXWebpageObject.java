// Stand-in for the WeChat SDK (a share, sign-in and billing service that is not rebuilt here).
package com.tencent.mm.sdk.modelmsg;

/** A web page to share. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}
