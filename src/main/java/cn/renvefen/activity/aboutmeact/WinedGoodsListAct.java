/*
 * Shows the goods list cached by AppCache.getMyWinStageList in a ListView through
 * MyqiangDanCommonAdapter, passing the cached user, the "wined" mode string and AboutMeFragment's
 * static progress bar.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Bundle;
import android.widget.ListView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.MyqiangDanCommonAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.BaseBean;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.fragment.AboutMeFragment;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class WinedGoodsListAct extends BaseActivity {
	MyqiangDanCommonAdapter adapter;
	public List<GoodsBean> goodsBeans;
	@ViewInject(R.id.winedgoods_list)
	ListView goodsList;
	UserBean user;

	@Override
	public void initData() {
		BaseBean result = AppCache.getMyWinStageList();
		// When the cache holds no list, goodsBeans and user stay null and reach the adapter as
		// null.
		if (result != null) {
			goodsBeans = result.getGoodsList();
			user = AppCache.loadUser(this);
		}
	}

	@Override
	public void initView() {
		adapter = new MyqiangDanCommonAdapter(this, goodsBeans, user, "wined",
				AboutMeFragment.progressBar);
		goodsList.setAdapter(adapter);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winedgoodslistact);
		ViewUtils.inject(this);
		// initData must run before initView so that the adapter gets the loaded list and user.
		initData();
		initView();
	}

}
