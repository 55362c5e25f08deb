/*
 * Lists the finished entries from the cached buy list. onCreateView inflates and injects the view,
 * loads the cached buy list and saved user, and stops with an empty list view when either is
 * missing. Otherwise it copies the matching entries into a fresh goodsList, leaving the cached
 * list as it was. initView then binds the shared adapter with that list, the user and the
 * activity's static progress bar.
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

/**
 * Shows only buy-list entries whose state is 2, in "complete" mode.
 */
public class MyQiangDanYijiexiaoFragment extends MyQiangDanBaseFragment {

    @ViewInject(R.id.myqiangdan_listview)
    ListView listView;
    List<GoodsBean> goodsList;
    UserBean user;

    MyqiangDanCommonAdapter adapter;

    public void initView() {

        // This has to run after injection and after goodsList and user are set, since it uses all
        // three.
        adapter = new MyqiangDanCommonAdapter(getActivity(),goodsList,user, "complete", MyQiangDanAct.progressBar);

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

        if (baseBean==null||userBean==null){
            return view;
        }

        Log.d("test", userBean.getPhoneNo());
        user = userBean;

        List<GoodsBean> allgoodsList = AppCache.getMyBuyList().getGoodsList();
        goodsList = new ArrayList<GoodsBean>();

        // Only an exact match passes, so cached states 0, 2, 1, 2 keep the second and fourth
        // entries, in that order.
        for(int i = 0; i < allgoodsList.size(); i++) {
            if(allgoodsList.get(i).getState() == 2){
                goodsList.add(allgoodsList.get(i));
            }
        }

        initView();

        return view;
    }
}
