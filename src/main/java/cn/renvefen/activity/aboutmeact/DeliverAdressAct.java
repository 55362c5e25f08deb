/*
 * Lists the user's delivery addresses. When the launching intent's flags equal 1 it shows a
 * progress bar and starts a fetch through TaskLauncher with DeliverAdressCallback; otherwise it
 * takes the cached list from AppCache. initView builds the adapter only for a non-empty list, and
 * onStop resets a preference flag.
 */
package cn.renvefen.activity.aboutmeact;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.DeliverAdressAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.AdressListBean;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class DeliverAdressAct extends BaseActivity
{

    @ViewInject(R.id.deliver_adress_list)
    ListView addressList;
    @ViewInject(R.id.deliver_adress_add_btn)
    Button addButton;
    @ViewInject(R.id.deliver_progress)
    ProgressBar progressBar;
    List<AdressListBean> addresses;
    DeliverAdressAdapter adapter;
    String logId;
    int msgLoaded = 0;
    int msgLoadFailed = 1;
    Handler handler = new DeliverAdressHandler(this);

    public DeliverAdressAct()
    {
    }

    public void initData()
    {
        super.initData();
        Intent intent = getIntent();
        logId = intent.getStringExtra("logId");
        // Flags must equal exactly 1; any other value, including 1 combined with other flag bits,
        // takes the cache path.
        if (intent.getFlags() == 1)
        {
            progressBar.setVisibility(View.VISIBLE);
            // On this path addresses is still null when initView runs, so the list starts
            // invisible.
            TaskLauncher.fetchMyAddress(new DeliverAdressCallback(this), AppCache.loadUser(this).getUserId());
        }
        else
        if (AppCache.getAddressList() != null)
            addresses = AppCache.getAddressList().getList();
    }

    public void initView()
    {
        if (addresses == null || addresses.size() == 0)
        {
            addressList.setVisibility(View.INVISIBLE);
        } else
        {
            addressList.setVisibility(View.VISIBLE);
            // logId is passed to the adapter as read; getStringExtra gives null when the extra is
            // absent.
            adapter = new DeliverAdressAdapter(this, addresses, logId);
            addressList.setAdapter(adapter);
        }
        addButton.setOnClickListener(new DeliverAdressAddClickListener(this));
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.deliveradressact);
        ViewUtils.inject(this);
        initData();
        initView();
    }

    protected void onStop()
    {
        super.onStop();
        // Every stop writes isSureAdress false to the defaul preferences file; commit writes
        // synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("defaul", MODE_PRIVATE).edit();
        editor.putBoolean("isSureAdress", false);
        editor.commit();
    }
}
