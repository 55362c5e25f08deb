/*
 * One page of a four-page intro pager. The pageIndex passed to the constructor, 0 to 3, picks
 * page1 to page4 as the background. Only the last page shows the register button. Pressing it
 * stores 0 under AppConfig.firstRunKey in the app's private preferences, opens CoverAct and
 * finishes the host activity.
 */
package cn.renvefen.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.renvefen.activity.CoverAct;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppConfig;

/**
 * Suppresses the lint check on fragments whose constructor takes arguments, since pageIndex
 * arrives that way.
 */
@SuppressLint("ValidFragment")
public class LunBoFragment extends Fragment implements OnClickListener {
	private View rootView; 				// 碎片的布局
	private LinearLayout bgLayout; 		// 显示背景图片的布局
	private Button registerButton; 		// 注册按钮
	private Button enterButton; 		//进入软件
	private DisplayMetrics metrics;		// 屏幕信息
	private int screenWidth; 			// 屏幕宽
	private int screenHeight;			// 屏幕高
	private float density; 				// 屏幕密度

	private int pageIndex; 				// 当前页的索引

	/**
	 * 构造方法，初始化数据
	 * 
	 * @param pageIndex
	 */
	public LunBoFragment(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	public void onClick(View v) {
		// Only the register button's id is handled; any other view reaches default and nothing
		// happens.
		switch (v.getId()) {			
			case R.id.bt_lunbo_register:
				SharedPreferences sp = getActivity().getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt(AppConfig.firstRunKey, 0);
				// commit() saves synchronously, so the 0 is stored before CoverAct starts and this
				// activity finishes.
				editor.commit();
				Intent intent = new Intent(getActivity(), CoverAct.class);
				startActivity(intent);
				// Finishing the host removes the intro from the back stack, so Back from CoverAct
				// does not return to it.
				getActivity().finish();
				break;
			default:
				break;
		}

	}

	/** 为碎片类提供布局文件 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), R.layout.fragment_lunbo, null);
		metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		screenWidth = metrics.widthPixels; // 获取屏幕分辨率宽度
		screenHeight = metrics.heightPixels;
		density = metrics.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
		bgLayout = (LinearLayout) rootView.findViewById(R.id.ll_lunbo_bg);
		registerButton = (Button) rootView.findViewById(R.id.bt_lunbo_register);
		// Uses the same id as registerButton, so both fields hold one button, and the listener set
		// below is what makes the register case in onClick fire.
		enterButton = (Button) rootView.findViewById(R.id.bt_lunbo_register);
		
		enterButton.setOnClickListener(this);
		// Indices outside 0 to 3 keep the layout's default background and the button's default
		// visibility.
		switch(pageIndex){
		case 0:
			bgLayout.setBackgroundResource(R.drawable.page1);
			registerButton.setVisibility(View.GONE);
			break;
		case 1:
			bgLayout.setBackgroundResource(R.drawable.page2);
			registerButton.setVisibility(View.GONE);
			break;
		case 2:
			bgLayout.setBackgroundResource(R.drawable.page3);
			registerButton.setVisibility(View.GONE);
			break;
		case 3:
			bgLayout.setBackgroundResource(R.drawable.page4);
			registerButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		
		}

		return rootView;
	}


}
