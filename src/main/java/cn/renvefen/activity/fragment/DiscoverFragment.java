/*
 * Fragment showing a pull-to-refresh list of goods. The list comes from AppCache's history list
 * when there is one, and otherwise from TaskLauncher.loadGoodsList. Loads run asynchronously, and
 * their callbacks report only success or failure, by sending one of the int codes below to
 * DiscoverHandler. A Timer repeats a refresh every refreshPeriod ms, and the static isRefreshNow
 * records whether one is scheduled. onViewStop and onViewResume cancel and restart that refresh.
 */
package cn.renvefen.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.SoonCameListAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.widget.MyListView;
import cn.renvefen.activity.widget.PullToRefreshLayout;
import cn.renvefen.activity.widget.PullToRefreshLayout.OnRefreshListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DiscoverFragment extends Fragment implements OnRefreshListener{
	
	MyListView listView;
	PullToRefreshLayout refreshLayout;
	ProgressBar progressBar;
	ImageView searchView;
	
	SoonCameListAdapter soonCameAdapter;
	List<GoodsBean> goodsList;
	int pageSize = 10;
	
	/**
	 * Codes sent to handler, as success/fail pairs: a load-more that succeeds sends 4 and one that
	 * fails sends 5. They are compared by value, so they must stay distinct.
	 */
	int msgCached = 0;
	int msgLoadFail = 1;
	int msgRefreshSuccess = 2;
	int msgRefreshFail = 3;
	int msgLoadMoreSuccess = 4;
	int msgLoadMoreFail = 5;
	int msgDetailReady = 6;
	int msgDetailFail = 7;
	int msgTimerRefreshSuccess = 8;
	int msgTimerRefreshFail = 9;
	
	public static boolean isRefreshNow = false;	//是否正在自动刷新
	public int refreshPeriod = 20000;			//自动刷新间隔时间  20s
	Timer timer;								//计时器
	/**
	 * Replaced in onCreateView before it is scheduled, because a TimerTask can be scheduled only
	 * once.
	 */
	TimerTask refreshTask = new RefreshTask(this);
	
	Handler handler = new DiscoverHandler(this);
	
	/**
	 * Static page index for load-more, starting at 2 because onCreateView and onRefresh fetch page
	 * 1. It is shared by all instances, and nothing in this class advances it.
	 */
	public static int pageNo = 2;				
	/**
	 * Returns an empty string when no user is cached or its login state is not the string "true".
	 * That empty string is then passed to loadGoodsList as the user id.
	 */
	public String getUserId(){
		String userId = "";
		UserBean userBean = AppCache.loadUser(this.getActivity());
		if(userBean!=null&&userBean.getLoginState().equals("true")){
			userId = userBean.getUserId();
		}
		return userId;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.discover_fragmet, null);
		timer =new Timer();
		listView = (MyListView)view.findViewById(R.id.sooncamelistview);
		refreshLayout = (PullToRefreshLayout)view.findViewById(R.id.sooncame_pulltorefreshlayout);
		progressBar = (ProgressBar)view.findViewById(R.id.sooncame_progress);
		searchView = (ImageView)view.findViewById(R.id.sooncame_search);
		refreshLayout.setOnRefreshListener(this);
		//判断数据是否已经存在历史中
		if(AppCache.getHistoryList()!=null){
			// With a cached history list no request is made here, and the handler gets only
			// msgCached.
			handler.sendEmptyMessage(msgCached);
		}else{
			progressBar.setVisibility(View.VISIBLE);
			// First load asks for page 1 of pageSize goods, and LoadCallback handles the result.
			// The -1,2,2 arguments match onRefresh and onLoadMore, so all three ask for the same
			// kind of list.
			TaskLauncher.loadGoodsList(new LoadCallback(this), pageSize, 1,-1,2,2, getUserId());
		}
		listView.setOnItemClickListener(new ItemClickListener(this));
		//开始自动刷新
		if(!isRefreshNow){
			// First run comes after one full period (20000 ms), not right away, since the first
			// page is already loading or cached. onViewStop may have cancelled the last task, so
			// a new one is made.
			refreshTask = new RefreshTask(this);
			timer.schedule(refreshTask, refreshPeriod, refreshPeriod);
			isRefreshNow = true;
		}
		
		searchView.setOnClickListener(new DiscoverSearchListener(this));
		return view;
	}
	
	@Override
	public void onLoadMore(PullToRefreshLayout view) {
		// Requests the page in the static pageNo with the same filters. The callback passes on
		// only success or failure.
		TaskLauncher.loadGoodsList(new DiscoverLoadMoreCallback(this), pageSize, DiscoverFragment.pageNo,-1,2,2,getUserId());
	}
	@Override
	public void onRefresh(PullToRefreshLayout view) {
		// Always re-requests page 1. DiscoverResumeTask calls this too, so timed and manual
		// refreshes share DiscoverRefreshCallback and its two codes.
		TaskLauncher.loadGoodsList(new DiscoverRefreshCallback(this), pageSize, 1, -1,2,2, getUserId());
	}	
	
	public void onViewResume(){
		// Restarts only when nothing is scheduled and a timer and task exist, that is, after
		// onCreateView. A new Timer is made because onViewStop cancels the old one, and a
		// cancelled Timer cannot schedule again. The first run comes one refreshPeriod (20000 ms)
		// later.
		if(!isRefreshNow&&timer!=null&&refreshTask!=null){
			timer = new Timer();
			refreshTask = new DiscoverResumeTask(this);
			timer.schedule(refreshTask, refreshPeriod, refreshPeriod);
			isRefreshNow = true;
		}
	}
	
	public void onViewStop(){
		// Cancels task and timer and clears the static flag so the next resume schedules afresh.
		// refreshTask stays non-null, which the check in onViewResume relies on.
		if(isRefreshNow&&timer!=null&&refreshTask!=null){
			refreshTask.cancel();
			timer.cancel();
			isRefreshNow = false;
		}
	}
}
