/*
 * Settings screen that opens the about-us and hotline screens, requests the service agreement in
 * the background, and signs the user out. Clicks on the four injected views all arrive at one
 * onClick, which is split by view id.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.renvefen.activity.aboutmeact.setting.AboutUsAct;
import cn.renvefen.activity.aboutmeact.setting.HotLineAct;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.UserBean;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MySelfSttingAct extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.bt_setting_exit)
	private Button bt_exit;
	@ViewInject(R.id.ll_setting_kefurexian)
	private LinearLayout ll_kefurexian;
	@ViewInject(R.id.ll_setting_aboutus)
	private LinearLayout ll_aboutus;
	@ViewInject(R.id.ll_setting_fuwuxieyi)
	private LinearLayout ll_fuwuxieyi;
	
	@ViewInject(R.id.myself_setting_progress)
	ProgressBar progress;
	
	Handler handler = new SettingHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myselfsetting);
		// Injection must happen before initView, which sets listeners on the injected views.
		ViewUtils.inject(this);
		
		initView();
	}
 
	@Override
	public void initView() {
		super.initView();
		
		bt_exit.setOnClickListener(this);
		ll_aboutus.setOnClickListener(this);
		ll_fuwuxieyi.setOnClickListener(this);
		ll_kefurexian.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_setting_aboutus:
			startActivity(new Intent(this,AboutUsAct.class));
			break;
		case R.id.ll_setting_kefurexian:
			startActivity(new Intent(this, HotLineAct.class));
			break;
		case R.id.ll_setting_fuwuxieyi:
			// The progress bar is shown before the request. AgreementCallback gets this activity
			// so it can reach the screen once the request ends.
			progress.setVisibility(View.VISIBLE);
			TaskLauncher.fetchServiceAgreement(new AgreementCallback(this));
			break;
		case R.id.bt_setting_exit: 
			// Signing out only sets the saved login state to "false" and saves the user again, so
			// the record itself stays. With no saved user, nothing happens and the screen stays
			// open.
			UserBean loadUser = AppCache.loadUser(this);
			if (loadUser != null) {
				loadUser.setLoginState("false");
				AppCache.saveUser(this, loadUser);
				// Result code 2 with an empty intent goes back to the caller before finishing.
				setResult(2, new Intent());
				finish();
			}
			break;
		default:
			break;
		}
	}
}
