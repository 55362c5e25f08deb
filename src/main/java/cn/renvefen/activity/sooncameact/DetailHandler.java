/*
 * Turns message codes into UI updates for SoonCameDetailAct. Several codes, including 0, only hide
 * the progress bar. Code 1 redraws the countdown digits. OVER swaps to the calculating layout and
 * starts two result fetches. The current-time codes set minutes, seconds and ticks, then start the
 * timer through act.run(). Each code is tested with its own if, not else-if, so the activity's
 * code fields must stay distinct from each other and from the literals 0 and 1, or one message
 * would run several blocks.
 */
package cn.renvefen.activity.sooncameact;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.LatestWinnerAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.widget.MyGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DetailHandler extends Handler {
    final SoonCameDetailAct act;

    DetailHandler(SoonCameDetailAct act) {
        this.act = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Code 0 comes from ChoosePeriodListener for both success and failure.
        if(msg.what == 0) {
            act.progressBar.setVisibility(View.INVISIBLE);
        }

        // CountdownTask posts code 1 from the Timer's background thread after each 20 ms step, so
        // the text views are only touched here on the handler's thread.
        if (msg.what == 1) {
            String minuteStr = act.minutes + "";
            String secondStr = act.seconds + "";
            String tickStr = act.ticks + "";

            // Pads to two digits: 5 minutes, 7 seconds and 3 ticks show as "05", "07", "03".
            // Values of 10 or more are shown unchanged.
            if (act.minutes < 10) {
                minuteStr = "0" + act.minutes;
            }

            if (act.seconds < 10) {
                secondStr = "0" + act.seconds;
            }

            if (act.ticks < 10) {
                tickStr = "0" + act.ticks;
            }


            act.minuteText.setText(minuteStr);
            act.secondText.setText(secondStr);
            act.tickText.setText(tickStr);
        }
        // The fetch leaves the winners in AppCache. A new adapter is built from them here,
        // replacing the one initView set.
        if(msg.what == act.GET_LATEST_WINNER_SUCCESS){
            act.progressBar.setVisibility(View.INVISIBLE);
            act.latestWinnerAdapter = new LatestWinnerAdapter(act.getBaseContext(),
                    AppCache.getLatestWinner().getWinnerList());
            act.latestWinnerList.setAdapter(act.latestWinnerAdapter);
        }
        if(msg.what == act.GET_LATEST_WINNER_FAIL){
            act.progressBar.setVisibility(View.INVISIBLE);
            // On failure the whole list is hidden instead of being shown empty.
            act.latestWinnerList.setVisibility(View.INVISIBLE);
        }
        if(msg.what == act.GETALLCODEFAIL || msg.what == act.GETALLCODESUCCESS){
            act.progressBar.setVisibility(View.INVISIBLE);
        }
        if(msg.what == act.GETIMGTEXTFAIL || msg.what == act.GETIMGTEXTSUCCESS){
            act.progressBar.setVisibility(View.INVISIBLE);
        }
        if(msg.what == act.GETGOINGSTAGESUCCESS || msg.what == act.GETGOINGSTAGEFAIL){
            act.progressBar.setVisibility(View.INVISIBLE);
        }
        
        // CountdownTask sends OVER 1.5 s after reaching 0:0:0. The two fetches run side by side.
        // Each listener sets its own ready flag, and whichever finishes second opens
        // PublishedDetailAct.
        if(msg.what == act.OVER){
        	act.countdownLayout.setVisibility(View.INVISIBLE);
        	act.calculatingLayout.setVisibility(View.VISIBLE);
        	// The stage id is turned into a string by concatenation with "". The result fetch is
        	// made as the logged-in user, or as "" when nobody is logged in.
        	TaskLauncher.fetchGoodsDetail(new WinnerReadyListener(this)
        		, act.goods.getStageId() + "",act.getLoginUserId());
        	TaskLauncher.fetchWinnerLog(new StageReadyListener(this)
        		, act.goods.getStageId() + "");
		}
        
        if(msg.what == act.GET_CURR_TIME_SUCCESS){
        	Log.d("test", "get time true" + AppCache.getCurrentTime().getCurrTime());
			// The end time and the current time must both match this pattern, including
			// milliseconds. A parse failure leaves countDownTime at its earlier value, or at
			// 0:0:0 when there is none.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			// The server time is stored into goods first, so both parsed strings are read from
			// goods.
			act.goods.setCurrTime(AppCache.getCurrentTime().getCurrTime());
			Date endDate,currDate;
			
			try {
				endDate = format.parse(act.goods.getEndTime());
				currDate = format.parse(act.goods.getCurrTime());
				
				// For example, millisLeft = 125000 gives secondsLeft = 125, minutes = 2, seconds = 5
				// and ticks = 0, so count becomes "2:5:0". Its three parts land in minutes, seconds
				// and ticks in that order; CountdownTask ticks every 20 ms, so a tick is a fiftieth
				// of a second.
				long millisLeft = endDate.getTime() - currDate.getTime();
				long secondsLeft = millisLeft / 1000;          //秒
				long minutes = (long) Math.floor(secondsLeft / 60);         //分
				long seconds = (long) Math.floor(secondsLeft % 60);         //秒
				// Only the remainder below one second counts, divided by 20 with integer division.
				// For example, millisLeft = 125370 gives 370 / 20 = 18 ticks.
				long ticks = (long) Math.floor(millisLeft % 1000 / 20); //20毫秒
				String count = minutes + ":" 
					+ seconds + ":" + ticks;
				act.goods.setCountDownTime(count);
			} catch (ParseException e) {
				e.printStackTrace();
				if (act.goods.getCountDownTime() == null) {
					act.goods.setCountDownTime("0:0:0");
				}
			}
			// The countdown is read back from goods, so after a parse failure an earlier stored
			// value is used. It must hold three colon-separated integers, or split and parseInt
			// throw.
			String countDownTime = act.goods.getCountDownTime();
			String[] parts = countDownTime.split(":");
			int values[] = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
			
			act.minutes = values[0];
			act.seconds = values[1];
			act.ticks = values[2];
			// run() schedules a new CountdownTask on the shared timer every 20 ms and sets isRun.
			act.run();
		}
        
        if(msg.what == act.GET_CURR_TIME_FAIL){
        	// Without a server time, the countdown falls back to 3 minutes.
        	act.minutes = 3;
			act.seconds = 0;
			act.ticks = 0;
			act.run();
			Log.d("test", "get time false");
		}
        
        // Adds a centred grey note to userBuyLogLayout. addView keeps earlier children, so each
        // such message adds another note.
        if(msg.what == act.GET_MY_BUY_LIST_FAIL) {
        	act.progressBar.setVisibility(View.INVISIBLE);
        	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = 10;
			params.bottomMargin = 10;
			params.gravity = Gravity.CENTER_HORIZONTAL;
			TextView tv = new TextView(act);
			tv.setText("您未参与本次购买");
			tv.setTextSize(15);
			tv.setTextColor(Color.parseColor("#585858"));
			tv.setLayoutParams(params);
			act.userBuyLogLayout.addView(tv);
			act.userBuyLogLayout.setVisibility(View.VISIBLE);
        }
        
        if(msg.what == act.GET_MY_BUY_LIST_SUCCESS) {
        	act.progressBar.setVisibility(View.INVISIBLE);
        	// Reads the codes from AppCache.getSearchHistory and shows them in a four-column grid,
        	// built the same way as in initMyBuyLog, appended to the same container.
        	List<String> myBuyCodes = AppCache.getSearchHistory();
        	MyGridView gridView = new MyGridView(act);
        	List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
			for (int i = 0; i < myBuyCodes.size(); i++) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("Name", myBuyCodes.get(i));
				mList.add(map);
			}
			SimpleAdapter adapter = new SimpleAdapter(act, mList, R.layout.code_cell,
					new String[] { "Name" }, new int[] { R.id.cell_code_tv });
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = 5;
			params.leftMargin = 5;
			gridView.setLayoutParams(params);
			gridView.setAdapter(adapter);
			gridView.setNumColumns(4);
			gridView.setEnabled(false);
			gridView.setClipChildren(false);
			act.userBuyLogLayout.addView(gridView);
			act.userBuyLogLayout.setVisibility(View.VISIBLE);
        }
    }
}
