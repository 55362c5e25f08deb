/*
 * Shows the signed-in user's profile, balance and coupon count, or login and register buttons for
 * a guest, and routes taps to the account screens. initData reads the cached UserBean into
 * userBean and isLogn, and initView then picks the layout and wires listeners, so the two always
 * run in that order. Most entries go through login(), which sends a guest to the login screen
 * instead. Screens opened with startActivityForResult come back through onActivityResult, which
 * either forwards a payment result or rereads the cache and rebuilds the view. List fetches show
 * the shared progress bar while TaskLauncher works.
 */
package cn.renvefen.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvefen.activity.MySelfSttingAct;
import cn.renvefen.activity.PassWordGolognAct;
import cn.renvefen.activity.R;
import cn.renvefen.activity.RegisterAct;
import cn.renvefen.activity.aboutmeact.FeedBackAct;
import cn.renvefen.activity.aboutmeact.MyPKQuan;
import cn.renvefen.activity.aboutmeact.RechargeAct;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.util.StringUtil;
import cn.renvefen.activity.util.UrlCodec;
import cn.renvefen.activity.mainpageact.PaySuccessAct;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * "About me" tab: shows login status and routes to orders, prize records etc.
 */
public class AboutMeFragment extends Fragment implements View.OnClickListener {

    int stateIdle = 0;
    int stateLoading = 1;
    int stateDone = 2;
    int stateError = 3;

    @ViewInject(R.id.iv_myself_headerimg)
    ImageView headerImg;

    @ViewInject(R.id.tv_myself_bindphonenum)
    TextView bindPhoneTv;

    @ViewInject(R.id.myself_login_btn)
    Button loginBtn;

    @ViewInject(R.id.myself_register_btn)
    Button registerBtn;
    /**
     * Set by initData from the cache. It may hold a user whose login state is not "true", so
     * isLogn, not a null check, decides whether the session counts.
     */
    public UserBean userBean;
    /**
     * True only when the cached user exists and its login state string equals "true". Every
     * guarded action in onClick reads this flag through login().
     */
    public boolean isLogn;
    @ViewInject(R.id.about_me_login_layout)
    LinearLayout loginLayout;
    @ViewInject(R.id.about_me_not_login_layout)
    LinearLayout notLoginLayout;
    @ViewInject(R.id.about_me_mypk_quan_tv)
    TextView pkQuanTv;
    @ViewInject(R.id.about_me_edit_layout)
    LinearLayout editLayout;
    @ViewInject(R.id.bt_myself_go_chongzhi)
    LinearLayout rechargeLayout;

    @ViewInject(R.id.ll_myself_zhongjiangjilu)
    LinearLayout prizeRecordLayout;

    @ViewInject(R.id.ll_myself_shouhuodizhi)
    LinearLayout addressLayout;

    @ViewInject(R.id.ll_myself_my_order)
    LinearLayout orderLayout;

    @ViewInject(R.id.ll_myself_yijianfankui)
    LinearLayout feedbackLayout;

    @ViewInject(R.id.ll_myself_pk_quan)
    LinearLayout pkQuanLayout;

    @ViewInject(R.id.tv_keyong_diangoubi)
    TextView balanceTv;

    @ViewInject(R.id.myself_setting)
    ImageView settingView;

    /**
     * Static, so it is shared by every instance of this fragment. Each onCreateView injection
     * overwrites it and onDestroyView may clear it, so it can be null once the view is gone.
     */
    @ViewInject(R.id.aboutme_progress)
    public static ProgressBar progressBar;

    Handler handler = new AboutMeHandler(this);

    // ============================================================
    // Data initialization.
    // ============================================================

    /**
     * Loads the cached user and marks whether the session is active.
     */
    public void initData() {
        // 从缓存中读取是否已经登陆
        userBean = AppCache.loadUser(getActivity());
        // The login state is kept as a string, so only the exact text "true" marks an active
        // session. A missing user leaves isLogn false.
        if (userBean != null && userBean.getLoginState().equals("true")) {
            isLogn = true;
        } else {
            isLogn = false;
        }
    }

    // ============================================================
    // View initialization.
    // ============================================================

