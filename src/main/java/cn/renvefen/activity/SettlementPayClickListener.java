/*
 * Handles the settlement screen's pay button by deciding how the order total is split between the
 * account balance and one outside payment method, showing a MyDialog that names the route, and
 * calling TaskLauncher.trade with a callback for that route. Every callback stores orderNo on
 * success and posts msgOrderCreated or msgOrderFail to SettlementAct's handler. balance is the
 * value BalanceQueryCallback last parsed, so the split uses whatever was last fetched. A user who
 * is not logged in gets a toast and is sent to PassWordGolognAct instead.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.widget.MyDialog;

/**
 * 结算确认支付点击响应
 */
final class SettlementPayClickListener implements View.OnClickListener {
    /**
     * Settlement screen that supplies user, totalPrice, balance, the checkboxes and the trade
     * lists, and receives dialog, payMode and payByBalance; the trade callbacks reach it as
     * parent.activity.
     */
    final SettlementAct activity;

    SettlementPayClickListener(SettlementAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isLogin()) {
            // With useQuanCheckBox checked the balance is tried first; unchecked, the balance is
            // ignored and the first checked method box pays the whole total.
            if (activity.useQuanCheckBox.isChecked()) {
                //是否可以余额支付
                if (activity.balance >= activity.totalPrice) {
                    // Balance covers everything: with totalPrice 100 and balance 120 the trade
                    // gets amounts "100", "100", "0" and mode "0", and payMode is not assigned.
                    Toast.makeText(activity, "账户余额支付", Toast.LENGTH_SHORT).show();
                    // The new dialog replaces any earlier reference in activity.dialog; every
                    // route here passes null and 0 in the same slots and differs only in the
                    // label.
                    activity.dialog = new MyDialog(activity,null, null, null, null, 0, "账户余额", null, null);
                    activity.dialog.show();
                    activity.payByBalance = true;
                    // Only the shown order is balance-paid with payByBalance set. Mixed and
                    // third-party orders leave payByBalance untouched.
                    TaskLauncher.trade(
                        new BalancePayCallback(this),
                        activity.user.getUserId(),
                        "" + activity.totalPrice,
                        "" + activity.totalPrice,
                        "0",
                        "0",
                        "" + activity.settlementType, activity.stageIds, activity.goodsCounts
                    );
                    Log.d("test","---------"+activity.stageIds+"-----"+activity.goodsCounts);
                } else if (0 >= activity.balance) {
                    // Reached when balance is zero or negative: no trade starts and no method box
                    // is consulted, even if one is checked.
                    Toast.makeText(activity, "账户余额不足", Toast.LENGTH_SHORT).show();
                } else {
                    // Partial balance, 0 < balance < totalPrice: the whole balance is spent and
                    // the rest goes to the first checked of aliPayCheckBox, weixinCheckBox and
                    // baiduCheckBox. Example: totalPrice 100 and balance 30 send "100", "30", "70"
                    // plus payMode. With no method box checked nothing happens and no toast is
                    // shown.
                    if (activity.aliPayCheckBox.isChecked()) {
                        // payMode carries the mode for this method and is sent as the mode
                        // field.
                        activity.payMode = activity.modeBalanceAliPay;
                        activity.dialog = new MyDialog(activity,null, null, null, null, 0, "支付宝", null, null);
                        activity.dialog.show();
                        // The three mixed routes differ only in mode, dialog label and callback
                        // class; their amount arguments are the same.
                        TaskLauncher.trade(
                            new AlipayMixedCallback(this),
                            activity.user.getUserId(),
                            "" + activity.totalPrice,
                            "" + activity.balance,
                            "" + (activity.totalPrice - activity.balance),
                            "" + activity.payMode,
                            "" + activity.settlementType, activity.stageIds, activity.goodsCounts
                        );
                    } else if (activity.weixinCheckBox.isChecked()) {
                        activity.payMode = activity.modeBalanceWeixin;
                        activity.dialog = new MyDialog(activity,null, null, null, null, 0, "微信支付", null, null);
                        activity.dialog.show();
                        TaskLauncher.trade(
                            new WeChatMixedCallback(this),
                            activity.user.getUserId(),
                            "" + activity.totalPrice,
                            "" + activity.balance,
                            "" + (activity.totalPrice - activity.balance),
                            "" + activity.payMode,
                            "" + activity.settlementType, activity.stageIds, activity.goodsCounts
                        );
                    } else if (activity.baiduCheckBox.isChecked()) {
                        activity.payMode = activity.modeBalanceBaidu;
                        activity.dialog = new MyDialog(activity,null, null, null, null, 0, "百度支付", null, null);
                        activity.dialog.show();
                        TaskLauncher.trade(
                            new BaiduMixedCallback(this),
                            activity.user.getUserId(),
                            "" + activity.totalPrice,
                            "" + activity.balance,
                            "" + (activity.totalPrice - activity.balance),
                            "" + activity.payMode,
                            "" + activity.settlementType, activity.stageIds, activity.goodsCounts
                        );
                    }
                }
            } else {
                // Outside method alone: the first checked box pays all of it, so totalPrice 100
                // sends "100", "0", "100" plus that method's mode.
                if (activity.aliPayCheckBox.isChecked()) {
                    activity.payMode = activity.modeAliPay;
                    activity.dialog = new MyDialog(activity,null, null, null, null, 0, "支付宝", null, null);
                    activity.dialog.show();
                    TaskLauncher.trade(
                        new AlipayCallback(this),
                        activity.user.getUserId(),
                        "" + activity.totalPrice,
                        "0",
                        "" + activity.totalPrice,
                        "" + activity.payMode,
                        "" + activity.settlementType, activity.stageIds, activity.goodsCounts
                    );
                } else if (activity.weixinCheckBox.isChecked()) {
                    activity.payMode = activity.modeWeixin;
                    activity.dialog = new MyDialog(activity,null, null, null, null, 0, "微信支付", null, null);
                    activity.dialog.show();
                    TaskLauncher.trade(
                        new WeChatCallback(this),
                        activity.user.getUserId(),
                        "" + activity.totalPrice,
                        "0",
                        "" + activity.totalPrice,
                        "" + activity.payMode,
                        "" + activity.settlementType, activity.stageIds, activity.goodsCounts
                    );
                } else if (activity.baiduCheckBox.isChecked()) {
                    activity.payMode = activity.modeBaidu;
                    activity.dialog = new MyDialog(activity,null, null, null, null, 0, "百度支付", null, null);
                    activity.dialog.show();
                    TaskLauncher.trade(
                        new BaiduCallback(this),
                        activity.user.getUserId(),
                        "" + activity.totalPrice,
                        "0",
                        "" + activity.totalPrice,
                        "" + activity.payMode,
                        "" + activity.settlementType, activity.stageIds, activity.goodsCounts
                    );

                } else {
                    // Reached only when useQuanCheckBox and all three method boxes are unchecked;
                    // no dialog is shown and no trade starts.
                    Toast.makeText(activity, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, PassWordGolognAct.class);
            // Request code 0; PasswordLoginHandler sets result code 2 and finishes that screen
            // after a successful login.
            activity.startActivityForResult(intent, 0);
        }
    }
}
