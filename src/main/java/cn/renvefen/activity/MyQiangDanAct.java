/*
 * Three-tab order list (all, in progress, announced) shown in a ViewPager. A cursor line one third
 * of the screen wide slides under the selected tab. A tab tap only sets the pager item. The page
 * listener then recolours the titles and animates the cursor from the previous page's slot to the
 * new one, using currentPage as shared state. The screen also publishes its progress bar through a
 * static field and clears it on destroy.
 */
package cn.renvefen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renvefen.activity.adapter.MyFragmentPagerAdapter;
import cn.renvefen.activity.fragment.myqiangdan.MyQiangDanAllFragment;
import cn.renvefen.activity.fragment.myqiangdan.MyQiangDanGoingFragment;
import cn.renvefen.activity.fragment.myqiangdan.MyQiangDanYijiexiaoFragment;

import java.util.ArrayList;

public class MyQiangDanAct extends BaseActivity implements View.OnClickListener{
	int currentPage = 0;
	private ViewPager viewPager;
	private LinearLayout ll_all, ll_going, ll_Yijiexiao;
	/**
	 * Kept at 0, so pageStep below equals tabWidth; e.g. a 1080 px wide screen gives a 360 px line
	 * and a 360 px step.
	 */
	private int offset = 0;// 动画图片偏移量
	private int tabWidth;// 标签宽度
	ImageView cursorImage; // 横线图片
	int pageStep; // 页码步长
	TextView allTab, goingTab, announcedTab; // 三个标题
	/**
	 * Set in onCreate and cleared in onDestroy only while it still belongs to this instance.
	 */
	public static ProgressBar progressBar;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_myqiangdan_chosecard_all:
			viewPager.setCurrentItem(0);
			break;
		case R.id.ll_myqiangdan_chosecard_going:
			viewPager.setCurrentItem(1);
			break;
		case R.id.ll_myqiangdan_chosecard_yijiexiao:
			viewPager.setCurrentItem(2);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myqiangdan);
		progressBar = (ProgressBar) findViewById(R.id.my_qingdan_progress);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		/* 设置横线宽度为屏幕的三分之一 */
		int bmpW;
		int screenW = dm.widthPixels;
		cursorImage = (ImageView) findViewById(R.id.iv_bottom_line);
		bmpW = screenW / 3;
		tabWidth = bmpW;
		/* 设置横线添加位置 */
		offset = 0;
		Log.i("MainActivity", "offset=" + offset);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bmpW,
				4);
		lp.setMargins(offset, 0, 0, 0);
		cursorImage.setLayoutParams(lp);
		/* 设置横线移动步长 */
		pageStep = offset * 2 + tabWidth;
		allTab = (TextView) findViewById(R.id.tv_savebiaoqian_shiyong);
		goingTab = (TextView) findViewById(R.id.tv_savebiaoqian_daren);
		announcedTab = (TextView) findViewById(R.id.tv_savebiaoqian_youhuiquan);
		allTab.setTextColor(Color.parseColor("#ff4e4e"));
		goingTab.setTextColor(Color.parseColor("#99000000"));
		announcedTab.setTextColor(Color.parseColor("#99000000"));

		viewPager = (ViewPager) findViewById(R.id.viewpager_myqiangdan);
		// The listener is a static nested class with an explicit owner, and it reads and updates
		// this activity's tabs, pageStep and currentPage.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		ll_all = (LinearLayout) findViewById(R.id.ll_myqiangdan_chosecard_all);
		ll_going = (LinearLayout) findViewById(R.id.ll_myqiangdan_chosecard_going);
		ll_Yijiexiao = (LinearLayout) findViewById(R.id.ll_myqiangdan_chosecard_yijiexiao);
		ll_all.setOnClickListener(this);
		ll_going.setOnClickListener(this);
		ll_Yijiexiao.setOnClickListener(this);

		// 为ViewPager添加页卡适配器
		ArrayList<Fragment> pages = new ArrayList<Fragment>();
		Fragment allPage = new MyQiangDanAllFragment();
		Fragment goingPage = new MyQiangDanGoingFragment();
		Fragment announcedPage = new MyQiangDanYijiexiaoFragment();
		pages.add(allPage);
		pages.add(goingPage);
		pages.add(announcedPage);
		FragmentManager fm = getSupportFragmentManager();
		MyFragmentPagerAdapter mypageFragmentPagerAdapter = new MyFragmentPagerAdapter(
				fm, pages);
		viewPager.setAdapter(mypageFragmentPagerAdapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static bar is released with this screen, so it no longer holds it; a newer screen's
		// bar is left alone.
		if (progressBar != null && progressBar.getContext() == this) {
			progressBar = null;
		}
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

		final MyQiangDanAct owner;
		public MyOnPageChangeListener(MyQiangDanAct owner) {
			this.owner = owner;
		}
		
		/**
		 * 页卡切换后调用此方法
		 */
		@Override
		public void onPageSelected(int position) {
			// The animation's start and end X are absolute: slot times pageStep. With setFillAfter
			// the line's layout position stays at slot 0, so each move starts from currentPage's
			// slot. Example: 0 to 2 with a 360 px step runs from 0 to 720.
			Animation animation = null;

			switch (position) {
			case 0:
				owner.allTab.setTextColor(Color.parseColor("#ff4e4e"));
				owner.goingTab.setTextColor(Color.parseColor("#99000000"));
				owner.announcedTab.setTextColor(Color.parseColor("#99000000"));

				if (owner.currentPage == 1) {
					animation = new TranslateAnimation(owner.pageStep, 0, 0, 0);
				} else if (owner.currentPage == 2) {
					animation = new TranslateAnimation(owner.pageStep * 2, 0,
							0, 0);
				}
				break;
			case 1:
				owner.allTab.setTextColor(Color.parseColor("#99000000"));
				owner.goingTab.setTextColor(Color.parseColor("#ff4e4e"));
				owner.announcedTab.setTextColor(Color.parseColor("#99000000"));

				if (owner.currentPage == 0) {
					animation = new TranslateAnimation(0, owner.pageStep, 0, 0);
				} else if (owner.currentPage == 2) {
					animation = new TranslateAnimation(owner.pageStep * 2,
							owner.pageStep, 0, 0);
				}
				break;
			case 2:
				owner.allTab.setTextColor(Color.parseColor("#99000000"));
				owner.goingTab.setTextColor(Color.parseColor("#99000000"));
				owner.announcedTab.setTextColor(Color.parseColor("#ff4e4e"));

				if (owner.currentPage == 1) {
					animation = new TranslateAnimation(owner.pageStep,
							owner.pageStep * 2, 0, 0);
				} else if (owner.currentPage == 0) {
					animation = new TranslateAnimation(0, owner.pageStep * 2,
							0, 0);
				}
				break;
			}
			// Updated only after the animation has been chosen from the old value, so the next
			// selection starts from this page's slot.
			owner.currentPage = position;
			animation.setFillAfter(true);// True:图片移动后停留在当前位置
			// Every move takes 300 ms, whether it spans one slot or two.
			animation.setDuration(300);
			owner.cursorImage.startAnimation(animation);
		}

		/**
		 * 页卡滑动时调用此方法
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * 页卡状态改变时调用此方法
		 */
		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

}
