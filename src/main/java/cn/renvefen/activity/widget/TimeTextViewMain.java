/*
 * Drives a minutes:seconds:ticks countdown for one goods item and shows it in a text view. Once
 * setTimes, setBean and setViewsMainPage have been called, run() schedules a Timer task every 25
 * ms. Each run steps the count down, stores the formatted value on the bean, and posts what 1 to
 * mHandler to redraw. At zero the task cancels the Timer and posts what 2, which reloads the goods
 * list and, on success, refills the main grid's adapter three seconds later. minutes, seconds and
 * ticks are written on the Timer's thread and read on the handler's thread.
 */
package cn.renvefen.activity.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// 商品计时 显示模块
public class TimeTextViewMain extends TextView implements Runnable {


    private RelativeLayout daojishiLayout;

    private RelativeLayout soonOrAlreadyLayout;

    private TextView soonTextView;

    private int flag;
    long minutes;
    long seconds;
    long ticks;
    /**
     * Keeps the array given to setTimes so getTimes can return it; the countdown changes only the
     * three long fields, never this array.
     */
    private long[] times;
    /**
     * Set true on every timer run and cleared on detach; within this class only isRun reads it.
     */
    boolean run = false;

    List<GoodsBean> goodsBeans;

    MyListView myListView;

    MyGridView myGridView;
    MainNewPublishAdapter mainAdapter;
    private SoonCameListAdapter adapter;

    /**
     * The view that mHandler writes the countdown into, which need not be this instance.
     */
    TimeTextViewMain timeTextViewMain;
    private GoodsBean bean;
    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }


    // text的上下文
    Context context;


    public TimeTextViewMain(Context context) {
        super(context);
        this.context = context;
    }

    public TimeTextViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * The adapter must be a MainNewPublishAdapter or the cast throws ClassCastException.
     */
    public void setViewsMainPage(Adapter adapter, List<GoodsBean> goodsBeans,
                                 MyGridView myGridView, int flag,
                                 TimeTextViewMain timeTextViewMain) {
        this.mainAdapter = (MainNewPublishAdapter) adapter;
        this.goodsBeans = goodsBeans;
        this.myGridView = myGridView;
        this.timeTextViewMain = timeTextViewMain;
        this.flag = flag;
    }

    public TimeTextViewMain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * Needs at least three elements. Ticks are clamped so they fit two digits: {2, 30, 150}
     * becomes 2 minutes, 30 seconds, 99 ticks.
     */
    public void setTimes(long times[]) {
        this.times = times;
        this.minutes = times[0];
        this.seconds = times[1];
        this.ticks = times[2];
        if (ticks >= 100)
            ticks = 99;
    }

    /**
     * 时间倒计时方法
     */
    final void ComputeTime() {
        // Borrows from the next larger unit when ticks run out. For example, 1:0:0 becomes
        // 0:59:40, and 0:0:0 stops the Timer and posts what 2.
        if (ticks == 0L) {
            if (seconds <= 0 && minutes <= 0) {
                mHandler.sendEmptyMessage(2);
                timer.cancel();
            } else {
                if (seconds <= 0) {
                    minutes = minutes - 1;
                    seconds = 59;
                    // Ticks restart at 40, not 99, so each later second lasts 41 runs of 25 ms,
                    // about one second.
                    ticks = 40;
                } else {
                    seconds = seconds - 1;
                    ticks = 40;
                }
            }
        } else {
            ticks = (ticks) - 1;
        }
        // bean is dereferenced on every run, so setBean must come before run().
        bean.setCountDownTime(minutes + ":" + seconds + ":" + ticks);
    }

    /**
     * 更新UI视图的Handler
     */
    Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that built this view, so text
        // updates posted from the Timer thread are applied there.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String minuteS = minutes + "", secondS = seconds + "", ticksS = ticks
                        + "";
                if (minutes < 10) {
                    minuteS = "0" + minuteS;
                }
                if (seconds < 10) {
                    secondS = "0" + secondS;
                }
                if (ticks < 10) {
                    ticksS = "0" + ticksS;
                }
                // Each part is padded to two digits, so 5, 7, 3 shows as "05:07:03". An all-zero
                // count shows the calculating text instead.
                String time = minuteS + secondS + ticksS;
                if (time.equals("000000")) {
                    timeTextViewMain.setTextSize(10);
                    timeTextViewMain.setText("正在计算...");
                } else {
                    timeTextViewMain.setTextSize(10);
                    timeTextViewMain.setText(minuteS + ":" + secondS + ":"
                            + ticksS);
                }
            }
            if (msg.what == 2) {
                timeTextViewMain.setTextSize(10);
                timeTextViewMain.setText("正在计算...");
                // Passes its arguments as they stand. On success the callback queues
                // INIT_DATA_SUCCESS after 3000 ms; on failure it posts INIT_DATA_FAIL.
                TaskLauncher.loadGoodsList(new OnInitOverListener() {

                    @Override
                    public void initOverInter(boolean success, String info) {
                        if (success) {
                            Message message = new Message();
                            message.what = INIT_DATA_SUCCESS;
                            mHandler.sendMessageDelayed(message,3000);
                        } else {
                            mHandler.sendEmptyMessage(INIT_DATA_FAIL);
                        }
                    }
                }, 10, 1,
                        -1, 2, 2,
                        getUserId());
            }
            if (msg.what == INIT_DATA_SUCCESS) {
                // If the cached result or its goods list is null, the grid is left unchanged.
                BaseBean basebean=AppCache.getHistoryList();
                if (basebean != null&&basebean.getGoodsList()!=null) {
                    if (goodsBeans != null && goodsBeans != null) {
                        // Replaces the adapter's list contents in place, then sets the list and
                        // the adapter again so the grid rebuilds its rows.
                        List<GoodsBean> gbBeans = mainAdapter.getData();
                        gbBeans.clear();
                        gbBeans.addAll(basebean.getGoodsList());
                        mainAdapter.setData(gbBeans);
                        myGridView.setAdapter(mainAdapter);
                    }
                }
            }
        }
    };

    int INIT_DATA_SUCCESS = 10;
    int INIT_DATA_FAIL = 11;
    Timer timer = new Timer();

    @Override
    public void run() {

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                run = true;
                ComputeTime();
                mHandler.sendEmptyMessage(1);
            }
        };
        timer.schedule(task, 0L, 25L);
    }

    public long[] getTimes() {
        return times;
    }


    /**
     * Returns the stored user id only when the login state is the string "true"; otherwise it
     * returns an empty string.
     */
    public String getUserId() {
        // 读取用户user_id id;

        UserBean userBean = AppCache.loadUser(context);
        if (userBean != null && userBean.getLoginState().equals("true")) {
            return userBean.getUserId();
        }

        return "";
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
        // A cancelled Timer rejects new tasks, so a fresh Timer is needed for the next run() to
        // schedule.
        timer = new Timer();
        run = false;
    }

}
