/*
 * Dispatches settlement-screen messages by comparing msg.what with the message codes held on
 * SettlementAct, reading and writing that activity's fields directly. A balance-loaded message
 * parses the cached user's balance and presets the checkboxes; order-created starts the payment
 * path picked from payByBalance and payMode; pay-success opens PaySuccessAct, prunes paid items
 * from the cached cart and finishes the activity; pay-fail shows a dialog. The branches are
 * separate ifs rather than else-ifs, so each message is tested against all of them.
 */
package cn.renvefen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.mainpageact.PaySuccessAct;
import cn.renvefen.activity.baidupay.CartPayTask;
import cn.renvefen.activity.pay.online.OnlinePayTask;
import cn.renvefen.activity.wxpay.WxPayHelper;
import cn.renvefen.activity.widget.PayFailDialog;

import java.util.ArrayList;
import java.util.List;

final class SettlementHandler extends Handler
{
    final SettlementAct activity;

    SettlementHandler(SettlementAct act)
    {
        activity = act;
    }

    public final void handleMessage(Message msg)
    {
        if  (msg.what == activity.msgBalanceLoaded)
        {
            activity.progressBar.setVisibility(View.INVISIBLE);
            // The message carries no data; the user, and with it the balance, is reloaded from
            // AppCache.
            activity.user = AppCache.loadUser(activity);
            Log.d( "test", activity.user.getBalance() );

            // getBalance must be an integer string, otherwise parseInt throws inside
            // handleMessage.
            activity.balance = Integer.parseInt( activity.user.getBalance() );
            activity.sumTextView.setText( activity.balance + "" );

            activity.submitButton.setClickable(true);

            // A positive balance preselects balance use; zero or a negative balance preselects the
            // modeAliPay checkbox instead. setChecked fires any checked-change listener registered
            // on the box when its state changes.
            if  (activity.balance > 0)
            {
                activity.useQuanCheckBox.setChecked(true);
                activity.needMoneyTextView.setVisibility(View.VISIBLE);
            }
            else
            {
                activity.useQuanCheckBox.setChecked(false);
                activity.needMoneyTextView.setVisibility(View.INVISIBLE);
                activity.aliPayCheckBox.setChecked(true);
            }
        }

        // Only dismisses the dialog; the msgOrderCreated branch below also dismisses before paying.
        if  ((msg.what == activity.msgOrderFail) && (activity.dialog != null))
        {
            activity.dialog.dismiss();
        }

        if  (msg.what == activity.msgOrderCreated)
        {
            if  (activity.dialog != null)
            {
                activity.dialog.dismiss();
            }

            // payByBalance takes priority over every payMode: balance payment runs
            // through TaskLauncher and reports back through PayResultCallback.
            if  (activity.payByBalance)
            {
                // The progress bar stays visible until msgPayFail hides it or msgPaySuccess
                // finishes the activity.
                activity.progressBar.setVisibility(View.VISIBLE);
                TaskLauncher.tradingCallback( new PayResultCallback(this), activity.orderNo );
            }
            else if  (activity.payMode == activity.modeAliPay)
            {
                new OnlinePayTask(activity).pay(activity.primaryLabel, activity.secondaryLabel, activity.totalPrice + "", activity.orderNo);
            }
            else if  (activity.payMode == activity.modeBalanceAliPay)
            {
                // The mixed mode charges only the part balance does not cover, e.g. totalPrice 100
                // and balance 30 send 70 to OnlinePayTask.
                new OnlinePayTask(activity).pay(activity.primaryLabel, activity.secondaryLabel, (activity.totalPrice - activity.balance) + "", activity.orderNo);
            }
            else if  ((activity.payMode == activity.modeWeixin) || (activity.payMode == activity.modeBalanceWeixin))
            {
                // Both modeWeixin and modeBalanceWeixin pass only orderNo to WxPayHelper, so no
                // amount is chosen here; order number, totalPrice and primaryLabel are stored
                // under oi, sum and gn, the same keys later used as extras for PaySuccessAct.
                new WxPayHelper(activity).pay(activity.orderNo);
                SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("oi", activity.orderNo);
                editor.putString("sum", activity.totalPrice + "");
                editor.putString("gn", activity.primaryLabel);
                editor.commit();
            }
            else if  (activity.payMode == activity.modeBaidu)
            {
                (new CartPayTask(activity, activity.primaryLabel, activity.totalPrice+"" , activity.secondaryLabel, activity.orderNo)).pay();
            }
            else if  (activity.payMode == activity.modeBalanceBaidu)
            {
                (new CartPayTask(activity, activity.primaryLabel, (activity.totalPrice - activity.balance)+"" , activity.secondaryLabel, activity.orderNo)).pay();
            }
        }

        if  (msg.what == activity.msgPaySuccess)
        {
            // sum is always the full totalPrice, including in the mixed balance modes.
            Intent intent = new Intent(activity, PaySuccessAct.class);
            intent.putExtra("gn", activity.primaryLabel);
            intent.putExtra("oi", activity.orderNo);
            intent.putExtra("sum", activity.totalPrice +"");
            String payType = null;
            // The Baidu modes have no label here, so they leave the "pt" extra null.
            if  (activity.payMode == activity.modeBalance)
            {
                payType = "pk币支付";
            }
            else
            if  (activity.payMode == activity.modeWeixin)
            {
                payType = "微信支付";
            }
            else
            if  (activity.payMode == activity.modeAliPay)
            {
                payType = "支付宝支付";
            }
            else
           if  (activity.payMode == activity.modeBalanceAliPay)
            {
                payType = "余额加支付宝支付";
            }
            else
           if  (activity.payMode == activity.modeBalanceWeixin)
            {
                payType = "余额加微信支付";
            }

            intent.putExtra("pt", payType);
            activity.startActivity(intent);
            activity.sumTextView.setText(activity.balance + "");

            // For settlementType 3 only, cached cart items whose stageId matches any settled bean
            // are collected, removed from the cart list, and the shortened list is saved back.
            if  (activity.settlementType == 3)
            {
                List<ShoppingCartBean> list = AppCache.loadCartItems(activity);
                List<ShoppingCartBean> saveList = new ArrayList<ShoppingCartBean>();

                if  ( (list != null) && (list.size() > 0) )
                {
                    // Every settled bean is compared with every cart item, e.g. 2 beans and 5 cart
                    // items make 10 comparisons; each bean's getStageId must be non-null because
                    // equals is called on it.
                    for (int j = 0; j < activity.settlementBeans.size(); j++)
                    {
                        for (int k = 0; k<list.size(); k++)
                        {
                            if  ( activity.settlementBeans.get(j).getStageId().equals( list.get(k).getStageId() ) )
                            {
                                saveList.add(list.get(k));
                            }
                        }
                    }

                    // The cart is rewritten only when at least one item matched; a cart item
                    // matched by two beans is added twice to saveList, which removeAll handles.
                    if  (saveList.size() > 0)
                    {
                        list.removeAll(saveList);
                        AppCache.saveCartItems(activity,list);
                    }
                }
            }

            // finish does not end this method, so the preference write below still runs after the
            // activity is marked to close.
            activity.finish();

            SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
            // nr is stored as the string "true", not a boolean, so it must be read with getString.
            editor.putString("nr", "true");
            editor.commit();
        }

        if  (msg.what == activity.msgPayFail)
        {
            // Failure shows both a PayFailDialog and a toast, then hides the progress bar set
            // visible for a balance payment.
            PayFailDialog dialog = new PayFailDialog(activity);
            dialog.show();
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
