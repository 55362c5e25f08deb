/*
 * Shows a static screen whose onCreate only sets the hotlineact layout, with no data loading or
 * view setup.
 */
package cn.renvefen.activity.aboutmeact.setting;

import android.os.Bundle;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;

public class HotLineAct extends BaseActivity{

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotlineact);
		
	}
}
