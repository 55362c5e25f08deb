/*
 * Shows a fixed confirmation layout, with no data read and no listeners attached.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Bundle;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;

public class ExchangeSuccessAct extends BaseActivity {

    public ExchangeSuccessAct()
    {
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.exchangesuccessact);
    }
}
