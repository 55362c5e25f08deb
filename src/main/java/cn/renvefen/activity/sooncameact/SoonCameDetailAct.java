/*
 * Detail screen for a goods stage that is about to be revealed. onCreate injects the views.
 * initData reads the GoodsBean from the intent and starts the latest-winner and server-time
 * fetches. initView fills in the goods fields, and initMyBuyLog shows the logged-in user's codes.
 * The fetch listeners post codes to messageHandler: the time result sets minutes, seconds and
 * ticks and calls run, CountdownTask counts down on the Timer, and at zero the OVER path fetches
 * the result and moves on to PublishedDetailAct. onStop cancels a running timer and finishes the
 * activity.
 */
package cn.renvefen.activity.sooncameact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.MainActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.LatestWinnerAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.mainpageact.ChoosePeriodAct;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.widget.MyGridView;
import cn.renvefen.activity.widget.MyListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 预展中点商品详情
 */
public class SoonCameDetailAct extends BaseActivity {
	@ViewInject(R.id.soon_detail_scrollview)
	ScrollView scrollView;
	@ViewInject(R.id.soon_detail_img)
	ImageView goodsImage;// 商品图片
	@ViewInject(R.id.soon_detail_name)
	TextView nameText;// 商品标题
	@ViewInject(R.id.soon_detail_price)
	TextView priceText;// 商品价格
	@ViewInject(R.id.soon_detail_xiangoutv)
	TextView limitText;// 限购标识
	/**
	 * The view ids say hour, minute and second, but these three views hold minutes, seconds and 20
	 * ms ticks.
	 */
	@ViewInject(R.id.soon_detail_hour)
	TextView minuteText;// 分钟
	@ViewInject(R.id.soon_detail_minute)
	TextView secondText;// 秒
	@ViewInject(R.id.soon_detail_second)
	TextView tickText;// 20毫秒
	@ViewInject(R.id.soon_detail_total)
	TextView totalText;// 商品总人数
	@ViewInject(R.id.soon_detail_surplus)
	TextView surplusText;// 剩余人数
	@ViewInject(R.id.soon_detail_alreadyjoin)
	TextView alreadyJoinText;// 已参与人数
	@ViewInject(R.id.soon_detail_going_goods)
	Button goingGoodsButton;// 当前正在进行中的商品名
	@ViewInject(R.id.soon_detail_latest_winner)
	MyListView latestWinnerList;// 最新揭晓
	
	@ViewInject(R.id.sooncame_progressc)
	ProgressBar progressBar;
	@ViewInject(R.id.soon_came_daojishi_layout)
	LinearLayout countdownLayout; //倒计时布局
	@ViewInject(R.id.soon_came_calcuteing_layout)
	RelativeLayout calculatingLayout; //正在计算中的layout
	@ViewInject(R.id.soon_came_shou_buy_more)
	LinearLayout buyMoreLayout; //已购本期商品的layout
	@ViewInject(R.id.soon_came_detail_buylog_layout)
	LinearLayout buyLogLayout; //展开本期购买的layout点击后可以
	
	@ViewInject(R.id.soon_came_detail_none_layout)
	LinearLayout noneLayout; //未购买本期商品的提示文字布局
	@ViewInject(R.id.soon_came_user_buy_log_layout)
	LinearLayout userBuyLogLayout; //用户购买本期商品layout
	
	/**
	 * initMyBuyLog creates the grid and its adapter, and ToggleCodesClickListener swaps the
	 * adapter. showingAllCodes starts false, so the first click expands the list.
	 */
	MyGridView luckyCodeGrid; //一个gridview
	ListAdapter luckyCodeAdapter;
	boolean showingAllCodes; //展开以购码layout 默认false
	
	LatestWinnerAdapter latestWinnerAdapter;
	//倒计时相关成员变量
	Timer timer = new Timer();
	/**
	 * Set by run and cleared by CountdownTask when it cancels the timer at zero. onStop cancels
	 * the timer only while this is set.
	 */
	public boolean isRun;
	
	GoodsBean goods;
	UserBean user;

	// 倒计时开始时间
	int minutes = 1,seconds = 8,ticks = 40;
	
	/**
	 * DetailHandler compares these codes against msg.what. They start at 12, away from the
	 * literals 0 and 1 it also uses, and every code must stay unique.
	 */
	public int GETGOINGSTAGESUCCESS = 12;//获取当前小期所需的任务成功
	public int GETGOINGSTAGEFAIL = 13;//获取当前小期所需的任务失败
	public int GETALLCODESUCCESS = 14; //获取全部参与号码列表
	public int GETALLCODEFAIL = 15;
	public int GETIMGTEXTSUCCESS = 16; //获取当前详情成功
	public int GETIMGTEXTFAIL = 17; //获取当前详情失败
	public int GET_LATEST_WINNER_SUCCESS = 18;
	public int GET_LATEST_WINNER_FAIL = 19;
	
