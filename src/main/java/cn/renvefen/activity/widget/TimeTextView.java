/*
 * Counts down minutes, seconds and 1/40-second ticks in a text view, then reloads a goods list
 * into the list or grid it was given. A Timer thread calls ComputeTime every 25 ms, which steps
 * the counters and updates the bound GoodsBean. It then posts message 1, so the handler formats
 * the text on the thread that built the view. At zero, message 2 shows a calculating notice and
 * starts TaskLauncher.loadGoodsList. On success, message 10 follows 3 s later and copies
 * AppCache's history list into the adapter chosen by flag. setTimes and setBean must come before
 * run.
 */
package cn.renvefen.activity.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvefen.activity.callback.OnInitOverListener;
import cn.renvefen.activity.adapter.MainNewPublishAdapter;
import cn.renvefen.activity.adapter.SoonCameListAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.fragment.DiscoverFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimeTextView extends TextView implements Runnable {
	Context context;

	public TimeTextView(Context context) {
		super(context);
		this.context = context;
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * The last array given to setTimes, read as minutes, seconds and ticks in that order.
	 */
	private long[] times;
	/**
	 * Set true by each timer tick and false on detach; callers read it through isRun.
	 */
	boolean run = false;
	long minutes, seconds, ticks;
	private GoodsBean bean;
	/**
	 * 1 selects the list page set by setViews, with a prefixed text and layouts swapped at zero.
	 * Any other value uses the grid set by setViewsMainPage.
	 */
	int flag;
	RelativeLayout daojishiLayout, soonOrAlreadyLayout;
	TextView soonTextView;
	SoonCameListAdapter adapter;
	List<GoodsBean> goodsBeans;
	MyListView myListView;
	MyGridView myGridView;
	MainNewPublishAdapter mainAdapter;
	/**
	 * What codes for the load result, kept apart from 1 (tick) and 2 (time up).
	 */
	int INIT_DATA_SUCCESS = 10;
	int INIT_DATA_FAIL = 11;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each part is padded to two digits, e.g. 5 min 3 s 7 ticks reads 05:03:07.
			if (msg.what == 1) {
				String minuteStr = minutes + "";
				String secondStr = seconds + "";
				String tickStr = ticks + "";
				if (minutes < 10) {
					minuteStr = "0" + minuteStr;
				}
				if (seconds < 10) {
					secondStr = "0" + secondStr;
				}
				if (ticks < 10) {
					tickStr = "0" + tickStr;
				}
				if (flag == 1) {
					setText(" 倒计时：" + minuteStr + ":" + secondStr + ":"
							+ tickStr);
				} else {
					setText(minuteStr + "分" + secondStr + "秒" + tickStr);
				}

			}
			if (msg.what == 2) {
				if (flag == 1) {
					soonOrAlreadyLayout.setVisibility(View.VISIBLE);
					daojishiLayout.setVisibility(View.INVISIBLE);
					soonTextView.setText("正在计算...");
				} else {
					setText("正在计算...");
				}
				// On success the refresh waits 3000 ms; on failure INIT_DATA_FAIL is posted at
				// once.
				TaskLauncher.loadGoodsList(new OnInitOverListener() {
					@Override
					public void initOverInter(boolean isOver, String msg) {
						if (isOver) {
							Message message=new Message();
							message.what=INIT_DATA_SUCCESS;
							mHandler.sendMessageDelayed(message, 3000);
						} else {
							mHandler.sendEmptyMessage(INIT_DATA_FAIL);
						}
					}
				}, 10, 1, -1, 2, 2, getUserId());
			}
			// The data comes from AppCache, not from the callback. Nothing changes unless setViews
			// or setViewsMainPage supplied a goods list.
			if (msg.what == INIT_DATA_SUCCESS) {
				BaseBean baseBean = AppCache.getHistoryList();
				if (baseBean != null && baseBean.getGoodsList() != null
						&& goodsBeans != null && goodsBeans != null) {
					if (flag == 1) {
						// The adapter's own list is cleared and refilled in place, then set again
						// so the view redraws.
						List<GoodsBean> list = adapter.getData();
						list.clear();
						list.addAll(baseBean.getGoodsList());
						adapter.setData(list);
						myListView.setAdapter(adapter);
						DiscoverFragment.pageNo = 2;
					} else {
						List<GoodsBean> list = mainAdapter.getData();
						list.clear();
						list.addAll(baseBean.getGoodsList());
						mainAdapter.setData(list);
						myGridView.setAdapter(mainAdapter);
					}
					
				}

			}
		}
	};
	/**
	 * Cancelled at zero and on detach. A cancelled Timer cannot be scheduled again, which is why
	 * onDetachedFromWindow replaces it.
	 */
	Timer timer = new Timer();

	/**
	 * Runs on the Timer thread and steps down one tick. When ticks hit 0, a second is borrowed and
	 * ticks reset to 40. When seconds are also 0, a minute is borrowed and seconds become 59. E.g.
	 * 1:0:0 becomes 0:59:40. At 0:0:0 it posts 2 and cancels the timer.
	 */
	final void ComputeTime() {
		if (ticks == 0) {
			if (seconds <= 0 && minutes <= 0) {
				mHandler.sendEmptyMessage(2);
				timer.cancel();
			} else {
				if (seconds <= 0) {
					minutes--;
					seconds = 59;
					ticks = 40;
				} else {
					seconds--;
					ticks = 40;
				}
			}

		} else {
			ticks--;
		}
		// Stored unpadded, e.g. 0:59:40, even on the final step, so setBean must have been called
		// first.
		bean.setCountDownTime(minutes + ":" + seconds + ":" + ticks);
	}

	public long[] getTimes() {
		return times;
	}

	/**
	 * Returns the cached user id only when its login state is the string "true"; otherwise, or
	 * with no cached user, returns an empty string.
	 */
	public String getUserId() {
		UserBean userBean = AppCache.loadUser(context);
		if (userBean != null) {
			String loginState = userBean.getLoginState();
			if (loginState.equals("true")) {
				return userBean.getUserId();
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	public boolean isRun() {
		return run;
	}

	/**
	 * Each call adds another task to the same Timer and every task steps the counters, so two
	 * calls count down twice as fast.
	 */
	public void run() {
		TimerTask task = new TimerTask() {
			public void run() {
				run = true;
				ComputeTime();
				mHandler.sendEmptyMessage(1);
			}
		};
		// Starts ticking at once and every 25 ms, 40 times a second, matching the reset of ticks to
		// 40.
		timer.schedule(task, 0, 25);
	}

	public void setBean(GoodsBean bean) {
		this.bean = bean;
	}

	/**
	 * The ticking stops when the view leaves its window; binding it again starts a new run.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
		timer = new Timer();
		run = false;
	}

	public void setRun(boolean run) {
		this.run = run;
	}

	/**
	 * Ticks are capped at 99 to keep two digits. A start value from 41 to 99 still counts down
	 * before the first reset to 40.
	 */
	public void setTimes(long[] times) {
		this.times = times;
		minutes = times[0];
		seconds = times[1];
		ticks = times[2];
		if (ticks >= 100) {
			ticks = 99;
		}

	}

	/**
	 * For the list page: the layouts swapped at zero, plus the adapter and list view refreshed
	 * after the reload.
	 */
	public void setViews(RelativeLayout daojishiLayout,
			RelativeLayout soonOrAlreadyLayout, TextView soonTextView,
			SoonCameListAdapter adapter, List<GoodsBean> goodsBeans,
			MyListView myListView, int flag) {
		this.daojishiLayout = daojishiLayout;
		this.soonOrAlreadyLayout = soonOrAlreadyLayout;
		this.soonTextView = soonTextView;
		this.adapter = adapter;
		this.goodsBeans = goodsBeans;
		this.myListView = myListView;
		this.flag = flag;
	}

	/**
	 * The adapter is cast to MainNewPublishAdapter, so any other Adapter type throws
	 * ClassCastException here.
	 */
	public void setViewsMainPage(Adapter adapter, List<GoodsBean> goodsBeans,
			MyGridView myGridView, int flag) {
		this.mainAdapter = (MainNewPublishAdapter) adapter;
		this.goodsBeans = goodsBeans;
		this.myGridView = myGridView;
		this.flag = flag;
	}

}
