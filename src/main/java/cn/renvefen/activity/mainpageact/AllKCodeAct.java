/*
 * Shows a stage's participant records from AppCache in a list, 100 at a time. onCreate injects the
 * views, registers itself for pull events and calls initView. initView takes page 0 from
 * getUserBeanPage and then advances pageNo so the next slice is page 1. A load-more pull posts a
 * delayed message to AllKCodeHandler while isLastPage is false; otherwise it finishes the
 * load-more state at once. Every page is cut from the full cached list, so paging here is only
 * slicing.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.AllKCodeListAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.widget.MyListView;
import cn.renvefen.activity.widget.PullToRefreshLayout;
import cn.renvefen.activity.widget.PullToRefreshLayout.OnRefreshListener;
import cn.renvefen.activity.widget.PullableScrollView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class AllKCodeAct extends BaseActivity implements OnRefreshListener {
	@ViewInject(R.id.allkeycoderefreshlayout)
	PullToRefreshLayout refreshLayout;
	
	// ScrollView from refreshLayout
	@ViewInject(R.id.allcode_pullablescrollview)
	PullableScrollView scrollView;
	
	@ViewInject(R.id.all_key_code_list)
	MyListView allKCodeList;
	
	AllKCodeListAdapter adapter;
	
	// all UserBean
	List<UserBean> allUserBeans;
	
	// a page of userBean
	List<UserBean> pageUserBeans;
	
	// whether it is the last page
	boolean isLastPage;
	
	Handler handler = new AllKCodeHandler(this);
	
	/**
	 * A page always contains 100 pieces of data
	 */
	public int pageSize = 100;
	
	/**
	 * The current pageNo
	 */
	public int pageNo = 0;
	
	/**
	 * A page data
	 */
	public List<UserBean> getUserBeanPage() {
		// Stays null when the cache holds no user base or no code list, and the adapter then
		// receives null. Slices by pageNo with a fixed width of 100. With 250 records, page 0 is
		// 0-100, page 1 is 100-200, and page 2 takes the remaining 200-250 and sets isLastPage.
		// With exactly 200 records, page 1 already counts as last, because the 100 left are not
		// more than 100.
		List<UserBean> page = null;
		if (AppCache.getUserBase() != null && AppCache.getUserBase().getAllCode() != null) {
			allUserBeans = AppCache.getUserBase().getAllCode();
			if (allUserBeans.size() <= 100) {
				isLastPage = true;
				page = allUserBeans;
			} else {
				if (allUserBeans.size() - pageNo*100 > 100) {
					page = new ArrayList<UserBean>();
					page.addAll(allUserBeans.subList(pageNo*100, pageNo*100+100));
				} else {
					isLastPage = true;
					page = new ArrayList<UserBean>();
					page.addAll(allUserBeans.subList(pageNo*100, allUserBeans.size()));
				}
			}
		}
		return page;
	}
	
	@Override
	public void initView() {
		scrollView.flagDown = 1;
		scrollView.canPullDown = false;
		
		// initiate data and adapter of the list
		pageUserBeans = getUserBeanPage();
		// Advanced right after page 0 is taken, so pageNo names the next page to slice.
		pageNo ++;
		adapter = new AllKCodeListAdapter(this, pageUserBeans);

		// set the properties of the list
		allKCodeList.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allkey_codact);
		ViewUtils.inject(this);
		
		// set property
		refreshLayout.setOnRefreshListener(this);
		
		initView();
	}
	
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		//nothing
	}
	
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		System.out.println("out----pulltore");
		if (!isLastPage) {
			System.out.println("in----pulltore");

			Message msg = new Message();
			msg.what = 0;
			// Code 0 reaches AllKCodeHandler after a one-second delay; unlike the branch below,
			// this path does not call loadmoreFinish itself.
			handler.sendMessageDelayed(msg, 1000);
		} else {
			pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		}
	}

}
