/*
 * Handles taps on the about screen's share button by sharing a fixed web page with a title and
 * description through WXEntryActivity.shareWebpage, using the activity's wxApi that initData
 * creates.
 */
package cn.renvefen.activity.aboutmeact.setting;

import android.view.View;

import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.wxapi.WXEntryActivity;

final class ShareClickListener implements View.OnClickListener {
	final AboutUsAct activity;

	ShareClickListener(AboutUsAct activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		String url = AppConfig.baseUrl + "website/fenXiang.jsp";
		String title = "一元PK";
		String description = "网购有新意，一元创奇迹！";
		WXEntryActivity.shareWebpage(url, this.activity.wxApi, title,
				description, activity.getBaseContext());
	}
}
