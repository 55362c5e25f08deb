/*
 * Shared base for the app's screens: it drops the window title at creation and offers empty
 * initView/initData hooks and a go_back handler that finishes the screen.
 */
package cn.renvefen.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

public class BaseActivity extends FragmentActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any setContentView; subclasses call super.onCreate first and set their
		// layouts afterwards, which keeps this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
	}
	
	public void initView() {
	}
	public void initData() {
	}
	public void go_back(View v){
		finish();
	}
}
