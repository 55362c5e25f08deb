/*
 * Shows only the cached buy-list entries with state 0, using the shared adapter in "going" mode.
 * onCreateView inflates the layout and injects the ListView, then reads the cached buy list and
 * the saved user. If either is missing, the view comes back without an adapter. Otherwise the
 * matching entries are copied into a new goodsList, leaving the cached list unchanged, and
 * initView binds them.
 */
package cn.renvefen.activity.fragment.myqiangdan;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.renvefen.activity.MyQiangDanAct;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.MyqiangDanCommonAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MyQiangDanGoingFragment extends MyQiangDanBaseFragment {

    @ViewInject(R.id.myqiangdan_listview)
    ListView listView;
    List<GoodsBean> goodsList;

    MyqiangDanCommonAdapter adapter;
    UserBean user;

    public void initView() {

        // The adapter gets the loaded user. "going" selects this tab's row mode.
        adapter = new MyqiangDanCommonAdapter(getActivity(), goodsList,user, "going", MyQiangDanAct.progressBar);

        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.myqingdan_common, null);
        ViewUtils.inject(this, view);

        BaseBean baseBean = AppCache.getMyBuyList();
        UserBean userBean = AppCache.loadUser(getActivity());

        // Returning here leaves user and goodsList null and listView without an adapter.
        if (baseBean==null||userBean==null){
            return view;
        }

        Log.d("test", userBean.getPhoneNo());
        user = userBean;

        // The cache is read a second time here, so allgoodsList comes from a new getMyBuyList call
        // rather than from baseBean.
        List<GoodsBean> allgoodsList = AppCache.getMyBuyList().getGoodsList();
        goodsList = new ArrayList<GoodsBean>();

        // Order is kept: cached states 2, 0, 1, 0 keep the second and fourth entries in that
        // order.
        for(int i = 0; i < allgoodsList.size(); i++) {
            if(allgoodsList.get(i).getState() == 0){
                goodsList.add(allgoodsList.get(i));
            }
        }

        initView();

        return view;
    }
}
