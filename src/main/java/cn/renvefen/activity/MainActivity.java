/*
 * Main screen with a five-tab bottom bar: home, all goods, discover, cart and "me". Each tab's
 * fragment is created on its first selection and added to main_content. After that, setChioceItem
 * hides all existing fragments and shows the chosen one in a single transaction. The launching
 * intent's flags pick the starting tab, and one value also hides the bottom bar. A static badge on
 * the cart tab shows how many cart items are cached when the screen is created.
 */
package cn.renvefen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.fragment.AboutMeFragment;
import cn.renvefen.activity.fragment.AllGoodsFragment;
import cn.renvefen.activity.fragment.DiscoverFragment;
import cn.renvefen.activity.fragment.MainPageFragment;
import cn.renvefen.activity.fragment.ShoppingCartFragment;
import cn.renvefen.activity.widget.BadgeView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	// Fragment(碎片)五个切换的页面
	MainPageFragment mainPageFragment;
	AllGoodsFragment allGoodsFragment;
	DiscoverFragment discoverFragment;
	ShoppingCartFragment shoppingCartFragment;
	AboutMeFragment aboutMeFragment;
	FragmentManager fragmentManager;
	/**
	 * Created only in onCreate, and only when cached cart items exist, so it may stay null; it is
	 * static so code outside this instance can reach it.
	 */
	public static BadgeView buyNumView;

	@ViewInject(R.id.bottom_menu_main_page)
	LinearLayout mainPageLayout;// 标题栏的首页 栏
	@ViewInject(R.id.iv_bottom_menu_main_page)
	ImageView mainPageIcon;// 标题栏的首页 图片
	@ViewInject(R.id.tv_bottom_menu_main_page)
	TextView mainPageText;// 标题栏的首页 字

	@ViewInject(R.id.bottom_menu_all)
	LinearLayout allGoodsLayout;// 标题栏的全部 栏
	@ViewInject(R.id.iv_bottom_menu_all)
	ImageView allGoodsIcon;// 标题栏的全部 图片
	@ViewInject(R.id.tv_bottom_menu_all)
	TextView allGoodsText;// 标题栏的全部 字

	@ViewInject(R.id.bottom_menu_discover)
	LinearLayout discoverLayout;// 标题栏的发现 栏
	@ViewInject(R.id.iv_bottom_menu_discover)
	ImageView discoverIcon;// 标题栏的发现 图片
	@ViewInject(R.id.tv_bottom_menu_discover)
	TextView discoverText;// 标题栏的发现 字

	@ViewInject(R.id.bottom_menu_shopping_cart)
	static LinearLayout shoppingCartLayout;// 标题栏的清单 栏
	/**
	 * Exposes the static cart tab layout; onCreate anchors the cart badge to it.
	 */
	public static View getShoppingCartView() {
		return shoppingCartLayout;
	}

	@ViewInject(R.id.iv_bottom_menu_shopping_cart)
	static ImageView shoppingCartIcon;// 标题栏的清单 图片
	@ViewInject(R.id.tv_bottom_menu_shopping_cart)
	TextView shoppingCartText;// 标题栏的清单 字

	@ViewInject(R.id.bottom_menu_about_me)
	LinearLayout aboutMeLayout;// 标题栏的我 栏
	@ViewInject(R.id.iv_bottom_menu_about_me)
	ImageView aboutMeIcon;// 标题栏的我 图片
	@ViewInject(R.id.tv_bottom_menu_about_me)
	TextView aboutMeText;// 标题栏的我 字
	@ViewInject(R.id.mainpage_bottom)
	LinearLayout bottomMenu;
	boolean loaded;
	boolean shown;
	/**
	 * Read together with intent flags 58 in setChioceItem: while false under that launch the
	 * bottom bar is hidden; every tab click sets it to true before switching.
	 */
	boolean fromMenuClick;
	/**
	 * Decides whether a cart tab click also calls refreshUI: the first click only switches tabs,
	 * and each later click refreshes too.
	 */
	public boolean firstInShoppingCart = true;
	Handler handler = new TabReadyHandler(this);

	// 还原 图片和title文字颜色
	public void clearChioce() {
		mainPageText.setTextColor(Color.parseColor("#99000000"));
		aboutMeText.setTextColor(Color.parseColor("#99000000"));
		discoverText.setTextColor(Color.parseColor("#99000000"));
		shoppingCartText.setTextColor(Color.parseColor("#99000000"));
		allGoodsText.setTextColor(Color.parseColor("#99000000"));

		mainPageIcon.setImageResource(R.drawable.homepage_normal);
		aboutMeIcon.setImageResource(R.drawable.mine_normal);
		allGoodsIcon.setImageResource(R.drawable.allgoods_normal);
		discoverIcon.setImageResource(R.drawable.newpublish_normal);
		shoppingCartIcon.setImageResource(R.drawable.shoppingcart_normal);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		fragmentManager = getSupportFragmentManager();
		// Must precede the setOnClickListener calls below, because the layout fields are null
		// until injected.
		ViewUtils.inject(this);
		// 设置菜单栏点击监听
		mainPageLayout.setOnClickListener(this);
		allGoodsLayout.setOnClickListener(this);
		discoverLayout.setOnClickListener(this);
		shoppingCartLayout.setOnClickListener(this);
		aboutMeLayout.setOnClickListener(this);
		// Flags are compared as whole values, not single bits, so an intent that has any other bit
		// set falls through to tab 0. Example: flags 58 sets fromMenuClick to false and opens the
		// cart, and setChioceItem then hides the bottom bar.
		if (this.getIntent().getFlags() == 123) {
			setChioceItem(3);
		} else if (this.getIntent().getFlags() == 124) {
			setChioceItem(4);
		} else if (this.getIntent().getFlags() == 125) {
			setChioceItem(1);
		} else if (this.getIntent().getFlags() == 58) {
			fromMenuClick = false;
			setChioceItem(3);
		} else {
			setChioceItem(0);
		}
		// Badge text is the list size as a string, e.g. three cached items give "3"; a null or
		// empty list leaves buyNumView untouched.
		if (AppCache.loadCartItems(this) != null
				&& AppCache.loadCartItems(this).size() > 0) {
			buyNumView = new BadgeView(this,
					MainActivity.getShoppingCartView());
			buyNumView.setBackgroundResource(R.drawable.sign);
			buyNumView.setTextColor(Color.WHITE);
			buyNumView.setTextSize(10);
			buyNumView
					.setText(AppCache.loadCartItems(this).size() + "");
			buyNumView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			buyNumView.show();
		}
	}

	// 标题栏点击监听
	@Override
	public void onClick(View v) {
		// Before switching, a click stops the discover fragment (unless discover is the target)
		// and resumes the target's fragment if it already exists; fragments that were never opened
		// are skipped by the null checks.
		switch (v.getId()) {
		case R.id.bottom_menu_main_page:
			if (discoverFragment != null)
				discoverFragment.onViewStop();
			fromMenuClick = true;
			setChioceItem(0);
			break;
		case R.id.bottom_menu_all:
			if (discoverFragment != null)
				discoverFragment.onViewStop();
			if (allGoodsFragment != null)
				allGoodsFragment.onViewResume();
			fromMenuClick = true;
			setChioceItem(1);
			break;
		case R.id.bottom_menu_discover:
			if (discoverFragment != null)
				discoverFragment.onViewResume();
			fromMenuClick = true;
			setChioceItem(2);
			break;
		case R.id.bottom_menu_shopping_cart:
			if (discoverFragment != null)
				discoverFragment.onViewStop();
			if (allGoodsFragment != null)
				allGoodsFragment.onViewStop();
			if (shoppingCartFragment != null)
				shoppingCartFragment.onViewResume();
			// On the first click the cart fragment may not exist yet, so refreshUI is skipped.
			// Later clicks call it after setChioceItem has created or shown the fragment. If the
			// screen opened on the cart tab, the first click still skips the refresh.
			if (firstInShoppingCart) {
				fromMenuClick = true;
				setChioceItem(3);
				firstInShoppingCart = false;
			} else {
				fromMenuClick = true;
				setChioceItem(3);
				shoppingCartFragment.refreshUI();
			}
			break;
		case R.id.bottom_menu_about_me:
			if (discoverFragment != null)
				discoverFragment.onViewStop();
			if (aboutMeFragment != null)
				aboutMeFragment.onViewResume();
			fromMenuClick = true;
			setChioceItem(4);
			break;
		}
	}

	//点击返回键，如果当前是在清单中，那么点击的是完成编辑，而不是退出。并且自动退出清单编辑界面（在onKeyDown中判断）。
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK &&shoppingCartFragment.isEditNow){
			shoppingCartFragment.completeEdit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 切换到全部
	 */
	public void showAllGoods() {
		setChioceItem(1);
	}

	/**
	 * 切换item
	 * 
	 * @param index
	 */
	public void setChioceItem(int index) {
		if (this.getIntent().getFlags() == 58 && !fromMenuClick)
			bottomMenu.setVisibility(View.GONE);
		else
			bottomMenu.setVisibility(View.VISIBLE);
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction(); // 开启一个Fragment事务
		clearChioce(); // 清空, 重置选项
		// 隐藏所有fragment
		if (mainPageFragment != null)
			fragmentTransaction.hide(mainPageFragment);
		if (allGoodsFragment != null)
			fragmentTransaction.hide(allGoodsFragment);
		if (discoverFragment != null)
			fragmentTransaction.hide(discoverFragment);
		if (shoppingCartFragment != null)
			fragmentTransaction.hide(shoppingCartFragment);
		if (aboutMeFragment != null)
			fragmentTransaction.hide(aboutMeFragment);
		switch (index) {
		case 0:
			mainPageText.setTextColor(Color.parseColor("#FF3939"));
			mainPageIcon.setImageResource(R.drawable.homepage_press);
			if (mainPageFragment == null) {
				mainPageFragment = new MainPageFragment();
				fragmentTransaction.add(R.id.main_content, mainPageFragment);
			} else {
				// 如果该Fragment已经在Activity中存在则直接将其中的内容显示出来
				fragmentTransaction.show(mainPageFragment);
			}
			break;

		case 1:
			allGoodsText.setTextColor(Color.parseColor("#FF3939"));
			allGoodsIcon.setImageResource(R.drawable.allgoods_press);
			if (allGoodsFragment == null) {
				allGoodsFragment = new AllGoodsFragment();
				fragmentTransaction.add(R.id.main_content, allGoodsFragment);
			} else {
				// 如果该Fragment已经在Activity中存在则直接将其中的内容显示出来
				fragmentTransaction.show(allGoodsFragment);
			}
			break;
		case 2:
			discoverText.setTextColor(Color.parseColor("#FF3939"));
			discoverIcon.setImageResource(R.drawable.newpublish_press);
			if (discoverFragment == null) {
				discoverFragment = new DiscoverFragment();
				fragmentTransaction.add(R.id.main_content, discoverFragment);
			} else {
				// 如果该Fragment已经在Activity中存在则直接将其中的内容显示出来
				fragmentTransaction.show(discoverFragment);
			}
			break;

		case 3:
			shoppingCartText.setTextColor(Color.parseColor("#FF3939"));
			shoppingCartIcon.setImageResource(R.drawable.shoppingcart_press);
			if (shoppingCartFragment == null) {
				shoppingCartFragment = new ShoppingCartFragment();
				fragmentTransaction.add(R.id.main_content, shoppingCartFragment);
			} else {
				// 如果该Fragment已经在Activity中存在则直接将其中的内容显示出来
				shoppingCartFragment.onViewResume();
				fragmentTransaction.show(shoppingCartFragment);
			}
			break;
		case 4:
			aboutMeText.setTextColor(Color.parseColor("#FF3939"));
			aboutMeIcon.setImageResource(R.drawable.mine_press);
			if (aboutMeFragment == null) {
				aboutMeFragment = new AboutMeFragment();
				fragmentTransaction.add(R.id.main_content, aboutMeFragment);
			} else {
				// 如果该Fragment已经在Activity中存在则直接将其中的内容显示出来
				fragmentTransaction.show(aboutMeFragment);
			}
			break;

		}
		fragmentTransaction.commit(); // 提交事务
	}

	/**
	 * Not calling super means no fragment state is saved, so a recreated screen starts with null
	 * fragment fields and picks its tab again from the intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存状态
	}
}
