/*
 * Makes Alipay the only selected online method on the settlement screen and works out what is left
 * to pay online after vouchers.
 */
package cn.renvefen.activity;

import android.view.View;
import android.widget.CompoundButton;

final class AliCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SettlementAct settlement;

	AliCheckListener(SettlementAct activity) {
		settlement = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			// Vouchers plus online payment apply only when the balance is positive but below the
			// total. For example, total 10 and balance 4 shows ￥6. Otherwise vouchers are
			// unchecked.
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
			settlement.weixinCheckBox.setChecked(false);
			settlement.baiduCheckBox.setChecked(false);
		}

	}
}
