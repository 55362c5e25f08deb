/*
 * Makes Baidu the only selected online method at checkout, recomputing the online remainder the
 * same way the Alipay and Weixin listeners do.
 */
package cn.renvefen.activity;

import android.view.View;
import android.widget.CompoundButton;

final class BaiduCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SettlementAct settlement;

	BaiduCheckListener(SettlementAct activity) {
		settlement = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			// Split payment needs vouchers checked and 0 < balance < total. For example, total 7
			// and balance 7 fails, hides the remainder row and unchecks vouchers.
			if (settlement.useQuanCheckBox.isChecked()
					&& settlement.balance < settlement.totalPrice
					&& settlement.balance > 0) {
				settlement.needNetPayLayout.setVisibility(View.VISIBLE);
				settlement.netPayMoneyTextView
						.setText("￥"
								+ (settlement.totalPrice - settlement.balance));
			} else {
				settlement.needNetPayLayout.setVisibility(View.GONE);
				settlement.useQuanCheckBox.setChecked(false);
			}
			// Unchecking the other two runs their listeners with checked false, and those
			// listeners then do nothing.
			settlement.aliPayCheckBox.setChecked(false);
			settlement.weixinCheckBox.setChecked(false);
		}
	}
}
