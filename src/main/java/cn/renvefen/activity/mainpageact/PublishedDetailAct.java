/*
 * Shows a finished period of a goods item: its image, period number, times, lucky code and winner.
 * Below that come the winner's buy log from AppCache, drawn as time-stamped code grids, and the
 * signed-in user's own codes from the goods bean. onCreate reads the "goodsbean" extra before
 * initView and initMyBuyLog, which both dereference it, and AppCache's winner buy log must already
 * be filled. Button handlers start TaskLauncher requests with callbacks given this activity, and
 * messageHandler is a PublishedDetailHandler on the same activity.
 */
package cn.renvefen.activity.mainpageact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.MainActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.BuyLogBean;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.widget.MyGridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishedDetailAct extends BaseActivity{
	@ViewInject(R.id.published_detail_none_layout)
	LinearLayout noneLayout;
	
	@ViewInject(R.id.published_detail_shou_buy_more)
	LinearLayout showMoreLayout;
	
	@ViewInject(R.id.published_detail_buylog_layout)
	LinearLayout moreCodesLayout;
	
	@ViewInject(R.id.published_detail_goodsname)
	TextView goodsNameView;
	
	@ViewInject(R.id.published_detail_goods_img)
	ImageView goodsImgView;
	
	@ViewInject(R.id.published_detail_user_buy_log_layout)
	LinearLayout userBuyLogLayout;	
	
	@ViewInject(R.id.published_detail_nextperiod_btn)
	Button nextPeriodBtn;
	
	@ViewInject(R.id.published_detail_buy_log_layout)
	LinearLayout buyLogLayout;
	
	@ViewInject(R.id.published_progress)
	ProgressBar progressBar;
	
	@ViewInject(R.id.showmore_img)
	ImageView showMoreImg;
	
	@ViewInject(R.id.goods_periods)
	TextView goodsPeriodsView;
	
	@ViewInject(R.id.userbuy_times)
	TextView buyTimesView;
	
	@ViewInject(R.id.start_time)
	TextView startTimeView;
	
	@ViewInject(R.id.published_time)
	TextView publishedTimeView;

	@ViewInject(R.id.published_deail_luckey_code)
	TextView luckyCodeView;
	
	@ViewInject(R.id.winner_user_name)
	TextView winnerNameView;
	
	@ViewInject(R.id.winner_user_location)
	TextView winnerLocationView;
	
	GoodsBean goods;
	List<BuyLogBean> buyLogs;
	UserBean user;
	
	MyGridView userCodeGrid;
	ListAdapter userCodeAdapter;
	
	boolean showingAllCodes;
	/**
	 * Tracks whether the winner's buy log is expanded; showMoreClick flips it together with the
	 * arrow image.
	 */
	boolean moreShown = false;

	public boolean GETLATESTWINNEROVER;
	public boolean GETGOINGSTAGEOVER;
	
	/**
	 * Message codes, paired as success and fail values.
	 */
	public int INITCALCULATESUCCESS = 10;
	public int INITCALCULATEFAIL = 11;
	public int GETGOINGSTAGESUCCESS = 12;
	public int GETGOINGSTAGEFAIL = 13;
	public int GETALLCODESUCCESS = 14;
	public int GETALLCODEFAIL = 15;
	public int GETLATESTWINNERSUCCESS = 16;
	public int GETLATESTWINNERFAIL = 17;
	public int GET_MY_BUY_LIST_SUCCESS = 20;
	public int GET_MY_BUY_LIST_FAIL = 21;
	
	Handler messageHandler = new PublishedDetailHandler(this);
	
	/**
	 * Shows the progress bar and fetches the users of this goods' stage; the callback is given
	 * this activity.
	 */
	public void allKCodeClick(View v) {
		progressBar.setVisibility(View.VISIBLE);		
		TaskLauncher.fetchUser(new PublishedAllCodeCallback(this), goods.getStageId());
	}
	
	/**
	 * Appends one purchase to buyLogLayout as a grey timestamp followed by a non-clickable
	 * four-column grid of that purchase's codes. Each code becomes a one-key map under "Name",
	 * which SimpleAdapter binds to cell_code_tv in code_cell.
	 */
	public void buyLogAddView(BuyLogBean buyLog) {
		LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		timeParams.topMargin = 10;
		timeParams.leftMargin = 5;

		TextView timeView = new TextView(this);
		timeView.setText(buyLog.getBuyTime());
		timeView.setTextSize(14);
		timeView.setTextColor(Color.parseColor("#585858"));
		timeView.setLayoutParams(timeParams);
		
		MyGridView grid = new MyGridView(this);
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		
		// A null code list throws here; an empty one gives an empty grid under the timestamp.
		for(int i = 0; i < buyLog.getLuckeyCodeList().size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("Name", buyLog.getLuckeyCodeList().get(i));
			data.add(map);
		}
		
		ListAdapter adapter =  new SimpleAdapter(this, data, R.layout.code_cell, new String[] {"Name"}, new int[] {R.id.cell_code_tv});

		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		gridParams.topMargin = 5;
		gridParams.leftMargin = 5;

		grid.setLayoutParams(gridParams);
		grid.setAdapter(adapter);
		grid.setNumColumns(4);
		grid.setEnabled(false);
		grid.setClipChildren(false);

		buyLogLayout.addView(timeView);
		buyLogLayout.addView(grid);
	}
	
	/**
	 * Fetches the calculation details for this stage; the callback is given this activity.
	 */
	public void calculateDetail(View v) {
		progressBar.setVisibility(View.VISIBLE);
		TaskLauncher.fetchCalculate(new CalculateCallback(this), goods.getStageId());
	}
	
	/**
	 * Requests up to 50 stages from offset 0 for this goods id and hands the prepared
	 * ChoosePeriodAct intent to the callback along with this activity. A goods id that is not
	 * numeric makes parseLong throw.
	 */
	public void choosePeriod(View v) {
		final Intent i = new Intent(this, ChoosePeriodAct.class); 
		progressBar.setVisibility(View.VISIBLE);
		TaskLauncher.loadStageList(new PublishedIntentCallback(this, i), 50, 0, Long.parseLong(goods.getGoodId()));
	}
	
	/**
	 * Wraps each string in its own map under "Name", the key the SimpleAdapters here bind to the
	 * code cell; an empty list gives an empty result.
	 */
	public List<Map<String, String>> getMyList(List<String> list) {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for(int i = 0; i < list.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("Name", list.get(i));
			data.add(map);
		}
		return data;
	}
	
	/**
	 * Returns the stored user's id only while its loginState is the string "true", and the empty
	 * string otherwise. A stored user with a null loginState throws.
	 */
	public String getLoginUserId() {
		UserBean user = AppCache.loadUser(this);
		String userId = "";
		if(user != null && user.getLoginState().equals("true")) {
			userId = user.getUserId();
		} 
		return userId; 
	}
	
	public void goShoppingCart(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(123);
		startActivity(intent);
	}
	
	public void hideMoreCode() {
		buyLogLayout.setVisibility(View.GONE);
	}
	
	/**
	 * With no signed-in user, or with no lucky codes on the goods, the codes area is swapped for
	 * the empty notice. Otherwise a grid is added. More than four codes show the first four plus a
	 * toggle that gets both the short and the full list; four or fewer show them all and hide the
	 * toggle. Example: six codes show codes 0 to 3 and the toggle.
	 */
	public void initMyBuyLog() {	
		user = AppCache.loadUser(this);
		if(user == null || !user.getLoginState().equals("true")) {
			showMoreLayout.setVisibility(View.GONE);
			noneLayout.setVisibility(View.VISIBLE);
		} else {
			List<String> luckyCodes = goods.getLuckyCodes();
			if(luckyCodes != null && luckyCodes.size() > 0) {
				showMoreLayout.setVisibility(View.VISIBLE);
				noneLayout.setVisibility(View.GONE);
				if(luckyCodes.size() > 4) {
					// show only the first four codes until expanded
					List<String> showcodes = luckyCodes.subList(0, 4); 
					moreCodesLayout.setVisibility(View.VISIBLE);
					moreCodesLayout.setOnClickListener(new PublishedToggleClickListener(this, showcodes, luckyCodes));
					userCodeGrid = new MyGridView(this);
					userCodeAdapter = new SimpleAdapter(this, getMyList(showcodes), R.layout.code_cell, new String[] {"Name"}, new int[] {R.id.cell_code_tv});

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.topMargin = 5;
					params.leftMargin = 5;

					userCodeGrid.setLayoutParams(params);
					userCodeGrid.setAdapter(userCodeAdapter);
					userCodeGrid.setNumColumns(4);
					userCodeGrid.setEnabled(false);
					userCodeGrid.setClipChildren(false);	
					userBuyLogLayout.addView(userCodeGrid);
					userBuyLogLayout.setVisibility(View.VISIBLE);
				} else {
					moreCodesLayout.setVisibility(View.GONE);
					userCodeGrid = new MyGridView(this);
					userCodeAdapter = new SimpleAdapter(this, getMyList(luckyCodes), R.layout.code_cell, new String[] {"Name"}, new int[] {R.id.cell_code_tv});
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.topMargin = 5;
					params.leftMargin = 5;
					userCodeGrid.setLayoutParams(params);
					userCodeGrid.setAdapter(userCodeAdapter);
					userCodeGrid.setNumColumns(4);
					userCodeGrid.setEnabled(false);
					userCodeGrid.setClipChildren(false);	
					userBuyLogLayout.addView(userCodeGrid);
					userBuyLogLayout.setVisibility(View.VISIBLE);
				}
			} else {
				showMoreLayout.setVisibility(View.GONE);
				noneLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Fills the header from goods and from the winner buy log, both of which must already be
	 * non-null. It then adds one block per buy log entry to the buy log layout, which onCreate has
	 * already hidden.
	 */
	@Override
	public void initView() {
		String url = UrlCodec.resolveAbsoluteUrl(goods.getBaseUrl(), goods.getGoodsImg());
		ImageLoader.getInstance().displayImage(url, goodsImgView);
		buyLogs = AppCache.getWinnerBuyLog().getBuyLogList();
		goodsPeriodsView.setText("第" + goods.getGoodsStageNum() + "期");
		goodsNameView.setText("（第" + goods.getGoodsStageNum() + "期）" + goods.getGoodName());
		startTimeView.setText("k购时间：" + goods.getStartTime());
		publishedTimeView.setText("揭晓时间：" + goods.getEndTime());
		luckyCodeView.setText(goods.getLuckeyCode());
		winnerLocationView.setText(goods.getWinnerLocation());
		buyTimesView.setText(AppCache.getWinnerBuyLog().getBuyNum() + "");
		winnerNameView.setText(goods.getWinner());
		// xiajia is compared as text: only "true" disables the next-period button and greys it
		// out, while null or any other value keeps it clickable and shows the running period
		// number.
		if(AppCache.getWinnerBuyLog().getXiajia() != null && AppCache.getWinnerBuyLog().getXiajia().equals("true")) {
			nextPeriodBtn.setText("该商品已下架");
			nextPeriodBtn.setClickable(false);
			nextPeriodBtn.setEnabled(false);
			nextPeriodBtn.setBackgroundColor(Color.parseColor("#d3d3d3"));
		} else {
			nextPeriodBtn.setClickable(true);
			nextPeriodBtn.setText("第" + AppCache.getWinnerBuyLog().getStageNum() + "期正在进行中");
		}
		// The listener is attached in both branches; while disabled the button ignores taps.
		nextPeriodBtn.setOnClickListener(new StageClickListener(this));
		for(int i = 0; i < buyLogs.size(); i++) {
			buyLogAddView(buyLogs.get(i));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.published_detail);
		ViewUtils.inject(this);
		// Hiding the buy log first keeps it collapsed, matching moreShown's initial false, while
		// initView fills it.
		hideMoreCode();
		goods = (GoodsBean) getIntent().getSerializableExtra("goodsbean");
		initView();		
		initMyBuyLog();
	}
	
	/**
	 * When the buy log is expanded this collapses it and restores the normal arrow image;
	 * otherwise it expands it and shows the pressed image.
	 */
	public void showMoreClick(View v) {
		if(moreShown) {
			showMoreImg.setBackgroundResource(R.drawable.show_more_normal);
			hideMoreCode();
			moreShown = false;
		} else {
			showMoreCode();
			showMoreImg.setBackgroundResource(R.drawable.showmore_press);
			moreShown = true;
		}
	}
	
	public void showMoreCode() {
		buyLogLayout.setVisibility(View.VISIBLE);
	}
}
