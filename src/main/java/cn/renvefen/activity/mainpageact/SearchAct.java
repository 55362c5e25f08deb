/*
 * Hosts the goods search screen. onCreate inflates the layout and injects the views, and initView
 * then hides the result header and the empty-result panel, so neither shows before a search. Taps
 * on the search button go to SearchClickListener, and messageHandler is a SearchHandler given this
 * activity. keyword, goodsList and goodsAdapter are not set in this class.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.AllGoodsListAdapter;
import cn.renvefen.activity.bean.GoodsBean;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class SearchAct extends BaseActivity{
	@ViewInject(R.id.search_input)
	EditText searchInput;
	
	@ViewInject(R.id.search_progress)
	ProgressBar progressBar;
	
	@ViewInject(R.id.search_btn)
	TextView searchButton;
	
	@ViewInject(R.id.search_goods_list)
	ListView goodsListView;
	
	@ViewInject(R.id.search_goods_num)
	TextView numView;
	
	@ViewInject(R.id.search_goods_name)
	TextView nameView;
	
	@ViewInject(R.id.text_line_layout)
	LinearLayout textLineLayout;
	
	@ViewInject(R.id.search_null_layout)
	RelativeLayout nullLayout;
	
	String keyword;
	
	List<GoodsBean> goodsList;
	AllGoodsListAdapter goodsAdapter;
	
	/**
	 * Message codes for SearchHandler.
	 */
	int SEARCH_SUCCESS = 0;
	int SEARCH_FAIL = 1;
	
	/**
	 * Created along with the activity instance, so the handler is bound to the looper of the
	 * thread that constructs the activity.
	 */
	Handler messageHandler = new SearchHandler(this);

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initView() {
		super.initView();
		// INVISIBLE rather than GONE keeps the space these views take in the layout.
		textLineLayout.setVisibility(View.INVISIBLE);
		nullLayout.setVisibility(View.INVISIBLE);
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchlayout);
		ViewUtils.inject(this);
		initData();
		initView();
	}
}
