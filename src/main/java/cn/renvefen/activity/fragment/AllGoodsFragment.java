/*
 * Lists goods in a pull-to-refresh list with a category drop-down, and keeps a count badge on the
 * main screen's cart icon. onCreateView injects the widgets, loads cart and category data, sets up
 * the badge and the category popup, then asks TaskLauncher for the first page of all goods.
 * Pull-to-refresh reloads page 1, and pull-up requests pageNo, both for the current categoryId.
 * onResume reloads once when the shared-preferences flag "nr" is set and then clears it. The list
 * adapter writes back into this fragment's selectedGoods and animLayout, and buyNumView is a
 * static badge that may be the one MainActivity owns.
 */
package cn.renvefen.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renvefen.activity.MainActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.AllGoodsPopListAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.PopBean;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.widget.BadgeView;
import cn.renvefen.activity.widget.MyListView;
import cn.renvefen.activity.widget.PullToRefreshLayout;
import cn.renvefen.activity.widget.PullToRefreshLayout.OnRefreshListener;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Main product grid tab.
 */
public class AllGoodsFragment extends Fragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    // ============================================================
    // Data fields.
    // ============================================================
    @ViewInject(R.id.all_goods_list)
    MyListView goodsListView;

    @ViewInject(R.id.all_goods_refresh_view)
    PullToRefreshLayout refreshLayout;

    @ViewInject(R.id.allgoods_category1_iv)
    ImageView categoryIcon;

    @ViewInject(R.id.allgoods_category1_tv)
    TextView categoryText;

    @ViewInject(R.id.allgoods_category1_layout)
    LinearLayout categoryLayout;

    @ViewInject(R.id.allgoods_progress)
    ProgressBar progressBar;

    @ViewInject(R.id.allgoods_search)
    ImageView searchView;
    ArrayList<GoodsBean> goodsList;
    public static boolean CAN_REFRESH_SHOPPING_BEANS;
    /**
     * Static, so one badge is shared across instances. It is either MainActivity's own badge or
     * one this fragment creates on the cart view.
     */
    public static BadgeView buyNumView;
    AllGoodsListAdapter goodsAdapter;
    List<ShoppingCartBean> shoppingCartBeans;
    /**
     * Number of entries in the cached cart list, taken from the list's size.
     */
    int cartCount = 0;
    View rootView;
    View categoryPopView;
    View sortPopView;
    ListView categoryPopList;
    ListView sortPopList;
    PopupWindow categoryPopup;
    PopupWindow sortPopup;
    AllGoodsPopListAdapter categoryPopAdapter;
    AllGoodsPopListAdapter sortPopAdapter;
    List<PopBean> categoryItems;
    List<PopBean> sortItems;
    /**
     * Display height in pixels, filled by getScreenHight. Popups are sized from it, so it must be
     * set before they are built.
     */
    int screenHeight;
    /**
     * 是否正在显示popupWindow
     */
    public boolean isShowing = false;
    /**
     * 每页请求的条数
     */
    public int pageSize = 15;
    /**
     * 某分类下页数
     */
    public int pageNo = 2;
    /**
     * The main screen's cart icon, used as the badge anchor and as the end point of the adapter's
     * fly-to-cart animation.
     */
    View shoppingCartView;
    /**
     * Overlay that the adapter creates for each add-to-cart animation. Each new overlay replaces
     * this reference.
     */
    ViewGroup animLayout;
    ImageView flyImage;
    /**
     * Set by the adapter to the goods it bound most recently in getView.
     */
    GoodsBean selectedGoods;
    ShoppingCartBean shoppingCartBean;
    int msgLoadSuccess = 0;
    int msgLoadFail = 1;
    int msgRefreshSuccess = 2;
    int msgRefreshFail = 3;
    int msgLoadMoreSuccess = 4;
    int msgLoadMoreFail = 5;
    int msgCategorySuccess = 6;
    int msgCategoryFail = 7;
    /**
     * categoryNames, categoryIds and categoryIconIds are parallel arrays: index i of each
     * describes one entry, so all three must keep the same length and order (10 entries). Index 0
     * uses id "-1", the same value categoryId starts at.
     */
    String[] categoryNames = {"全部商品", "手机平板", "电脑办公", "数码影音", "时尚男女", "美食天地", "钟表首饰", "母婴玩具", "生活周边", "其他商品"
    };
    String[] categoryIds = {"-1", "10001", "10003", "10005", "10007", "10009", "10011", "10013", "10015", "10019"};
    int[] categoryIconIds = {R.drawable.allgoods, R.drawable.pad, R.drawable.computeroffice, R.drawable.media, R.drawable.fashion, R.drawable.food, R.drawable.watch, R.drawable.tony, R.drawable.around, R.drawable.other};
    /**
     * Current category filter sent with refresh and load-more requests. onCreateView sets it to
     * -1.
     */
    int categoryId;
    String[] sortNames = {"即将揭晓", "人气", "价值（由高到低）", "价值（由低到高）", "最新"};
    Handler handler = new AllGoodsHandler(this);

    // ============================================================
    // Data initialization.
    // ============================================================

    /**
     * Caches the device height.
     */
    public void getScreenHight() {
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public String getUserId() {
        UserBean userBean = AppCache.loadUser(getActivity());
        // Guests and users whose cached login state is not "true" get an empty string, which is
        // still passed as the user id to the goods requests.
        if (userBean != null && userBean.getLoginState().equals("true")) {
            return userBean.getUserId();
        }
        return "";
    }

    public void initData() {
        // A missing cache is replaced by an empty list and saved back at once, so
        // shoppingCartBeans is never null after this method.
        shoppingCartBeans = AppCache.loadCartItems(getActivity());
        if (shoppingCartBeans == null) {
            shoppingCartBeans = new ArrayList<ShoppingCartBean>();
            AppCache.saveCartItems(getActivity(), shoppingCartBeans);
        }
        // Must run before initLPopView, which sizes the popup from screenHeight.
        getScreenHight();
        categoryItems = new ArrayList<PopBean>();
        // Builds one PopBean per category with only the first (all goods) checked, which matches
        // the default categoryId of -1.
        for (int i = 0; i < categoryNames.length; i++) {
            PopBean bean = new PopBean();
            if (i == 0) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
            bean.setImgId(categoryIconIds[i]);
            bean.setText(categoryNames[i]);
            categoryItems.add(bean);
        }
    }

    // ============================================================
    // View initialization.
    // ============================================================

    public void initLPopView() {
        categoryPopView = LayoutInflater.from(getActivity()).inflate(R.layout.allgoods_popview, null);
        categoryPopList = (ListView) categoryPopView.findViewById(R.id.allgoods_pop_list);
        // Popup height is the screen height minus 350 pixels, so a 1920-pixel display gives 1570.
        // With screenHeight still 0 it would be -350, which is why initData runs first.
        categoryPopup = new PopupWindow(categoryPopView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - 350);
        System.out.println("screenHeight------------->" + screenHeight);
        categoryPopAdapter = new AllGoodsPopListAdapter(getActivity(), categoryItems, "l");
        categoryPopList.setAdapter(categoryPopAdapter);
        // Focus, a background drawable and outside touch together let a tap outside the popup
        // dismiss it, and the dismissal then reaches the dismiss listener.
        categoryPopup.setFocusable(true);
        categoryPopList.setOnItemClickListener(new CategoryItemClickListener(this));
        categoryPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.bg_white));
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setOnDismissListener(new FilterPopupDismissListener(this));
    }

    public void initRPopView() {
        sortPopView = LayoutInflater.from(getActivity()).inflate(R.layout.allgoods_popview, null);
        sortPopList = (ListView) sortPopView.findViewById(R.id.allgoods_pop_list);
        sortPopup = new PopupWindow(sortPopView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - 350);
        sortPopAdapter = new AllGoodsPopListAdapter(getActivity(), sortItems, "r");
        sortPopList.setAdapter(sortPopAdapter);
        sortPopup.setFocusable(true);
        sortPopList.setOnItemClickListener(new SortItemClickListener(this));
        sortPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.bg_white));
        sortPopup.setOutsideTouchable(true);
    }

    // ============================================================
    // Fragment lifecycle.
    // ============================================================

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allgoods_category1_layout:
                // Flips isShowing and swaps the arrow icon, then drops the category popup below
                // the category bar.
                isShowing = !isShowing;
                if (isShowing) {
                    categoryIcon.setBackgroundResource(R.drawable.pull_press);
                } else {
                    categoryIcon.setBackgroundResource(R.drawable.pull_normal);
                }
                categoryPopup.showAsDropDown(categoryLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Initializes the tab view and default paging state.
     *
     * @param inflater layout inflater
     * @param container parent container
     * @param savedInstanceState previous saved state, if any
     * @return root view for the tab
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.allgoods_fragmet, null);
        ViewUtils.inject(this, rootView);
        refreshLayout.setOnRefreshListener(this);
        goodsList = new ArrayList<GoodsBean>();
        // Starts on all goods, and must be set before any refresh or load-more call reads it.
        categoryId = -1;
        initData();
        shoppingCartView = MainActivity.getShoppingCartView();
        // initData guarantees that shoppingCartBeans is non-null, so this branch depends only on
        // whether MainActivity already has a badge. If it does, that badge is reused. Otherwise a
        // new white-text badge is attached to the top right of the cart icon.
        if (MainActivity.buyNumView != null && (shoppingCartBeans != null || shoppingCartBeans.size() > 0)) {
            buyNumView = MainActivity.buyNumView;
            Log.d("test", "main numView is not null");
        } else {
            buyNumView = new BadgeView(getActivity(), shoppingCartView);
            buyNumView.setBackgroundResource(R.drawable.sign);
            buyNumView.setTextColor(Color.WHITE);
            buyNumView.setTextSize(10);
            buyNumView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            buyNumView.setVisibility(View.VISIBLE);
            buyNumView.show();
            Log.d("test", "main numView is null");
        }
        // Only a non-empty cart updates cartCount. The badge's text is not set here but in
        // onViewResume.
        if (shoppingCartBeans != null && shoppingCartBeans.size() > 0) {
            buyNumView.setVisibility(View.VISIBLE);
            buyNumView.show();
            cartCount = shoppingCartBeans.size();
        }

        initLPopView();

        categoryLayout.setOnClickListener(this);
        progressBar.setVisibility(View.VISIBLE);
        // Requests the first page of all goods (page 1, category -1) with the current user id. The
        // progress bar is made visible just before, and nothing in this method hides it.
        TaskLauncher.loadGoodsList(new AllGoodsLoadCallback(this), pageSize, 1, -1, 0, 1, getUserId());
        goodsListView.setOnItemClickListener(new GoodsDetailItemClickListener(this));
        searchView.setOnClickListener(new AllGoodsSearchClickListener(this));

        return rootView;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Requests page pageNo, which starts at 2 because onCreateView already loaded page 1. This
        // method does not advance it.
        TaskLauncher.loadGoodsList(new AllGoodsLoadMoreCallback(this), pageSize, pageNo, categoryId, 0, 1, getUserId());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Always restarts at page 1 for the current category, using a callback separate from the
        // initial load and from onResume's reload.
        TaskLauncher.loadGoodsList(new AllGoodsReloadCallback(this), pageSize, 1, categoryId, 0, 1, getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences prefs = getActivity().getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
        // A missing key reads as "false". Any other stored value triggers one reload of page 1 for
        // the current category.
        String nr = prefs.getString("nr", "false");
        if (!nr.equals("false")) {
            TaskLauncher.loadGoodsList(new AllGoodsRefreshCallback(this), pageSize, 1, categoryId, 0, 1, getUserId());
            // The flag is reset with commit, which writes synchronously, so the reload happens
            // once each time the flag is set.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("nr", "false");
            editor.commit();
        }
    }

    public void onViewResume() {
        // Rereads the cart each time. With an empty or missing cart nothing below runs, so the
        // badge keeps its previous text and visibility.
        shoppingCartBeans = AppCache.loadCartItems(getActivity());
        shoppingCartView = MainActivity.getShoppingCartView();
        if (shoppingCartBeans != null && shoppingCartBeans.size() > 0) {
            cartCount = shoppingCartBeans.size();
            if (MainActivity.buyNumView == null) {
                buyNumView = new BadgeView(getActivity(), shoppingCartView);
                buyNumView.setBackgroundResource(R.drawable.sign);
                buyNumView.setTextColor(Color.WHITE);
                buyNumView.setTextSize(10);
                buyNumView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                buyNumView.setVisibility(View.VISIBLE);
                buyNumView.show();
                Log.d("test", "main numView is null");
            } else {
                buyNumView = MainActivity.buyNumView;
                Log.d("test", "main numView is not null");
            }
            if (shoppingCartBeans != null && shoppingCartBeans.size() > 0) {
                buyNumView.setVisibility(View.VISIBLE);
                buyNumView.show();
            }

            // Shows the entry count, so three cached cart entries give "3".
            buyNumView.setText(cartCount + "");
        }
    }

    public void onViewStop() {
    }
}
