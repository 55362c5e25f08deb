/*
 * Receives WeChat payment results and routes the user. On success it opens PaySuccessAct with
 * order details read from shared preferences; on failure it shows PayFailDialog. The IWXAPI built
 * in onCreate is reused by onNewIntent, and each handled intent calls back onResp. On success it
 * also sets two static flags held by other screens, RechargeAct.WX_PAY_SUCCESS and
 * SettlementAct.clearSho.
 */
package cn.renvefen.activity.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.renvefen.activity.R;
import cn.renvefen.activity.SettlementAct;
import cn.renvefen.activity.aboutmeact.RechargeAct;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.mainpageact.PaySuccessAct;
import cn.renvefen.activity.widget.PayFailDialog;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_result);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Reuses the api built in onCreate; setIntent comes first so getIntent matches the intent
		// being handled.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Every response is logged, but only type 5 is acted on; other types leave the activity
		// open with nothing shown.
		Log.d("test", "onPayFinish,errCode = " + resp.toString());

		// 5: 微信支付结果
		if (resp.getType() == 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付");

			// Only errCode 0 counts as success.
			if (resp.errCode == 0) {

				RechargeAct.WX_PAY_SUCCESS = true;

				// Mode 0 opens the app's private preferences file.
				SharedPreferences sharedPreferences = getSharedPreferences(
						AppConfig.prefsName, 0);
				Intent intent = new Intent(this, PaySuccessAct.class);
				// Missing keys fall back to fixed defaults: gn and oi get preset strings and sum
				// gets an empty string.
				intent.putExtra("gn", sharedPreferences.getString("gn", "1元pk商品"));
				intent.putExtra("oi", sharedPreferences.getString("oi", "100000"));
				intent.putExtra("sum", sharedPreferences.getString("sum", ""));
				intent.putExtra("pt", "微信支付");
				startActivity(intent);
				SettlementAct.clearSho=true;
				// Finishing after the success screen starts means Back does not return to this
				// result screen.
				finish();

				return;
			} else if (resp.errCode == 1) {

				// For errCode 1 the dialog is shown but the activity stays open, unlike the branch
				// below.
				new PayFailDialog(this).show();
			} else {
				// The screen closes once the failure dialog is dismissed, so the message stays
				// on screen until then.
				PayFailDialog failDialog = new PayFailDialog(this);
				failDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
				failDialog.show();
			}
		}
	}
}
