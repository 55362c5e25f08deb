/*
 * Applies the outcomes of the goods detail screen's background requests to its views. Callbacks
 * such as AllCodeCallback, ImgTextCallback, LatestWinnerCallback and GoodsDetailIntentCallback
 * post empty messages, and the what code picks the block that runs. Every block hides the loading
 * bar. Some blocks also fill or hide the latest-winner list or add a notice to the buy log layout.
 * The blocks are separate if statements, not else-if, so a code equal to two constants runs both
 * blocks.
 */
package cn.renvefen.activity.mainpageact;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvefen.activity.adapter.LatestWinnerAdapter;
import cn.renvefen.activity.app.AppCache;

final class GoodsDetailHandler extends Handler {
	final GoodsDetailAct owner;

	GoodsDetailHandler(GoodsDetailAct goodsDetailAct) {
		this.owner = goodsDetailAct;
	}

	@Override
	public void handleMessage(Message msg) {

		// Code 0 matches what GoodsDetailIntentCallback posts on both success and failure.
		if (msg.what == 0) {
			owner.loadingBar.setVisibility(View.INVISIBLE);
		}

		if (msg.what == owner.GETALLCODEFAIL
				|| msg.what == owner.GETALLCODESUCCESS) {
			owner.loadingBar.setVisibility(View.INVISIBLE);
		}

		if (msg.what == owner.GETIMGTEXTFAIL
				|| msg.what == owner.GETIMGTEXTSUCCESS) {
			owner.loadingBar.setVisibility(View.INVISIBLE);
		}

		if (msg.what == owner.GET_LATEST_WINNER_SUCCESS) {
			owner.loadingBar.setVisibility(View.INVISIBLE);
			// The adapter reads the winner list from AppCache, so the request has to store it
			// there before GET_LATEST_WINNER_SUCCESS is handled.
			owner.latestWinnerAdapter = new LatestWinnerAdapter(
					owner.getBaseContext(), AppCache.getLatestWinner()
							.getWinnerList());
			owner.latestWinnerList.setAdapter(owner.latestWinnerAdapter);
		}
		if (msg.what == owner.GET_LATEST_WINNER_FAIL) {
			owner.loadingBar.setVisibility(View.INVISIBLE);
			owner.latestWinnerList.setVisibility(View.INVISIBLE);
		}

		if (msg.what == owner.GET_MY_BUY_LIST_FAIL) {
			owner.loadingBar.setVisibility(View.INVISIBLE);
			LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			noticeParams.topMargin = 10;
			noticeParams.bottomMargin = 10;
			noticeParams.gravity = Gravity.CENTER_HORIZONTAL;
			TextView noticeView = new TextView(owner);
			noticeView.setText("您未参与本次购买");
			noticeView.setTextSize(15);
			noticeView.setTextColor(Color.parseColor("#585858"));

			noticeView.setLayoutParams(noticeParams);
			// A new TextView is appended on each GET_MY_BUY_LIST_FAIL, and earlier views stay in
			// the layout.
			owner.buyLogLayout.addView(noticeView);
			owner.buyLogLayout.setVisibility(View.VISIBLE);
		}
		if (msg.what == owner.GET_MY_BUY_LIST_SUCCESS) {
			owner.loadingBar.setVisibility(View.INVISIBLE);
		}

	}
}
