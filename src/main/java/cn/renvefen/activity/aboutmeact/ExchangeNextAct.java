/*
 * Shows an exchange confirmation: reads type, sum and num from the launching intent, displays
 * quantity and unit price, computes total, and adapts the account hint, label and icon to whether
 * type ends with ali. isCellphone and isEmail are whole-string format checks for the entered
 * account, and submission goes through ExchangeNextSubmitListener.
 */
package cn.renvefen.activity.aboutmeact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.regex.Pattern;

public class ExchangeNextAct extends BaseActivity {

    @ViewInject(R.id.exchange_next_et)
    EditText accountEdit;
    @ViewInject(R.id.exchange_next_sure_btn)
    Button sureButton;
    @ViewInject(R.id.exchange_next_sum)
    TextView unitPriceView;
    @ViewInject(R.id.exchange_next_num)
    TextView numView;
    @ViewInject(R.id.exchange_next_text)
    TextView typeLabel;
    @ViewInject(R.id.exchange_next_icon)
    ImageView iconView;
    String type;
    String unitPrice;
    String num;
    int total;
    Handler handler;

    public ExchangeNextAct()
    {
        handler = new ExchangeNextHandler(this);
    }

    public void initData()
    {
        Intent intent = getIntent();
        // type must be present: initView calls endsWith on it, so a missing extra throws there.
        type = intent.getStringExtra("type");
        unitPrice = intent.getStringExtra("sum");
        num = intent.getStringExtra("num");
    }

    public void initView()
    {
        numView.setText((new StringBuilder("*")).append(num).toString());
        unitPriceView.setText((new StringBuilder()).append(unitPrice).append("元").toString());
        // num and unitPrice must be integer strings or parseInt throws; e.g. num 2 and unitPrice 5
        // give total 10.
        total = Integer.parseInt(num) * Integer.parseInt(unitPrice);
        // Any type ending in ali takes the first branch; every other value gets the phone-number
        // hint and icon.
        if (type.endsWith("ali"))
        {
            accountEdit.setHint("支付宝账号为手机号或邮箱");
            typeLabel.setText("支付宝");
            iconView.setBackgroundResource(R.drawable.ali);
        } else
        {
            accountEdit.setHint("请输入手机号");
            typeLabel.setText("话费");
            iconView.setBackgroundResource(R.drawable.tele);
        }
        sureButton.setOnClickListener(new ExchangeNextSubmitListener(this));
    }

    public boolean isCellphone(String account)
    {
        // matches needs the whole string to fit: 1 followed by exactly ten digits, e.g.
        // 10000000000 passes, while 12 digits or a leading + fail.
        return Pattern.compile("1[0-9]{10}").matcher(account).matches();
    }

    public boolean isEmail(String account)
    {
        return Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(account).matches();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.exchangenextact);
        ViewUtils.inject(this);
        initData();
        initView();
    }
}