	public int OVER = 20; //期号结束
	public int GET_CURR_TIME_SUCCESS = 21;
	public int GET_CURR_TIME_FAIL = 22;
	/**
	 * StageReadyListener and WinnerReadyListener each set their own flag. Both flags are cleared
	 * before PublishedDetailAct opens.
	 */
	boolean stageReady = false,winnerReady = false;
	
	public int GET_MY_BUY_LIST_SUCCESS = 23;
	public int GET_MY_BUY_LIST_FAIL = 24;
	
	/**
	 * Created during field initialisation, on the thread that builds the activity, so the
	 * no-argument Handler binds to that thread's looper.
	 */
	Handler messageHandler = new DetailHandler(this);

	@Override
	public void initData() {
		// The intent must carry a GoodsBean under "gb", because goods is used right away and again
		// in initView and initMyBuyLog.
		goods = (GoodsBean) getIntent().getSerializableExtra("gb"); 
		progressBar.setVisibility(View.VISIBLE);
		TaskLauncher.fetchLatestWinner(new LatestWinnerListener(this), goods.getGoodId());
		
		TaskLauncher.fetchServiceTime(new CurrentTimeListener(this));
	}
	
	/**
	 * Returns "" when no user is stored or getLoginState is not exactly "true"; otherwise it
	 * returns the stored user id.
	 */
	public String getLoginUserId(){
		String userId = "";
		// 已登录时返回用户id，否则返回空串
		UserBean user = AppCache.loadUser(this);
		if(user != null) {
			if(user.getLoginState().equals("true")) {
				userId = user.getUserId();
			}
		}
		return userId;
	}
	

	//转换微商品的已购买码列表
	public List<Map<String, String>> getMyList(List<String> codes) {
		List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
		for (int i = 0; i < codes.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("Name", codes.get(i));
			mList.add(map);
		}
		return mList;
	}

	//已购买initMyBuyLog
	public void initMyBuyLog() {
		user = AppCache.loadUser(this);
		if(user != null) {
			if(user.getLoginState().equals("true")) {
				List<String> allLuckyCodes = goods.getLuckyCodes();
				//已购人次大于0
				if(allLuckyCodes != null && allLuckyCodes.size() > 0) {
					buyMoreLayout.setVisibility(View.VISIBLE);
					noneLayout.setVisibility(View.GONE);
					
					if(allLuckyCodes.size() > 4) {
						// subList returns a view backed by allLuckyCodes, so the preview and the
						// full list share storage. With 6 codes, the preview holds indexes 0 to 3.
						List<String> previewCodes = allLuckyCodes.subList(0, 4);
						buyLogLayout.setVisibility(View.VISIBLE);
						buyLogLayout.setOnClickListener(
								new ToggleCodesClickListener(this,previewCodes,allLuckyCodes));
						luckyCodeGrid = new MyGridView(this);
						luckyCodeAdapter = new SimpleAdapter(this, getMyList(previewCodes), R.layout.code_cell,
								new String[] { "Name" }, new int[] { R.id.cell_code_tv });
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						params.topMargin = 5;
						params.leftMargin = 5;
						luckyCodeGrid.setLayoutParams(params);
						luckyCodeGrid.setAdapter(luckyCodeAdapter);
						luckyCodeGrid.setNumColumns(4);
						luckyCodeGrid.setEnabled(false);
						luckyCodeGrid.setClipChildren(false);
						// The grid goes into userBuyLogLayout, the same container DetailHandler
						// appends to for the buy-list messages.
						userBuyLogLayout.addView(luckyCodeGrid);
						userBuyLogLayout.setVisibility(View.VISIBLE);
					}else {
						buyLogLayout.setVisibility(View.GONE);
						luckyCodeGrid = new MyGridView(this);
						luckyCodeAdapter = new SimpleAdapter(this, getMyList(allLuckyCodes), R.layout.code_cell,
								new String[] { "Name" }, new int[] { R.id.cell_code_tv });
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						params.topMargin = 5;
						params.leftMargin = 5;
						luckyCodeGrid.setLayoutParams(params);
						luckyCodeGrid.setAdapter(luckyCodeAdapter);
						luckyCodeGrid.setNumColumns(4);
						luckyCodeGrid.setEnabled(false);
						luckyCodeGrid.setClipChildren(false);
						userBuyLogLayout.addView(luckyCodeGrid);
						userBuyLogLayout.setVisibility(View.VISIBLE);
					}
				} 
				//未购买本期商品时
				else {
					buyMoreLayout.setVisibility(View.GONE);
					noneLayout.setVisibility(View.VISIBLE);
				}
				
			}else {
				buyMoreLayout.setVisibility(View.GONE);
				noneLayout.setVisibility(View.VISIBLE);
			}
		}else {
			buyMoreLayout.setVisibility(View.GONE);
			noneLayout.setVisibility(View.VISIBLE);
		}
		
	}
	
