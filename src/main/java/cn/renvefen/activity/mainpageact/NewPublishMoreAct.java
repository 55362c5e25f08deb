/*
 * Lists more newly published goods in a pull-to-refresh list. onCreate inflates the layout,
 * injects the views, fills the adapter from the "goodsBeans" intent extra, sends item taps to
 * PublishItemClickListener and registers this activity as the refresh listener. pageSize, pageNum,
 * the message codes and messageHandler are fields that NewPublishHandler can reach through the
 * activity reference it is given.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.MoreNewPublishAdapter;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.widget.MyListView;
import cn.renvefen.activity.widget.PullToRefreshLayout;
import cn.renvefen.activity.widget.PullToRefreshLayout.OnRefreshListener;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class NewPublishMoreAct extends BaseActivity implements OnRefreshListener{
	@ViewInject(R.id.new_publish_list)
	MyListView listView;
	
	@ViewInject(R.id.more_new_publish_refresh_view)
	PullToRefreshLayout refreshLayout;
	
	@ViewInject(R.id.more_new_published_progress)
	ProgressBar progressBar;
	
	MoreNewPublishAdapter adapter;
	List<GoodsBean> goodsList;
	
	public int pageSize = 10;
	/**
	 * Paging starts at 2, while the first list comes in through the intent.
	 */
	public int pageNum = 2;
	
	
	public int LOAD_SUCCESS = 10;
	public int REFRESH_SUCCESS = 11;
	public int LOAD_FILED = 12;
	public int REFRESH_FILED = 13;
	
	Handler messageHandler = new NewPublishHandler(this);
	
	public void initListView() {
		// Unchecked cast; a missing extra yields null, which is handed to the adapter as is.
		goodsList = (List<GoodsBean>) getIntent().getSerializableExtra("goodsBeans");
		adapter = new MoreNewPublishAdapter(this, goodsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PublishItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_new_publish);
		ViewUtils.inject(this);
		initListView();
		refreshLayout.setOnRefreshListener(this);
	}
	

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		
	}
}
