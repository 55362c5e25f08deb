/*
 * Checking the baidu box unchecks the ali and weixin boxes. Their own listeners then receive
 * isChecked false and do nothing, so the mutual unchecking cannot loop.
 */
package cn.renvefen.activity.aboutmeact;

import android.widget.CompoundButton;

final class RechargeBaiduCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeAct recharge;

    RechargeBaiduCheckListener(RechargeAct act) {
        recharge = act;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (recharge.aliCb.isChecked()) {
                recharge.aliCb.setChecked(false);
            }
            if (recharge.weixinCb.isChecked()) {
                recharge.weixinCb.setChecked(false);
            }
        }
    }

}
