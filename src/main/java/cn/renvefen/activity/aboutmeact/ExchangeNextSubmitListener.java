/*
 * Checks the typed account against the exchange type, then submits an exchange of the screen's
 * total through TaskLauncher.exchange. The "ali" type accepts an email or a cellphone number and
 * sends "0"; any other type accepts only a cellphone number and sends "1".
 */
package cn.renvefen.activity.aboutmeact;

import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;

final class ExchangeNextSubmitListener implements View.OnClickListener {
    final ExchangeNextAct exchangeNext;

    ExchangeNextSubmitListener(ExchangeNextAct act) {
        exchangeNext = act;
    }

    @Override
    public final void onClick(View view) {
        String account = exchangeNext.accountEdit.getText().toString();
        // equals is called on the type field, so type must be set before any click; every value
        // other than "ali" falls through to the cellphone branch.
        if (exchangeNext.type.equals("ali")) {
            if (!exchangeNext.isEmail(account) && !exchangeNext.isCellphone(account)) {
                Toast.makeText(exchangeNext, "\u8BF7\u8BA4\u771F\u6838\u5BF9\u8D26\u53F7", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The total is converted to its decimal string, so a total of 50 is sent as "50".
                TaskLauncher.exchange(new ExchangeAliCallback(this), AppCache.loadUser(exchangeNext).getUserId(), (new StringBuilder(String.valueOf(exchangeNext.total))).toString(), "0", account);
                return;
            }
        }
        if (!exchangeNext.isCellphone(account)) {
            Toast.makeText(exchangeNext, "\u8BF7\u8BA4\u771F\u6838\u5BF9\u624B\u673A\u53F7", Toast.LENGTH_SHORT).show();
            return;
        } else {
            TaskLauncher.exchange(new ExchangeCellphoneCallback(this), AppCache.loadUser(exchangeNext).getUserId(), (new StringBuilder(String.valueOf(exchangeNext.total))).toString(), "1", account);
            return;
        }
    }

}
