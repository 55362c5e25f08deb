/*
 * Handles WeChat SDK callbacks for sharing and provides a static helper that posts a web page link
 * to the timeline. On create or on a new intent, the activity builds and registers an IWXAPI,
 * stores it in api, and passes the intent to handleIntent, which calls back onReq or onResp.
 * onResp shows a toast with the share result and closes the activity.
 */
package cn.renvefen.activity.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.renvefen.activity.R;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Replaced by every onCreate and onNewIntent, so it holds the most recently built instance.
	 */
	public static IWXAPI api;

	/**
	 * 调用微信分享
	 * 
	 * @param url
	 */
	public static void shareWebpage(String url, IWXAPI iwxapi, String title,
			String des, Context context) {

		// Both checks must pass. Otherwise only a toast appears and no request is sent.
		boolean ok = iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI();

		if (!ok) {
			Toast.makeText(context, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
		}

		if (ok) {

			WXWebpageObject webpage = new WXWebpageObject();

			webpage.webpageUrl = url;

			Log.d("webpageUrl", webpage.webpageUrl);

			WXMediaMessage msg = new WXMediaMessage(webpage);

			msg.title = title;

			msg.description = des;

			// The app icon is decoded on each call and attached as the link's thumbnail.
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.icon);

			msg.setThumbImage(bmp);

			SendMessageToWX.Req req = new SendMessageToWX.Req();

			// The tag plus the current millisecond time keeps requests made at different moments
			// distinct.
			req.transaction = "webpage" + System.currentTimeMillis();

			req.message = msg;

			req.scene = SendMessageToWX.Req.WXSceneTimeline; // 分享朋友圈

			iwxapi.sendReq(req);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false); // appid
		api.registerApp("YOUR_WX_APP_ID");
		// Dispatches the launching intent to onReq or onResp on this activity.
		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Toast.makeText(getBaseContext(), "onNewIntent", Toast.LENGTH_SHORT)
				.show();

		// Stores the new intent so later getIntent calls return it, not the one that first started
		// the activity.
		setIntent(intent);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		case 3: // 从微信获取消息

			Log.d("test", "onReq------>1");
			break;
		case 4: // 微信展示消息

			Log.d("test", "onReq------>2");
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {

		String result = "";

		// Any error code other than the three listed gets the unknown-error text.
		switch (resp.errCode) {

		case BaseResp.ErrCode.ERR_OK:

			result = "分享成功";
			break;

		case BaseResp.ErrCode.ERR_USER_CANCEL:

			result = "分享已取消";
			break;

		case BaseResp.ErrCode.ERR_AUTH_DENIED:

			result = "分享被拒";
			break;
		default:

			result = "分享未知错误";

		}

		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		// The activity closes after every response, whatever the result.
		WXEntryActivity.this.finish();
	}

}
