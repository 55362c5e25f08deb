/*
 * Shows the password settings layout with no behaviour beyond BaseActivity.
 */
package cn.renvefen.activity;

import android.os.Bundle;

public class PassWordStting extends BaseActivity{
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passwordsetting);
	}
	
}
