/*
 * Shows the user's whole cached buy list in the "all" mode of the shared buy-list adapter.
 * onCreateView inflates the layout and injects the annotated ListView, then reads the cached buy
 * list and the saved user. If either is missing it returns the view with no adapter, so the list
 * stays empty. Otherwise it stores the user and goods and calls initView, which has to come after
 * injection because it sets the adapter on listView.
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

import java.util.List;

public

class MyQiangDanAllFragment extends MyQiangDanBaseFragment {

    @ViewInject(R.id.myqiangdan_listview)
    ListView listView;
    List<GoodsBean> goodsList;
    MyqiangDanCommonAdapter adapter;
    UserBean user;

   /**
    * Needs goodsList and user set beforehand; the adapter also gets the activity's static progress
    * bar.
    */
   public void initView() {

        adapter = new MyqiangDanCommonAdapter(getActivity(),goodsList,user, "all", MyQiangDanAct.progressBar);

        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.myqingdan_common, null);
        ViewUtils.inject(this, view);

        BaseBean baseBean = AppCache.getMyBuyList();
        UserBean userBean = AppCache.loadUser(getActivity());

        if (baseBean==null||userBean==null){
            return view;
        }

        Log.d("test", userBean.getPhoneNo());
        user = userBean;
        // This reads the cache a second time instead of using baseBean.
        goodsList = AppCache.getMyBuyList().getGoodsList();
        Log.d("test", userBean.getUserId() + "---------" + goodsList.size());
        initView();

        return view;
    }
}
