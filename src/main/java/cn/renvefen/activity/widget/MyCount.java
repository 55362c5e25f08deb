/*
 * Shows the remaining whole seconds of a CountDownTimer in a given TextView, and a fixed message
 * when time runs out.
 */
package cn.renvefen.activity.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCount extends CountDownTimer {
	TextView showTextView;

	public MyCount(long millisInFuture, long countDownInterval,
			TextView showTextView) {
		super(millisInFuture, countDownInterval);
		this.showTextView=showTextView;
	}

	@Override
	public void onFinish() {
		showTextView.setText("正在开奖");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 2,999 ms shows as 2.
		showTextView.setText(""+millisUntilFinished/1000);
	}
	
}