	//加载数据
	@Override
	public void initView() {
		nameText.setText(goods.getGoodName());
		priceText.setText("价值：" + goods.getGoodPrice()+"元");
		String url = UrlCodec.resolveAbsoluteUrl(goods.getBaseUrl(), goods.getGoodsImg());
		ImageLoader.getInstance().displayImage(url,goodsImage);
		
		// A limit of zero or less hides the tag. Otherwise it reads, for example, "限购5人次".
		if(goods.getLimitNum() <= 0) {
			limitText.setVisibility(View.INVISIBLE);
		}else {
			limitText.setText("限购" + goods.getLimitNum() + "人次");
		}
		// The total shows the price and the remainder is price minus joined. A price of 100 with
		// 37 joined shows 37, 100 and 63.
		alreadyJoinText.setText(goods.getAlreadyJoin()+"");
		totalText.setText(goods.getGoodPrice() + "");
		surplusText.setText((goods.getGoodPrice() - goods.getAlreadyJoin()) + "");
		// Only the exact string "true" marks the goods as withdrawn. A null value leaves the
		// button enabled.
		if(goods.getXiajia() != null &&  goods.getXiajia().equals("true")) {
			goingGoodsButton.setText("该商品已下架");
			goingGoodsButton.setClickable(false);
			goingGoodsButton.setEnabled(false);
			goingGoodsButton.setBackgroundColor(Color.parseColor("#d3d3d3"));
		}else {
			goingGoodsButton.setClickable(true);
			goingGoodsButton.setEnabled(true);
			goingGoodsButton.setText("第"+goods.getCurrStageNum()+"期(正在进行...)");
		}

		// 构造示例用户列表
		List<UserBean> userList = new ArrayList<UserBean>();
		for(int i=0;i<4;i++){
			UserBean user = new UserBean();
			user.setUserName("欢乐一元购用户名");
			user.setIp("192.168.254.46");
			userList.add(user);
		}

		// This sets whatever adapter the field holds at this point. DetailHandler sets a new one
		// when the latest-winner fetch succeeds.
		latestWinnerList.setAdapter(latestWinnerAdapter);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soon_came_detail);
		// Injection has to follow setContentView, because the views are looked up in that layout.
		ViewUtils.inject(this);
		initData();
		// initView reads goods, so it must come after initData.
		initView();
		scrollView.smoothScrollTo(0, 0);
		initMyBuyLog();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("test", "onStop");
		// The activity also finishes here, so leaving the screen ends it and a later visit starts
		// a fresh countdown.
		if (isRun) {
			timer.cancel();
		}
		this.finish();
	}

	// 查看图文详情
	public void imgTextDetail(View v) {
		progressBar.setVisibility(View.VISIBLE);
		TaskLauncher.fetchImgText(new ImgTextListener(this), goods.getGoodId());
	}

	//查看所有号码
	public void allKCodeClick(View v) {
		progressBar.setVisibility(View.VISIBLE);
		// Fetches the participants of this stage. AllCodeListener opens the code list on success.
		TaskLauncher.fetchUser(new AllCodeListener(this), goods.getStageId());
	}

	// 去当前进行中的商品
	public void toGoodsDetail(View v) {
		progressBar.setVisibility(View.VISIBLE);
		// Uses getCurrStageId, the running stage, not the stage shown on this screen.
		TaskLauncher.fetchGoodsDetail(new GoingStageListener(this),goods.getCurrStageId(), getLoginUserId());
	}

	// 点击查看以往揭晓
	public void checkHistory(View v) {
		Intent intent = new Intent(this, ChoosePeriodAct.class);
		progressBar.setVisibility(View.VISIBLE);
		// The goods id must be a numeric string, or parseLong throws before any fetch starts.
		TaskLauncher.loadStageList(new ChoosePeriodListener(this,intent), 50, 1, Long.parseLong(goods.getGoodId()));
	}

	// 倒计时运行方法体
	public void run() {
		CountdownTask task = new CountdownTask(this);
		// No initial delay, so the first countdown step runs at once, and then every 20 ms.
		timer.schedule(task, 0, 20);
		isRun = true;
	}

	// 进入首页
	public void goShoppingCart(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(123);
		startActivity(intent);
	}
}
