/*
 * Home screen fragment whose views are bound by xUtils' ViewUtils.inject: a banner pager, a
 * recommended list and a grid of new goods. All three are filled from lists already in AppCache
 * when the view is made. Requests go through TaskLauncher.loadGoodsList, and the callbacks post
 * the int codes below to MainPageHandler. While the view exists, bannerTimer runs BannerRotateTask
 * every 4 s and refreshTimer runs MainPageRefreshTask every refreshPeriod ms. onDestroyView
 * cancels both timers.
 */
package cn.renvefen.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.MainNewPublishAdapter;
import cn.renvefen.activity.adapter.MainPageBannerAdapter;
import cn.renvefen.activity.adapter.MainRecommendAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.MainPageBannerBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.widget.ChildViewPager;
import cn.renvefen.activity.widget.MyGridView;
import cn.renvefen.activity.widget.MyListView;
import cn.renvefen.activity.widget.PullToRefreshLayout;
import cn.renvefen.activity.widget.PullToRefreshLayout.OnRefreshListener;
import cn.renvefen.activity.widget.ViewPagerScroller;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainPageFragment extends Fragment implements OnRefreshListener{

	@ViewInject(R.id.refresh_view)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.mainpage_banner_pager)
	ChildViewPager bannerPager;//轮播图片
	@ViewInject(R.id.mainpage_grid_recommend)
	MyListView recommendList;//推荐
	@ViewInject(R.id.mainpage_grid_new_publish)
	MyGridView newPublishGrid;//最新发表
	@ViewInject(R.id.loadmore_newpublish)
	RelativeLayout loadMoreLayout;
	
	@ViewInject(R.id.mainpage_progress)
	ProgressBar progressBar;
	@ViewInject(R.id.main_search)
	ImageView searchView;
	
	
	MainPageBannerAdapter bannerAdapter;
	MainNewPublishAdapter newPublishAdapter;
	MainRecommendAdapter recommendAdapter;
	
	// Whether each half of a refresh has finished
	boolean newPublishDone;
	boolean recommendDone;
	
	List<MainPageBannerBean> bannerList;
	List<GoodsBean> newPublishList;
	Timer refreshTimer;
	
	/**
	 * Codes for MainPageHandler, 10 to 19, which do not overlap DiscoverFragment's 0 to 9. The
	 * same handler is also handed to MainRecommendAdapter.
	 */
	public int LOADMORESUCCESS = 10;
	public int LOADMOREFAIL = 11;
	public int REFRESH_NEW_PUBLISH_SUCCESS = 12;
	public int REFRESH_NEW_PUBLISH_FAIL = 13;
	public int REFRESH_RECOMMEND_SUCCESS = 14;
	public int REFRESH_RECOMMEND_FAIL = 15;
	public int GETLATESTWINNERSUCCESS = 16;
	public int GETLATESTWINNERFAIL = 17;
	public int TIMER_REFRESH_SUCCESS = 18;
	public int NEXT_BANNER = 19;
	public int pageSize = 10;
	public int pageNo = 2;
	public int currPosition = 0;
	/**
	 * Length in ms of a banner page change, given to ViewPagerScroller in initData.
	 */
	int scrollDuration = 1500;
	/**
	 * Starts as an empty list, not null, so it stays non-null when no stage list is cached.
	 */
	List<GoodsBean> recommendGoods = new ArrayList<GoodsBean>();
	//自动刷新事件
	public int refreshPeriod = 20000;
	/**
	 * Static, so only the first instance whose view is created schedules refreshTask; later
	 * instances skip it while the flag stays true. The view that holds it clears it when
	 * destroyed.
	 */
	public static boolean isRefreshNow = false;
	/**
	 * Non-null only while this instance holds the static flag; onDestroyView uses that to decide
	 * whether to clear isRefreshNow.
	 */
	TimerTask refreshTask;
	//轮播自动刷新
	Timer bannerTimer;
	TimerTask bannerTask;
	//自定义handler
	Handler handler = new MainPageHandler(this);
	//得到用户id
	public String getUserId(){
		String userId = "";
		UserBean userBean = AppCache.loadUser(this.getActivity());
		// Same rule as DiscoverFragment.getUserId: an empty string unless the cached user's login
		// state is "true".
		if(userBean!=null&&userBean.getLoginState().equals("true"))
			userId = userBean.getUserId();
		return userId;
	}
	/**
	 * Both AppCache.getHistoryList() and getBanner() must be non-null here, because their results
	 * are used without a check. The scroller, banner timer and page listener are set up only for a
	 * non-empty banner list, so bannerTimer can stay null.
	 */
	public void initData(){
		//从数据中加载数据
		newPublishList = AppCache.getHistoryList().getGoodsList();
		//初始化轮播adapter
		bannerList = AppCache.getBanner().getBannerList();
		if(bannerList!=null&&bannerList.size()>0){
			bannerAdapter = new MainPageBannerAdapter(this.getActivity(),bannerList);
			ViewPagerScroller viewPagerScroller = new ViewPagerScroller(this.getActivity());
			viewPagerScroller.setScrollDuration(scrollDuration);
			viewPagerScroller.initViewPagerScroll(bannerPager);
			bannerPager.setAdapter(bannerAdapter);
			// A Timer or task can be scheduled once only, so each view gets its own.
			bannerTimer = new Timer();
			bannerTask = new BannerRotateTask(this);
			// First run 4000 ms after creation, then every 4000 ms on the Timer's thread.
			bannerTimer.schedule(bannerTask, 4000L, 4000L);
			//为banner添加页面监听
			bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		}
	}

	/**
	 * Without a cached stage list the recommended list is set INVISIBLE, so it still takes its
	 * space, and recommendGoods keeps its empty list.
	 */
	public void initGridView(){
		//初始化最新发表的adapter
		newPublishAdapter = new MainNewPublishAdapter(this.getActivity(),newPublishList,newPublishGrid);
		newPublishGrid.setAdapter(newPublishAdapter);
		newPublishGrid.setOnItemClickListener(new MainOrderItemClickListener(this));
		if(AppCache.getStageList()!=null){
			recommendGoods = AppCache.getStageList().getGoodsList();
			// The adapter shares the fragment's handler and progress bar.
			recommendAdapter = new MainRecommendAdapter(this.getActivity(),recommendGoods,handler,progressBar);
			recommendList.setAdapter(recommendAdapter);
		}else{
			recommendList.setVisibility(View.INVISIBLE);
		}
		loadMoreLayout.setOnClickListener(new MainTabSwitchClickListener(this));
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mainpage_fragmet, null);
		// Fills every @ViewInject field from this view, so it must run before any of them is used.
		ViewUtils.inject(this, view);
		refreshLayout.setOnRefreshListener(this);
		// initData must run before initGridView, because the grid adapter is built on
		// newPublishList.
		initData();
		initGridView();
		// A new Timer is made on every view creation and cancelled with the view; a new task is
		// scheduled only while isRefreshNow is false.
		refreshTimer = new Timer();
		if(!isRefreshNow){
			refreshTask = new MainPageRefreshTask(this);
			refreshTimer.schedule(refreshTask, refreshPeriod, refreshPeriod);
			Log.d("test","Main 开始自动刷新");
			isRefreshNow = true;
		}
		searchView.setOnClickListener(new MainPageSearchClickListener(this));
		return view;
	}
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Asks for page pageNo of pageSize goods with 0,0 where DiscoverFragment passes 2,2, and
		// MainLoadMoreCallback reports the outcome.
		TaskLauncher.loadGoodsList(new MainLoadMoreCallback(this), pageSize, pageNo,-1,0,0,getUserId());
	}
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// The new-publish half is marked done and its success code posted at once, without any
		// request. Only the recommended goods (10, page 0) are fetched again, by
		// MainRecommendRetryCallback.
		newPublishDone = true;
		handler.sendEmptyMessage(REFRESH_NEW_PUBLISH_SUCCESS);
		//重新刷新推荐的商品
		TaskLauncher.loadGoodsList(new MainRecommendRetryCallback(this), 10, 0, -1, 0, 0, getUserId());
	}
	@Override
	public void onResume() {
		super.onResume();
		//"nr" 标记不为 "false" 时重新加载，并重置标记
		SharedPreferences userInfo = getActivity().getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
		// A missing key reads as "false", so nothing reloads until some other code stores another
		// value. The flag is reset right after the request starts, so one change causes one
		// reload.
		String nr = userInfo.getString("nr", "false");
		if(!nr.equals("false")){
			// Same request as the recommended reload in onRefresh, but answered by
			// MainPageRecommendCallback.
			TaskLauncher.loadGoodsList(new MainPageRecommendCallback(this), 10, 0, -1, 0, 0, getUserId());
			SharedPreferences.Editor editor = userInfo.edit();
			editor.putString("nr", "false");
			editor.commit();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The timers stop with the view and start again with the next one.
		if (bannerTimer != null) {
			// Null when initData found no banners.
			bannerTimer.cancel();
		}
		// Always created in onCreateView, so it is non-null here, and cancelling it drops any task
		// scheduled on it.
		refreshTimer.cancel();
		// Only the instance that scheduled a task clears the shared flag. Destroying a view that
		// scheduled none leaves another instance's refresh marked as running.
		if (refreshTask != null) {
			refreshTask = null;
			isRefreshNow = false;
		}
	}
}
