/*
 * Watches the price field and posts message 1 to the screen's handler when a newly typed number
 * fails isGoodPrice.
 */
package cn.renvefen.activity.aboutmeact;

import android.text.Editable;
import android.text.TextWatcher;

final class MyPKQuanPriceWatcher implements TextWatcher {
    final MyPKQuan quan;
    int previousValue;

    MyPKQuanPriceWatcher(MyPKQuan act) {
        quan = act;
        previousValue = 1;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int value = previousValue;
        try {
            value = Integer.parseInt(s.toString());
        } catch (Exception e) {
            value = previousValue;
        }
        // beforeTextChanged stores the old number, or 1 when the old text was not a number, and
        // unparsable new text falls back to that value, so only a changed value that fails warns.
        // Going from "5" to "50" warns if 50 fails; going from "5" to "5a" does not.
        if (!quan.isGoodPrice(value) && value != previousValue) {
            quan.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            previousValue = Integer.parseInt(s.toString());
        } catch (Exception e) {
            previousValue = 1;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
