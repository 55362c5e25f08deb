/*
 * Registration screen. It requests an SMS code with a 30-second cooldown, checks phone, password
 * and code locally, then submits registration along with a cached fui value. Its static checks are
 * shared with password login.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.util.DeviceInfo;
import cn.renvefen.activity.util.StringUtil;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Timer;

public class RegisterAct extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.about_me_register_register_btn)
	Button registerButton;
	@ViewInject(R.id.about_me_register_getyzm_btn)
	Button getYzmButton;
	@ViewInject(R.id.about_me_register_phonenum_input)
	EditText phoneInput;
	@ViewInject(R.id.about_me_register_yzm_input)
	EditText yzmInput;
	@ViewInject(R.id.about_me_register_password_input)
	EditText passwordInput;
	@ViewInject(R.id.about_me_register_go_login_tv)
	TextView goLoginTextView;
	@ViewInject(R.id.about_me_register_password_visibe_cb)
	CheckBox passwordVisibleCheckBox;
	@ViewInject(R.id.register_progress)
	ProgressBar progressBar;
	
	/**
	 * Blocks repeat code requests and is cleared each time a code is sent.
	 */
	boolean canSendYzm = true;
	
	/**
	 * Message codes for the code and registration results, handled by the handler built on this
	 * activity.
	 */
	public static int GET_YZM_SUCCESS = 0;
	public static int GET_YZM_FAIL = 1;
	public static int REGISTER_SUCCESS = 2;
	public static int REGISTER_FAIL = 3;
	Handler handler = new RegisterHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ViewUtils.inject(this);
		
		initView();
	}
	
	@Override
	public void initView() {
		super.initView();
		goLoginTextView.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		getYzmButton.setOnClickListener(this);
		// The checkbox state sets the first masking: checked masks with dots and unchecked shows
		// plain text. Later toggles go through PasswordVisibilityListener.
		passwordVisibleCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		if (passwordVisibleCheckBox.isChecked()) {
			passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}else{
			passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_me_register_go_login_tv://去登陆
			startActivity(new Intent(this,GoLognAct.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
			finish();
			break;
		case R.id.about_me_register_getyzm_btn://获取验证码
			String yzmPhoneNum = phoneInput.getText().toString();
			if (isPhoneNumberValid(yzmPhoneNum)) {
				// Progress is shown before the cooldown check and hidden again when a request
				// within the last 30 seconds blocks a new one.
				progressBar.setVisibility(View.VISIBLE);
				if (canSendYzm) {
					// The cooldown task is handed this activity and runs on the Timer's own
					// background thread after 30000 ms.
					new Timer().schedule(new RegisterCooldownTask(this), 30000);
					canSendYzm = false;
					TaskLauncher.sendSmsCode(new RegisterSendCodeCallback(this),yzmPhoneNum);
				}else{
					progressBar.setVisibility(View.INVISIBLE);
					Toast.makeText(this, "正在发送，请稍后", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "请核对手机号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.about_me_register_register_btn://注册
			String phoneNum = phoneInput.getText().toString();
			String yzm = yzmInput.getText().toString();
			String password = passwordInput.getText().toString();
			// Checks run phone, then password, then code, and stop at the first failure with that
			// check's toast.
			if (!isPhoneNumberValid(phoneNum)) {
				Toast.makeText(this, "请核对手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!isPasswordValid(password)) {
				Toast.makeText(this, "密码长度需大于6", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!isYzmValid(yzm)) {
				Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			progressBar.setVisibility(View.VISIBLE);
			// fui comes from the cache. On first use it is read from config with "1" as the
			// default and cached, so later registrations reuse it.
			String fui = AppCache.loadFui(this);
			if (fui == null) {
				fui = DeviceInfo.getConfigValue(this, "fui", "1");
				AppCache.saveFui(this, fui);
				Log.d("test", "fui--------->"+fui);
			}
			TaskLauncher.register(this, new RegisterCallback(this),phoneNum, yzm, password, fui);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only blankness, length and the first character are checked, so any non-blank string of 11 or
	 * more characters that starts with "1" passes.
	 */
	public static boolean isPhoneNumberValid(String phoneNumber) {
		if (phoneNumber==null||StringUtil.isBlank(phoneNumber)
				||phoneNumber.length()<11||!phoneNumber.startsWith("1")) {
			return false;
		}
		return true;
	}
	
	/**
	 * A non-blank string of 6 or more characters passes, for example "abcdef".
	 */
	public static boolean isPasswordValid(String password) {
		if (password==null||StringUtil.isBlank(password)
				||password.length()<6) {
			return false;
		}
		return true;
	}
	
	/**
	 * Only requires a non-blank code.
	 */
	public static boolean isYzmValid(String yzm) {
		if (yzm==null||StringUtil.isBlank(yzm)) {
			return false;
		}
		return true;
	}
}
