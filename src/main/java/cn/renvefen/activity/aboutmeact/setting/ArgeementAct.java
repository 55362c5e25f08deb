package cn.renvefen.activity.aboutmeact.setting;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;

public class ArgeementAct extends BaseActivity {
	TextView agreementView;
	String agreementHtml;

	@Override
	public void initData() {
		super.initData();
		// The agreement text comes from AppCache.getServiceAgreement() and is rendered as HTML, so a
		// null value reaches Html.fromHtml unchecked.
		agreementHtml = AppCache.getServiceAgreement();
	}

	@Override
	public void initView() {
		super.initView();
		agreementView = (TextView) findViewById(R.id.argeement);
		agreementView.setText(Html.fromHtml(agreementHtml));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.argeementact);
		// initData must run before initView, because initView renders agreementHtml.
		initData();
		initView();
	};
}
