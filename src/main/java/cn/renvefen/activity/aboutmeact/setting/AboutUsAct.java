/*
 * Shows the app's about screen. onCreate sets the layout, lets ViewUtils fill the @ViewInject
 * fields, then calls initData before initView. initData creates and registers the WeChat API
 * handle in wxApi, which ShareClickListener later reads; initView shows the version text and
 * attaches the share listener.
 */
package cn.renvefen.activity.aboutmeact.setting;

import android.os.Bundle;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.util.DeviceInfo;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AboutUsAct extends BaseActivity{
	
	@ViewInject(R.id.about_us_version)
	TextView versionText;
	@ViewInject(R.id.myself_share)
	TextView shareButton;
	IWXAPI wxApi;
	@Override
	public void initData() {
		super.initData();
		wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
		wxApi.registerApp("WECHAT_APP_ID");
		
	}
	@Override
	public void initView() {
		super.initView();
		versionText.setText("1元pk Android "+DeviceInfo.getVersionName(this));
		shareButton.setOnClickListener(new ShareClickListener(this));	
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		// Injection has to run before initView, because initView dereferences versionText and
		// shareButton.
		ViewUtils.inject(this);
		initData();
		initView();	
	};
}
