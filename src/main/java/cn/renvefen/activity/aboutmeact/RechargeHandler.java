/*
 * Drives the recharge screen through its messages. msgSuccess arrives once an order number exists;
 * it reads the typed amount and starts payment on the chosen channel. msgPaySuccess shows the new
 * balance, returns result code 1 with the order details to the caller and finishes. msgPayFail and
 * msgFailure only show a failure toast and hide the progress bar.
 */
package cn.renvefen.activity.aboutmeact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.pay.alipay.AliPayMgr;
import cn.renvefen.activity.baidupay.CartPayTask;
import cn.renvefen.activity.wxpay.WxPayHelper;

final class RechargeHandler extends Handler {
    final RechargeAct recharge;

    RechargeHandler(RechargeAct act) {
        recharge = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The tradeNo used here was set by RechargeOrderCallback before it posted msgSuccess.
        if (msg.what == recharge.msgSuccess) {
            // Each channel branch refreshes amount from the input only when the field is
            // non-empty; an empty field keeps the previous amount.
            if (recharge.payChannel == recharge.aliChannel) {
                String amountStr = recharge.inputEt.getText().toString();
                if (amountStr != null && amountStr != "" && amountStr.length() > 0) {
                    recharge.amount = Integer.parseInt(amountStr);
                }
                AliPayMgr aliHelper = new AliPayMgr(recharge);
                // The amount goes out as a decimal string, so amount 30 becomes "30", together
                // with the goods name, description and trade number.
                aliHelper.pay(recharge.goodsName, recharge.goodsDesc, (new StringBuilder()).append(recharge.amount).toString(), recharge.tradeNo);
            } else if (recharge.payChannel == recharge.weixinChannel) {
                String amountStr = recharge.inputEt.getText().toString();
                if (amountStr != null && amountStr != "" && amountStr.length() > 0) {
                    recharge.amount = Integer.parseInt(amountStr);
                }
                WxPayHelper wxPayHelper = new WxPayHelper(recharge);
                wxPayHelper.requestPrepayOrder(recharge.tradeNo);
                // The weixin branch also stores the order number, amount and goods name under the
                // keys oi, sum and gn in the app preferences; commit() writes them synchronously
                // before the handler returns.
                SharedPreferences.Editor editor = recharge.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("oi", recharge.tradeNo);
                editor.putString("sum", (new StringBuilder()).append(recharge.amount).toString());
                editor.putString("gn", recharge.goodsName);
                editor.commit();
            } else if (recharge.payChannel == recharge.baiduChannel) {
                String amountStr = recharge.inputEt.getText().toString();
                if (amountStr != null && amountStr != "" && amountStr.length() > 0) {
                    recharge.amount = Integer.parseInt(amountStr);
                }
                // The baidu branch passes the same order fields to CartPayTask and starts it.
                CartPayTask baidu = new CartPayTask(recharge, recharge.goodsName, (new StringBuilder()).append(recharge.amount).toString(), recharge.goodsDesc, recharge.tradeNo);
                baidu.start();
            }
        }
        if (msg.what == recharge.msgPaySuccess) {

            Toast.makeText(recharge, "\u652F\u4ED8\u6210\u529F", Toast.LENGTH_SHORT).show();
            recharge.progressBar.setVisibility(View.INVISIBLE);
            recharge.balanceTv.setText((new StringBuilder()).append(recharge.balanceText).toString());

            Intent mIntent = new Intent();
            mIntent.putExtra("balance", (new StringBuilder()).append(recharge.balanceText).toString());
            mIntent.putExtra("oi", recharge.tradeNo);
            mIntent.putExtra("sum", (new StringBuilder()).append(recharge.amount).toString());
            mIntent.putExtra("gn", recharge.goodsName);
            // payType is set only for the ali and weixin channels, so the pt extra is null for the
            // baidu channel.
            String payType = null;
            if (recharge.payChannel == recharge.aliChannel) {
                payType = "\u652F\u4ED8\u5B9D\u652F\u4ED8";
            }
            if (recharge.payChannel == recharge.weixinChannel) {
                payType = "\u5FAE\u4FE1\u652F\u4ED8";
            }
            mIntent.putExtra("pt", payType);
            // The result intent carries balance, oi, sum, gn and pt; the keys oi, sum and gn match
            // the ones written to preferences above.
            recharge.setResult(1, mIntent);
            recharge.finish();
        }
        // A failed order ends the same way as a failed payment.
        if (msg.what == recharge.msgPayFail || msg.what == recharge.msgFailure) {
            Toast.makeText(recharge, "\u652F\u4ED8\u5931\u8D25", Toast.LENGTH_SHORT).show();
            recharge.progressBar.setVisibility(View.INVISIBLE);
        }
    }

}
