/*
 * Lets the user spend a red-packet voucher balance on one of six exchange tiles, an ali or a tele
 * kind at 10, 20 or 50 each, and choose how many. Tapping a tile recolours the tiles and sets
 * payType and unitPrice. The minus and plus icons step the count in numEt, and isGoodPrice checks
 * count times unitPrice against pkQuanCount, which initData reads from the cached user. The
 * next-step button runs the same check and, if it passes, opens ExchangeNextAct with type, num and
 * sum extras.
 */
package cn.renvefen.activity.aboutmeact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.UserBean;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyPKQuan extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.exchagen_alibaba_10_layout)
	LinearLayout alibaba10Layout;
	@ViewInject(R.id.exchagen_alibaba_20_layout)
	LinearLayout alibaba20Layout;
	@ViewInject(R.id.exchagen_alibaba_50_layout)
	LinearLayout alibaba50Layout;
	@ViewInject(R.id.exchagen_tele_10_layout)
	LinearLayout tele10Layout;
	@ViewInject(R.id.exchagen_tele_20_layout)
	LinearLayout tele20Layout;
	@ViewInject(R.id.exchagen_tele_50_layout)
	LinearLayout tele50Layout;
	@ViewInject(R.id.exchagen_alibaba_10_tv)
	TextView alibaba10Tv;
	@ViewInject(R.id.exchagen_alibaba_20_tv)
	TextView alibaba20Tv;
	@ViewInject(R.id.exchagen_alibaba_50_tv)
	TextView alibaba50Tv;
	@ViewInject(R.id.exchagen_tele_10_tv)
	TextView tele10Tv;
	@ViewInject(R.id.exchagen_tele_20_tv)
	TextView tele20Tv;
	@ViewInject(R.id.exchagen_tele_50_tv)
	TextView tele50Tv;
	@ViewInject(R.id.exchagen_alibaba_10_iv)
	ImageView alibaba10Iv;
	@ViewInject(R.id.exchagen_alibaba_20_iv)
	ImageView alibaba20Iv;
	@ViewInject(R.id.exchagen_alibaba_50_iv)
	ImageView alibaba50Iv;
	@ViewInject(R.id.exchagen_tele_10_iv)
	ImageView tele10Iv;
	@ViewInject(R.id.exchagen_tele_20_iv)
	ImageView tele20Iv;
	@ViewInject(R.id.exchagen_tele_50_iv)
	ImageView tele50Iv;
	@ViewInject(R.id.exchange_reduce_iv)
	ImageView reduceIv;
	@ViewInject(R.id.exchange_add_iv)
	ImageView addIv;
	@ViewInject(R.id.exchange_num_et)
	EditText numEt;
	@ViewInject(R.id.exchange_next_step_btn)
	Button nextStepBtn;
	@ViewInject(R.id.my_pk_quan_current_num_tv)
	TextView currentNumTv;
	/**
	 * Every tile case in onClick sets payType and unitPrice together, and isGoodPrice and the
	 * next-step extras read them, so they must change as a pair.
	 */
	String payType = "ali"; // 默认为10元ali
	int unitPrice = 10;
	Handler handler = new MyPKQuanHandler(this);
	/**
	 * Voucher balance taken from the cached user; it stays 0 when the stored value is empty or not
	 * a number.
	 */
	int pkQuanCount;

	/**
	 * Resets all six tiles to the unselected look; each tile case in onClick calls it before
	 * setColor, so only one tile ends up highlighted.
	 */
	public void clearColor() {
		alibaba10Tv.setTextColor(Color.parseColor("#797979"));
		alibaba20Tv.setTextColor(Color.parseColor("#797979"));
		alibaba50Tv.setTextColor(Color.parseColor("#797979"));
		alibaba10Iv.setBackgroundResource(R.drawable.exchange_alibaba);
		alibaba20Iv.setBackgroundResource(R.drawable.exchange_alibaba);
		alibaba50Iv.setBackgroundResource(R.drawable.exchange_alibaba);
		tele10Iv.setBackgroundResource(R.drawable.exchange_telecharge);
		tele20Iv.setBackgroundResource(R.drawable.exchange_telecharge);
		tele50Iv.setBackgroundResource(R.drawable.exchange_telecharge);
		alibaba10Layout.setBackgroundColor(Color.parseColor("#e5e5e5"));
		alibaba20Layout.setBackgroundColor(Color.parseColor("#e5e5e5"));
		alibaba50Layout.setBackgroundColor(Color.parseColor("#e5e5e5"));
		tele10Layout.setBackgroundColor(Color.parseColor("#e5e5e5"));
		tele20Layout.setBackgroundColor(Color.parseColor("#e5e5e5"));
		tele50Layout.setBackgroundColor(Color.parseColor("#e5e5e5"));
		tele10Tv.setTextColor(Color.parseColor("#797979"));
		tele20Tv.setTextColor(Color.parseColor("#797979"));
		tele50Tv.setTextColor(Color.parseColor("#797979"));
	}

	@Override
	public void initData() {
		payType = "ali";
		unitPrice = 10;
		UserBean user = AppCache.loadUser(this);
		String pkQuan = user.getPkQuan();
		// An empty or non-numeric string makes parseInt throw, and the catch sets the balance to
		// 0; a null value skips parsing and leaves the field as it was.
		if (pkQuan != null && pkQuan != "") {
			try {
				pkQuanCount = Integer.parseInt(pkQuan);
			} catch (Exception e) {
				pkQuanCount = 0;
			}
		}
	}

	@Override
	public void initView() {
		// Shows the balance that initData loaded, so initData must run first, as onCreate does.
		currentNumTv.setText("当前红包券:" + pkQuanCount);
		clearColor();
		setColor(alibaba10Layout, alibaba10Iv, alibaba10Tv, 0);
		// The starting count of 1 is set before the watcher is attached, so that watcher does not
		// see this first change.
		numEt.setText("1");
		numEt.addTextChangedListener(new MyPKQuanPriceWatcher(this));
		reduceIv.setOnClickListener(this);
		nextStepBtn.setOnClickListener(this);
		addIv.setOnClickListener(this);
		alibaba10Layout.setOnClickListener(this);
		alibaba20Layout.setOnClickListener(this);
		alibaba50Layout.setOnClickListener(this);
		tele10Layout.setOnClickListener(this);
		tele20Layout.setOnClickListener(this);
		tele50Layout.setOnClickListener(this);
	}

	/**
	 * Example: with pkQuanCount 25 and unitPrice 10, a count of 2 (20) gives true and a count of 3
	 * (30) gives false.
	 */
	public boolean isGoodPrice(int num) {
		boolean result = true;
		// A count of 0 or less covers nothing, and the product is worked out in long so a huge
		// count cannot wrap round below the balance.
		long price = (long) num * unitPrice;
		if (num <= 0 || price > pkQuanCount) {
			result = false;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// The count is parsed on every click, even tile clicks where it goes unused; empty or
		// non-numeric text counts as 1.
		int num;
		try {
			num = Integer.parseInt(numEt.getText().toString());
		} catch (Exception e) {
			System.out.println("异常----------");
			num = 1;
		}
		switch (v.getId()) {
		// Changing the tile does not recheck the current count; a count that no longer fits is
		// caught by the plus check or at next step.
		case R.id.exchagen_alibaba_10_layout:
			clearColor();
			setColor(alibaba10Layout, alibaba10Iv, alibaba10Tv, 0);
			payType = "ali";
			unitPrice = 10;
			break;
		case R.id.exchagen_alibaba_20_layout:
			clearColor();
			setColor(alibaba20Layout, alibaba20Iv, alibaba20Tv, 0);
			payType = "ali";
			unitPrice = 20;
			break;
		case R.id.exchagen_alibaba_50_layout:
			clearColor();
			setColor(alibaba50Layout, alibaba50Iv, alibaba50Tv, 0);
			payType = "ali";
			unitPrice = 50;
			break;
		case R.id.exchagen_tele_10_layout:
			clearColor();
			setColor(tele10Layout, tele10Iv, tele10Tv, 1);
			payType = "tele";
			unitPrice = 10;
			break;
		case R.id.exchagen_tele_20_layout:
			clearColor();
			setColor(tele20Layout, tele20Iv, tele20Tv, 1);
			payType = "tele";
			unitPrice = 20;
			break;
		case R.id.exchagen_tele_50_layout:
			clearColor();
			setColor(tele50Layout, tele50Iv, tele50Tv, 1);
			payType = "tele";
			unitPrice = 50;
			break;
		// Decrements without a balance check and stops at 0, so 1 becomes 0 and a typed -3 is
		// reset to 0; a count of 0 then fails the next-step check.
		case R.id.exchange_reduce_iv:
			if (num <= 0) {
				numEt.setText("0");
				break;
			}
			num--;
			numEt.setText(num + "");
			break;
		case R.id.exchange_add_iv:
			// The check runs on the count after it is incremented, so the count stops at the last
			// one the balance covers.
			if (isGoodPrice(num + 1)) {
				num++;
				numEt.setText(num + "");
			} else {
				// Rewriting the text also replaces unparsable input with the 1 it was read as.
				// Example: with balance 25, price 10 and count 2, the count stays 2 and the toast
				// shows.
				numEt.setText(num + "");
				Toast.makeText(this, "兑换余额不足", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.exchange_next_step_btn:
			// The next screen receives the parsed num that the check covered, so input that fails
			// to parse is sent as the 1 it counts as.
			if (isGoodPrice(num)) {
				// The values go as strings. With count 3 on the tele 20 tile, the extras are type
				// tele, num 3 and sum 20, which is the unit price and not the total.
				Intent intent = new Intent(this, ExchangeNextAct.class);
				intent.putExtra("type", payType);
				intent.putExtra("num", num + "");
				intent.putExtra("sum", unitPrice + "");
				this.startActivity(intent);
			} else {
				numEt.setText(num + "");
				Toast.makeText(this, "兑换余额不足", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mypkquan);
		// Fills the @ViewInject fields that initView uses, so it must come after setContentView
		// and before initView.
		ViewUtils.inject(this);
		initData();
		initView();
	}

	/**
	 * iconType 0 picks the Alipay pressed icon, any other value the phone-credit one.
	 */
	public void setColor(LinearLayout layout, ImageView iv, TextView tv, int iconType) {
		// Only the icon depends on iconType; the highlight colours are the same for both kinds.
		if (iconType == 0) {
			iv.setBackgroundResource(R.drawable.exchange_alibaba_press);
		} else {
			iv.setBackgroundResource(R.drawable.exchange_telecharge_press);
		}
		layout.setBackgroundColor(Color.parseColor("#2797ff"));
		tv.setTextColor(Color.parseColor("#ffff00"));
	}
}
