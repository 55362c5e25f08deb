/*
 * Password sign-in screen. It checks phone and password locally with the registration rules, sends
 * the login request, or swaps itself for the register or code-login screen. Login results reach
 * the handler built on this activity.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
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

public class PassWordGolognAct  extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.about_me_password_login_btn)
	Button loginButton;
	@ViewInject(R.id.about_me_password_login_go_register)
	TextView goRegisterTextView;
	@ViewInject(R.id.about_me_password_login_go_yzm_login_layout)
	LinearLayout gotoYzmLoginLayout;
	@ViewInject(R.id.about_me_password_login_phonenum_input)
	EditText phoneInput;
	@ViewInject(R.id.about_me_password_login_password_input)
	EditText passwordInput;
	@ViewInject(R.id.password_login_progress)
	ProgressBar progressBar;
	String failureText;
	
	/**
	 * Result codes for login messages, kept next to the handler built on this activity.
	 */
	int msgLoginSuccess = 0;
	int msgLoginFail = 1;
	
	Handler handler = new PasswordLoginHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passwordgologn);
		ViewUtils.inject(this);
		
		// initData is not overridden here, so BaseActivity's version runs before the views are
		// wired.
		initData();
		initView();
	}
	
	@Override
	public void initView() {
		super.initView();
		gotoYzmLoginLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		goRegisterTextView.setOnClickListener(this);
		// The password is always masked here; this screen has no visibility toggle.
		passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_me_password_login_go_register://去注册
			startActivity(new Intent(this,RegisterAct.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
			// This screen finishes when switching to register or code login, so the login screens
			// replace each other instead of stacking; the result goes on to the screen that asked
			// for the sign-in.
			finish();
			break;
		case R.id.about_me_password_login_btn://登录
			String phoneNum = phoneInput.getText().toString();
			String password = passwordInput.getText().toString();
			// Phone must be non-blank, at least 11 characters long and start with "1". Password
			// must be non-blank with at least 6 characters. Any failure shows a toast and returns
			// before any request.
			if (!RegisterAct.isPhoneNumberValid(phoneNum)) {
				Toast.makeText(this, "请核对手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!RegisterAct.isPasswordValid(password)) {
				Toast.makeText(this, "密码不正确", Toast.LENGTH_SHORT).show();
				return;
			}
			// Progress is shown before the request. The callback gets this activity to report
			// back.
			progressBar.setVisibility(View.VISIBLE);
			TaskLauncher.loginWithPassword(this, new PasswordLoginCallback(this), phoneNum, password);
			break;
		case R.id.about_me_password_login_go_yzm_login_layout://去验证码登录
			// Uses the same result forwarding and finish as the register link above.
			startActivity(new Intent(this,GoLognAct.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
			finish();
			break;
		
		default:
			break;
		}
	}
}
