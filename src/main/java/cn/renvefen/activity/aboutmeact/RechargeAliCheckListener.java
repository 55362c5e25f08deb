/*
 * Checking the ali box unchecks the weixin and baidu boxes; unchecking it changes nothing, so all
 * three boxes can end up unchecked.
 */
package cn.renvefen.activity.aboutmeact;

import android.widget.CompoundButton;

final class RechargeAliCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeAct recharge;

    RechargeAliCheckListener(RechargeAct act) {
        recharge = act;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (recharge.weixinCb.isChecked()) {
                recharge.weixinCb.setChecked(false);
            }
            if (recharge.baiduCb.isChecked()) {
                recharge.baiduCb.setChecked(false);
            }
        }
    }
}
