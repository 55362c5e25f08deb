/*
 * Makes Weixin the only selected online method at checkout, using the same voucher rule as the
 * Alipay and Baidu listeners.
 */
package cn.renvefen.activity;

import android.view.View;
import android.widget.CompoundButton;

final class WeixinCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SettlementAct settlement;

	WeixinCheckListener(SettlementAct activity) {
		settlement = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			// Split payment needs vouchers checked and 0 < balance < total. For example, total 8
			// and balance 3 shows ￥5; otherwise vouchers are unchecked.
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
			// Unchecking the other two methods keeps one online choice, and their listeners ignore
			// checked false.
			settlement.aliPayCheckBox.setChecked(false);
			settlement.baiduCheckBox.setChecked(false);
		}
	}
}
