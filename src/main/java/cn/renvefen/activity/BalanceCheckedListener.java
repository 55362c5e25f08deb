/*
 * Drives the settlement screen's balance checkbox: checking it shows the amount text and,
 * depending on whether balance covers totalPrice, either unchecks the three other pay checkboxes
 * and hides the net-pay row or shows the remainder to pay online; unchecking only hides the amount
 * text.
 */
package cn.renvefen.activity;

import android.view.View;
import android.widget.CompoundButton;

final class BalanceCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final SettlementAct activity;

    BalanceCheckedListener(SettlementAct act)
    {
        activity = act;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if  (flag)
        {
            activity.needMoneyTextView.setVisibility(View.VISIBLE);

            // Equality counts as covered: balance 100 and totalPrice 100 hide the net-pay row,
            // while balance 30 and totalPrice 100 show ￥70.
            if  (activity.balance >= activity.totalPrice)
            {
                activity.aliPayCheckBox.setChecked(false);
                activity.weixinCheckBox.setChecked(false);
                activity.baiduCheckBox.setChecked(false);
                activity.needNetPayLayout.setVisibility(View.GONE);
            }
            else
            {
                activity.needNetPayLayout.setVisibility(View.VISIBLE);
                activity.netPayMoneyTextView.setText("￥" + (activity.totalPrice - activity.balance));
            }
        }
        else
        {
            activity.needMoneyTextView.setVisibility(View.INVISIBLE);
        }
    }
}
