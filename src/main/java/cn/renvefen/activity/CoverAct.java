/*
 * Start screen with two paths. On first launch it shows a swipeable carousel of four pages and
 * starts no loading. Otherwise it shows the cover layout, records the screen size and starts four
 * background requests: two goods lists, the banner and a version check. Each request gets a
 * callback that holds this activity. The loads depend on a cached "fui" value and on the logged-in
 * user id, both resolved in initData before any request is sent.
 */
package cn.renvefen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import cn.renvefen.activity.adapter.MyFragmentPagerAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.fragment.LunBoFragment;
import cn.renvefen.activity.util.DeviceInfo;

import java.util.ArrayList;

public class CoverAct extends BaseActivity {
	boolean updatePending = true;
	String userId;
	String fui;
	boolean historyListLoaded;
	boolean stageListDone;
	boolean bannerLoaded;
	boolean versionChecked;
	int screenWidth;
	int screenHeight;
	Handler handler = new CoverHandler(this);

	ViewPager lunboPager; // 滑动页卡

	public void getScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * Returns the cached user's id only when a user is cached and its login state is the exact
	 * string "true"; otherwise it returns an empty string, never null.
	 */
	public String getLoginUserId() {
		UserBean user = AppCache.loadUser(this);
		String userId = "";
		if (user != null && user.getLoginState().equals("true")) {
			userId = user.getUserId();

		}
		return userId;
	}

	@Override
	public void initData() {
		super.initData();
		// The cached value wins; on a first run the value is read from DeviceInfo with default "1"
		// and saved, so later starts send the same fui.
		String cachedFui = AppCache.loadFui(this);
		if (cachedFui != null) {
			fui = cachedFui;
		} else {
			fui = DeviceInfo.getString(this, "fui", "1");
			AppCache.saveFui(this, fui);
		}
		UserBean loginUser = AppCache.loadUser(this);
		if (loginUser != null && loginUser.getLoginState().equals("true")) {
			userId = loginUser.getUserId();
		} else
			userId = "";
		// The cover loads pass getLoginUserId(), which rereads the cache, while checkVersion uses the
		// userId field set just above.
		TaskLauncher.loadGoodsList(new CoverHistoryListCallback(this), 10, 1, -1, 2,
				2, getLoginUserId());
		TaskLauncher.loadGoodsList(new CoverStageListCallback(this), 10, 1, -1,
				0, 0, getLoginUserId());
		TaskLauncher.loadBanner(new CoverBannerCallback(this));
		TaskLauncher.checkVersion(new CoverFinishCallback(this), userId, fui);

	}

	/**
	 * Builds four LunBoFragment pages indexed 0 to 3 in display order and hands them to the pager
	 * adapter with the support fragment manager.
	 */
	public void initLunBo() {
		lunboPager = (ViewPager) findViewById(R.id.viewpager_lunbo);
		// 为ViewPager添加页卡适配器
		ArrayList<Fragment> pages = new ArrayList<Fragment>();
		Fragment content_1 = new LunBoFragment(0);
		Fragment content_2 = new LunBoFragment(1);
		Fragment content_3 = new LunBoFragment(2);
		Fragment content_4 = new LunBoFragment(3);
		pages.add(content_1);
		pages.add(content_2);
		pages.add(content_3);
		pages.add(content_4);
		FragmentManager fm = getSupportFragmentManager();
		MyFragmentPagerAdapter mypageFragmentPagerAdapter = new MyFragmentPagerAdapter(
				fm, pages);
		lunboPager.setAdapter(mypageFragmentPagerAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first-launch branch only sets up the carousel; screen size, fui and user id stay
		// unset on that path.
		if (AppConfig.isFirstLaunch(this)) {
			setContentView(R.layout.activity_lunbo);
			initLunBo();// 滚动页面
		} else {
			setContentView(R.layout.cover);
			getScreenSize();
			initData();
		}
	}

}
