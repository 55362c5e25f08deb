/*
 * Lists a goods item's past stages in a grid and loads more of them 50 at a time. onCreate runs
 * initData, which reads the stage list cached in AppCache. It then runs initView, which binds that
 * list to ChoosePeriodAdapter and a ChoosePeriodItemClickListener, and only then registers for
 * pull events. Each load-more asks TaskLauncher for page pageNum and hands the result to
 * LoadMoreCallback.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.ChoosePeriodAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.StageBaseBean;
import cn.renvefen.activity.bean.StageBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.widget.MyGridView;
import cn.renvefen.activity.widget.PullToRefreshLayout;
import cn.renvefen.activity.widget.PullToRefreshLayout.OnRefreshListener;
import cn.renvefen.activity.widget.PullableScrollView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class ChoosePeriodAct extends BaseActivity implements OnRefreshListener {
	@ViewInject(R.id.chooseperiod_refreshlayout)
	PullToRefreshLayout refreshLayout;
	
	@ViewInject(R.id.periods_gridview)
	MyGridView periodGrid;
	
	ChoosePeriodAdapter adapter;
	
	// ScrollView from refreshLayout
	@ViewInject(R.id.chooseperiods_pullablescrollview)
	PullableScrollView scrollView;
	
	@ViewInject(R.id.chooseperiods_progress)
	ProgressBar progressBar;
	
	// part of stageBean
	StageBaseBean stageBase;
	
	// part of stageBean list
	List<StageBean> stageList;
	
	boolean stageDone;
	
	boolean winnerLogDone;
	
	/**
	 * A page always contains 50 pieces of data
	 */
	public int pageSize = 50;
	
	/**
	 * The current page
	 */
	public int pageNum = 2;
	
	public int GET_HIS_STAG_FAIL = 8;
	
	public int GET_WINNER_LOG_FAIL = 9;
	
    public int LOAD_SUCCESS = 10;
    
    public int REFRESH_SUCCESS = 11;
    
    public int LOAD_FILED = 12;
    
    public int REFRESH_FILED = 13;
    
    public int GET_STAGE_SUCCESS = 14;

    public int GET_STAGE_FILED = 15;
    
    Handler handler = new ChoosePeriodHandler(this);
    
    public String getLoginUserId() {
    	UserBean user = AppCache.loadUser(this);
    	// Logged in means a cached user whose login state is the string "true"; any other case
    	// returns the empty string.
    	if (user != null && user.getLoginState().equals("true")) {
    		return user.getUserId();
    	} else {
    		return "";
    	}
    }
    
	@Override
	public void initData() {
		super.initData();
		
		stageBase = AppCache.getStage();
		// Assumes AppCache already holds a stage result; stageList is shared with the adapter and
		// read again in onLoadMore.
		stageList = stageBase.getStageList();
	}
	
	@Override
	public void initView() {
		scrollView.flagDown = 1;
		// Pull-down is turned off, and onRefresh is empty, so only load-more has any effect.
		scrollView.canPullDown = false;
		
		adapter = new ChoosePeriodAdapter(this, stageList);
		periodGrid.setAdapter(adapter);
		
		periodGrid.setOnItemClickListener(new ChoosePeriodItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chooseperiods);
		ViewUtils.inject(this);
		
		initData();
		initView();
		
		refreshLayout.setOnRefreshListener(this);
	}
	
	/**
	 * just can load more
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
	}

	/**
	 * handle load more event
	 */
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// pageNum starts at 2 because GoodsDetailAct.checkHistory requests page 1 of 50 before
		// this screen opens; it is not changed here. The goods id comes from the first cached
		// stage, so stageList must not be empty.
		TaskLauncher.loadStageList(new LoadMoreCallback(this), pageSize, pageNum, Long.parseLong(stageList.get(0).getGoodsId()));
	}

}
