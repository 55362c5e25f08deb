/*
 * Checking the weixin box clears the ali and baidu boxes; with all three listeners in place, at
 * most one payment box stays checked.
 */
package cn.renvefen.activity.aboutmeact;

import android.widget.CompoundButton;

final class RechargeWeixinCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeAct recharge;

    RechargeWeixinCheckListener(RechargeAct act) {
        recharge = act;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (recharge.aliCb.isChecked()) {
                recharge.aliCb.setChecked(false);
            }
            if (recharge.baiduCb.isChecked()) {
                recharge.baiduCb.setChecked(false);
            }
        }
    }
}
