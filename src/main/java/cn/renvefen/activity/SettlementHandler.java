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

/**
 * Routes settlement state messages from SettlementAct; each "what" value is tested in its own if,
 * so one message can run only the branches whose state constant it equals.
 */
final class SettlementHandler extends Handler
{
    final SettlementAct activity;

    SettlementHandler(SettlementAct act)
    {
        activity = act;
    }

    public final void handleMessage(Message msg)
    {
        if  (msg.what == activity.stateNone)
        {
            activity.progressBar.setVisibility(View.INVISIBLE);
            // Reloads the cached user so the balance shown reflects the latest data before it is
            // parsed.
            activity.user = AppCache.loadUser(activity);
            Log.d( "test", activity.user.getBalance() );

            // getBalance must hold a plain integer string; a decimal, empty or null value throws
            // here and stops the rest of this branch.
            activity.balance = Integer.parseInt( activity.user.getBalance() );
            activity.sumTextView.setText( activity.balance + "" );

            activity.submitButton.setClickable(true);

            // A positive balance preselects paying with the balance; with zero or less, the Alipay
            // box is checked instead so a payment method is always chosen.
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

        int i = msg.what;

        // Only dismisses the dialog; the stateTwo branch below also dismisses before paying.
        if  ((msg.what == activity.stateThree) && (activity.dialog != null))
        {
            activity.dialog.dismiss();
        }

        if  (msg.what == activity.stateTwo)
        {
            if  (activity.dialog != null)
            {
                activity.dialog.dismiss();
            }

            // pendingFlag takes priority over every pendingCount mode: balance payment runs
            // through TaskLauncher and reports back through PayResultCallback.
            if  (activity.pendingFlag)
            {
                activity.progressBar.setVisibility(View.VISIBLE);
                TaskLauncher.tradingCallback( new PayResultCallback(this), activity.orderNo );
            }
            else if  (activity.pendingCount == activity.modeTwo)
            {
                new OnlinePayTask(activity).pay(activity.primaryLabel, activity.secondaryLabel, activity.totalPrice + "", activity.orderNo);
            }
            else if  (activity.pendingCount == activity.modeThree)
            {
                // Mixed mode sends only the remainder online, e.g. totalPrice 10 and balance 3
                // send "7".
                new OnlinePayTask(activity).pay(activity.primaryLabel, activity.secondaryLabel, (activity.totalPrice - activity.balance) + "", activity.orderNo);
            }
            else if  ((activity.pendingCount == activity.modeSecond) || (activity.pendingCount == activity.modeFour))
            {
                new WxPayHelper(activity).pay(activity.orderNo);
                // Order number, sum and label are stored under "oi", "sum" and "gn" before the
                // WeChat result returns, so they can be read back later.
                SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("oi", activity.orderNo);
                editor.putString("sum", activity.totalPrice + "");
                editor.putString("gn", activity.primaryLabel);
                editor.commit();
            }
            else if  (activity.pendingCount == activity.modeFive)
            {
                (new CartPayTask(activity, activity.primaryLabel, activity.totalPrice+"" , activity.secondaryLabel, activity.orderNo)).pay();
            }
            else if  (activity.pendingCount == activity.modeSix)
            {
                (new CartPayTask(activity, activity.primaryLabel, (activity.totalPrice - activity.balance)+"" , activity.secondaryLabel, activity.orderNo)).pay();
            }
        }

        if  (msg.what == activity.stateFour)
        {
            Intent intent = new Intent(activity, PaySuccessAct.class);
            intent.putExtra("gn", activity.primaryLabel);
            intent.putExtra("oi", activity.orderNo);
            intent.putExtra("sum", activity.totalPrice +"");
            String s = null;
            // These literal counts 0 to 4 are compared directly, not against the mode fields used
            // in the stateTwo branch; any other count leaves the "pt" extra null.
            if  (activity.pendingCount == 0)
            {
                s = "pk币支付";
            }
            else
            if  (activity.pendingCount == 1)
            {
                s = "微信支付";
            }
            else
            if  (activity.pendingCount == 2)
            {
                s = "支付宝支付";
            }
            else
           if  (activity.pendingCount == 3)
            {
                s = "余额加支付宝支付";
            }
            else
           if  (activity.pendingCount == 4)
            {
                s = "余额加微信支付";
            }

            intent.putExtra("pt", s);
            activity.startActivity(intent);
            activity.sumTextView.setText(activity.balance + "");

            // Settlement type 3 removes from the cached cart every item whose stage id matches a
            // settled item, then saves the cart; other types leave the cart untouched.
            if  (activity.settlementType == 3)
            {
                List<ShoppingCartBean> list = AppCache.loadCartItems(activity);
                List<ShoppingCartBean> saveList = new ArrayList<ShoppingCartBean>();

                if  ( (list != null) && (list.size() > 0) )
                {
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

                    // The cart is rewritten only when at least one item matched.
                    if  (saveList.size() > 0)
                    {
                        list.removeAll(saveList);
                        AppCache.saveCartItems(activity,list);
                    }
                }
            }

            activity.finish();

            SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
            // Stores "nr" as the string "true" after the activity has been asked to finish.
            editor.putString("nr", "true");
            editor.commit();
        }

        if  (msg.what == activity.stateFive)
        {
            // A failure shows both a dialog and a toast, and hides the progress bar left visible
            // by the balance payment.
            PayFailDialog dialog = new PayFailDialog(activity);
            dialog.show();
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
