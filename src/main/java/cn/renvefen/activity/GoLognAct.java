/*
 * Phone-number login by SMS code. xUtils injects the view fields in onCreate before the click
 * listeners are attached. The get-code button checks the number, shows progress and sends one code
 * request, then blocks repeat requests. The login button checks both the number and the code and
 * then calls loginWithCode. Two links open the register or password screens, forward this screen's
 * result to them and finish this one.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.app.TaskLauncher;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Timer;

public class GoLognAct extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.tv_gologn_goregister)
	private TextView tv_goregister;
	@ViewInject(R.id.ll_gologn_gopasswordlogn)
	private LinearLayout ll_gopasswordlogn;
	@ViewInject(R.id.bt_gologn_gologn)
	private Button bt_gologn;
	@ViewInject(R.id.yzm_login_phonenum_input)
	EditText et_phone;
	@ViewInject(R.id.yzm_login_get_yzm_btn)
	Button bt_getyzm;
	@ViewInject(R.id.yzm_login_yzm_input)
	EditText et_yzm;
	@ViewInject(R.id.yzm_login_progress)
	ProgressBar yzmprogress;

	String failureText = "";
	int msgLoginSuccess = 0;
	int msgLoginFail = 1;
	boolean canSendYzm = true;
	Handler handler = new LoginHandler(this);
	public static int GET_YZM_SUCCESS = 2;
	public static int GET_YZM_FAIL = 3;

	@Override
	public void initView() {
		tv_goregister.setOnClickListener(this);
		ll_gopasswordlogn.setOnClickListener(this);
		bt_gologn.setOnClickListener(this);
		bt_getyzm.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gologn);
		// Injection must come before initView, because initView calls methods on the injected
		// fields, which are null until then.
		ViewUtils.inject(this);
		initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_gologn_goregister:
			// FLAG_ACTIVITY_FORWARD_RESULT hands this screen's result target to the register
			// screen, so finishing here still lets the original caller get a result.
			startActivity(new Intent(this, RegisterAct.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
			finish();
			break;
		case R.id.yzm_login_get_yzm_btn:// 获取验证码点击后响应
			String phone = et_phone.getText().toString();
			boolean isPhone = RegisterAct.isPhoneNumberValid(phone);
			if (isPhone) {
				yzmprogress.setVisibility(View.VISIBLE);
				// canSendYzm lets only the first tap through: it sets the flag to false and
				// schedules LoginTimeoutTask after 30000 ms (30 s). Later taps hide the progress
				// bar and show a toast. No method in this class sets the flag back to true.
				if (canSendYzm) {
					new Timer().schedule(new LoginTimeoutTask(this), 30000);
					canSendYzm = false;
					TaskLauncher
							.sendSmsCode(new SendCodeCallback(this), phone);
				} else {
					yzmprogress.setVisibility(View.INVISIBLE);
					Toast.makeText(this, "正在发送，请稍后", Toast.LENGTH_SHORT).show();
				}
			} else
				Toast.makeText(this, "请核对手机号", Toast.LENGTH_SHORT).show();
			break;
		case R.id.bt_gologn_gologn:// 登录按钮点击后响应
			String loginPhone = et_phone.getText().toString();
			String loginYzm = et_yzm.getText().toString();
			boolean isNum = RegisterAct.isPhoneNumberValid(loginPhone);
			boolean isYzm = RegisterAct.isYzmValid(loginYzm);
			if (isNum) {
				if (isYzm) {
					yzmprogress.setVisibility(View.VISIBLE);
					// The progress bar is shown before the request and is not hidden in this
					// class; only a missing code or a bad number gives an immediate toast.
					TaskLauncher.loginWithCode(this, new LoginCallback(this),
							loginPhone, loginYzm);
				} else
					Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
			} else
				Toast.makeText(this, "请核对手机号", Toast.LENGTH_SHORT).show();
			break;
		case R.id.ll_gologn_gopasswordlogn:// 切换到密码登录
			startActivity(new Intent(this,PassWordGolognAct.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
			finish();
			break;
		}
	}
}