    /**
     * Binds widgets, listeners, and the user-details layout.
     */
    public void initView() {
        // onViewResume runs first: it rereads the cache and, for a logged-in user, starts a fresh
        // personal-data fetch before the cached values below are shown.
        if (isLogn) {
            onViewResume();
            loginLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.GONE);
            // The avatar is loaded only when both the base URL and the image path are non-blank,
            // since the absolute address is built from the two. Otherwise the header keeps its
            // layout image.
            if (!StringUtil.isBlank(userBean.getBaseUrl()) && !StringUtil.isBlank(userBean.getHeadImg())) {
                ImageLoader.getInstance().displayImage(UrlCodec
                        .resolveAbsoluteUrl(userBean.getBaseUrl(), userBean.getHeadImg()), headerImg);
            }
            bindPhoneTv.setText(userBean.getPhoneNo());
            // Appending an empty string turns the number into text, because passing an int to
            // setText would be read as a string resource id.
            balanceTv.setText(userBean.getBalance() + "");
            pkQuanTv.setText(userBean.getPkQuan() + "");
            // The edit entry gets its listener only in the logged-in branch, so for a guest it
            // keeps whatever listener it had before.
            editLayout.setOnClickListener(new AboutMeSelfEditClickListener(this));
        } else {
            loginLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);
        }
        // These listeners are set in both states, and the guest case is handled inside onClick
        // through login().
        settingView.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        prizeRecordLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        pkQuanLayout.setOnClickListener(this);

    }

    // ============================================================
    // Fragment lifecycle.
    // ============================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request here uses code 0, so only the result code tells the cases apart. A result
        // of 1 is treated as a finished payment, and its balance and order extras are copied onto
        // PaySuccessAct. Any other result rereads the cache and rebuilds the tab, which is how the
        // outcome of a login or register screen shows up.
        if (resultCode == 1) {
            // The returned balance is shown directly, without rereading the cache. data must not
            // be null when the result code is 1.
            balanceTv.setText(data.getStringExtra("balance"));
            Intent intent = new Intent(getActivity(), PaySuccessAct.class);
            intent.putExtra("gn", data.getStringExtra("gn"));
            intent.putExtra("oi", data.getStringExtra("oi"));
            intent.putExtra("sum", data.getStringExtra("sum"));
            intent.putExtra("pt", data.getStringExtra("pt"));
            startActivity(intent);
        } else {
            initData();
            initView();
        }
    }

    // ============================================================
    // UI event handling.
    // ============================================================

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myself_login_btn:
                // Opened for a result so that returning from login reaches onActivityResult and
                // redraws the tab.
                startActivityForResult(new Intent(getActivity(), PassWordGolognAct.class), 0);
                break;
            case R.id.myself_register_btn:
                startActivityForResult(new Intent(getActivity(), RegisterAct.class), 0);
                break;
            case R.id.bt_myself_go_chongzhi:
                // Guarded by login() as the other entries are, since a guest has no userBean.
                if (login()) {
                    Intent intent = new Intent(getActivity(), RechargeAct.class);
                    intent.putExtra("balance", userBean.getBalance());
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.myself_setting:
                if (login()) {
                    startActivityForResult(new Intent(getActivity(), MySelfSttingAct.class), 0);
                }
                break;

            // This entry and the feedback entry use plain startActivity, so coming back from them
            // does not trigger a refresh.
            case R.id.ll_myself_pk_quan:
                if (login()) {
                    startActivity(new Intent(getActivity(), MyPKQuan.class));
                }
                break;
            case R.id.ll_myself_my_order:
                if (login()) {
                    // The progress bar is shown before the fetch starts, and nothing in this
                    // method hides it again.
                    progressBar.setVisibility(View.VISIBLE);
                    TaskLauncher.fetchMyBuyList(
                            new GrabOrderCallback(this), userBean.getUserId());

                }
                break;
            case R.id.ll_myself_zhongjiangjilu:
                if (login()) {
                    progressBar.setVisibility(View.VISIBLE);
                    TaskLauncher.fetchMyWinStageList(
                            new WinedGoodsCallback(this), userBean.getUserId());
                }
                break;

            case R.id.ll_myself_shouhuodizhi:
                if (login()) {
                    progressBar.setVisibility(View.VISIBLE);
                    TaskLauncher.fetchMyAddress(
                            new DeliverAddressCallback(this), userBean.getUserId());
                }
                break;
            case R.id.ll_myself_yijianfankui:
                if (login()) {
                    startActivity(new Intent(getActivity(), FeedBackAct.class));
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fields must be injected before initData and initView, because initView touches the
        // injected widgets right away.
        View view = inflater.inflate(R.layout.aboutme_fragment, null);
        ViewUtils.inject(this, view);
        initData();
        initView();
        return view;
    }

    /**
     * Refreshes synchronized user state whenever the fragment becomes visible.
     */
    public void onViewResume() {
        // Rereads the cache first, so the flag and user id reflect any login or logout that
        // happened while the tab was hidden.
        initData();
        if (isLogn) {
            progressBar.setVisibility(View.VISIBLE);
            // isLogn is always true inside this branch, so the last argument is the string "true".
            TaskLauncher.fetchPersonalData(getActivity(), new AboutMeStatusCallback(
                    this), userBean.getUserId(), isLogn + "");
        }
    }

    public void onViewStop() {
    }

    /**
     * Checks the login state and prompts guests when login is required.
     *
     * @return true when the current user has authenticated
     */
    public boolean login() {
        if (isLogn) {
            return true;
        } else {
            // For a guest this opens the login screen for a result, shows a toast and returns
            // false so the caller skips its action. The login result later reloads the tab through
            // onActivityResult.
            startActivityForResult(new Intent(getActivity(),
                    PassWordGolognAct.class), 0);
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static bar is released with this view, so it no longer holds the activity; a newer
        // screen's bar is left alone.
        if (progressBar != null && progressBar.getContext() == getActivity()) {
            progressBar = null;
        }
    }
}
