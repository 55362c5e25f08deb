/*
 * Exercises start-up and browsing against a local backend under Robolectric: the guide, the splash
 * with its preload and update check, the bottom tabs, home, all goods, discover and search. Each
 * test gets a fresh backend in @Before and closes every opened screen before stopping it in
 * @After. Most tests enter through launch(), which returns the main screen. The update and guide
 * tests open CoverAct directly so they can watch what it starts. Several tests set static state
 * such as AppCache contents, AppConfig.baseUrl or fragment fields, so a test that changes one sets
 * it first or puts it back.
 */
package cn.renvefen.activity;

import static cn.renvefen.activity.AppRunner.launch;
import static cn.renvefen.activity.AppRunner.pull;
import static cn.renvefen.activity.AppRunner.texts;
import static cn.renvefen.activity.AppRunner.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.adapter.MainNewPublishAdapter;
import cn.renvefen.activity.adapter.SoonCameListAdapter;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.fragment.DiscoverFragment;
import cn.renvefen.activity.mainpageact.GoodsDetailAct;
import cn.renvefen.activity.mainpageact.SearchAct;
import cn.renvefen.activity.aboutmeact.RechargeAct;
import cn.renvefen.activity.widget.MyGridView;
import cn.renvefen.activity.widget.MyListView;
import cn.renvefen.activity.widget.TimeTextView;
import cn.renvefen.activity.widget.TimeTextViewMain;
import cn.renvefen.activity.widget.UpDataDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndBrowseTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = AppRunner.startBackend(180);
	}

	@After
	public void stopBackend() {
		AppRunner.closeAll();
		server.stop();
	}

	@Test
	public void splashPreloadsTheHomeDataAndOpensMain() {
		// Everything read from AppCache here was loaded during the splash, before the main screen
		// appeared; the home page then shows the first period from that data.
		MainActivity main = launch();
		assertTrue(AppCache.getHistoryList().getGoodsList().size() > 0);
		assertEquals(8, AppCache.getStageList().getGoodsList().size());
		assertEquals(3, AppCache.getBanner().getBannerList().size());
		assertEquals("1", AppCache.getVersionInfo().getVerCode());
		assertTrue(texts(main.getWindow().getDecorView()).contains("(第1期)苹果 iPhone 6 16G"));
	}

	@Test
	public void aNewerVersionShowsTheDialogWhoseButtonDownloadsTheApk() throws Exception {
		// The splash test sees verCode "1"; reporting "2" makes the server's version newer, which
		// must bring up the update dialog.
		server.version().put("verCode", "2");
		AppRunner.skipGuide();
		Activity cover = AppRunner.open(CoverAct.class, null);
		// The dialog appears only after the version request returns, so it is polled for instead
		// of read at once.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpDataDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("修复已知问题，提升稳定性。", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
		dialog.findViewById(R.id.dialog_btn).performClick();
		assertInstallerOpened(cover);
	}

	@Test
	public void aForcedUpdateDownloadsAtOnce() throws Exception {
		server.version().put("verCode", "2");
		// With isForce at "1" no dialog is clicked: the download and the installer must start as
		// soon as the version is read.
		server.version().put("isForce", "1");
		AppRunner.skipGuide();
		Activity cover = AppRunner.open(CoverAct.class, null);
		assertInstallerOpened(cover);
	}

	private void assertInstallerOpened(Activity cover) throws Exception {
		List<Intent> started = new ArrayList<Intent>();
		// getNextStartedActivity hands out each started intent once, so every poll adds what it
		// sees to started, and the wait ends when any of those is an ACTION_VIEW.
		waitFor(() -> {
			Intent next = shadowOf(cover).getNextStartedActivity();
			if (next != null) {
				started.add(next);
			}
			return started.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction()));
		});
		Intent install = started.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file that the installer intent points to must match target/resources.ap_ byte for
		// byte, so a cut-short or altered download fails here.
		assertArrayEquals(Files.readAllBytes(Paths.get("target/resources.ap_")),
				Files.readAllBytes(Paths.get(install.getData().getPath())));
		// The cover screen must finish once it has handed off to the installer.
		assertTrue(cover.isFinishing());
	}

	@Test
	public void theLastGuidePageMarksTheFirstRunDoneAndOpensTheSplash() {
		// Without skipGuide this start shows the guide, a pager of four pages.
		CoverAct cover = AppRunner.open(CoverAct.class, null);
		ViewPager pages = (ViewPager) cover.findViewById(R.id.viewpager_lunbo);
		assertEquals(4, pages.getAdapter().getCount());
		pages.setCurrentItem(3);
		// Pages are laid out after the move to the last page, so the enter button is polled for.
		waitFor(() -> visibleEnterButton(pages) != null);
		visibleEnterButton(pages).performClick();
		// The default of 1 is returned only when the key is absent, so reading 0 shows the click
		// wrote the first-run flag.
		assertEquals(0, cover.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).getInt(AppConfig.firstRunKey, 1));
		// The next screen is CoverAct again, now started with the first-run flag cleared.
		assertEquals(CoverAct.class.getName(), shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
		assertTrue(cover.isFinishing());
	}

	private static View visibleEnterButton(ViewPager pages) {
		// A ViewPager keeps neighbouring pages as children too, so each child is searched and only
		// a visible button counts. Null means none has appeared yet.
		for (int i = 0; i < pages.getChildCount(); i++) {
			View button = pages.getChildAt(i).findViewById(R.id.bt_lunbo_register);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				return button;
			}
		}
		return null;
	}

	@Test
	public void theTabsSwitchTheCartBadgeCountsEntriesAndTheFlagsPickTheTab() {
		// Two entries for different periods, each with quantity 1, are stored before launch, so
		// the badge must start at 2.
		List<ShoppingCartBean> cart = new ArrayList<ShoppingCartBean>();
		for (String stage : new String[] { "101", "102" }) {
			ShoppingCartBean bean = new ShoppingCartBean();
			bean.setStageId(stage);
			bean.setGoodsId(stage);
			bean.setGoodsName("goods " + stage);
			bean.setGoodsStageNum("1");
			bean.setBaseUrl(AppConfig.baseUrl);
			bean.setGoodsImg("images/goods1.png");
			bean.setGoodsNum("1");
			cart.add(bean);
		}
		AppCache.saveCartItems(RuntimeEnvironment.getApplication(), cart);
		MainActivity main = launch();
		assertEquals("2", MainActivity.buyNumView.getText().toString());
		assertEquals(View.VISIBLE, MainActivity.buyNumView.getVisibility());
		int[] tabs = { R.id.bottom_menu_main_page, R.id.bottom_menu_all, R.id.bottom_menu_discover,
				R.id.bottom_menu_shopping_cart, R.id.bottom_menu_about_me };
		// Clicking runs from index 4 down to 0 and ends on the home tab. After each click, only
		// that tab's label may be highlighted.
		for (int tab = tabs.length - 1; tab >= 0; tab--) {
			main.findViewById(tabs[tab]).performClick();
			waitFor(() -> true);
			assertOnlyChosen(main, tab);
		}
		// Each pair is an intent flag value and the tab index it must select: 123 picks the cart,
		// 124 "me", 125 all goods, and 58 the cart with the bottom bar hidden.
		int[][] flagsToTab = { { 123, 3 }, { 124, 4 }, { 125, 1 }, { 58, 3 } };
		for (int[] flagTab : flagsToTab) {
			MainActivity opened = AppRunner.open(MainActivity.class,
					new Intent(main, MainActivity.class).setFlags(flagTab[0]));
			assertOnlyChosen(opened, flagTab[1]);
			// Of these flags, only 58 hides the bottom bar.
			assertEquals(flagTab[0] == 58 ? View.GONE : View.VISIBLE,
					opened.findViewById(R.id.mainpage_bottom).getVisibility());
		}
	}

	private static void assertOnlyChosen(MainActivity main, int chosen) {
		int[] labels = { R.id.tv_bottom_menu_main_page, R.id.tv_bottom_menu_all, R.id.tv_bottom_menu_discover,
				R.id.tv_bottom_menu_shopping_cart, R.id.tv_bottom_menu_about_me };
		// The chosen label must be #FF3939 and every other label #99000000. Two highlighted tabs,
		// or none, fail with the tab index in the message.
		for (int i = 0; i < labels.length; i++) {
			assertEquals("tab " + i, i == chosen ? Color.parseColor("#FF3939") : Color.parseColor("#99000000"),
					((TextView) main.findViewById(labels[i])).getCurrentTextColor());
		}
	}

	@Test
	public void homeRotatesTheBannerRefreshesLoadsMoreAndCountsDown() throws Exception {
		MainActivity main = launch();
		ViewPager banner = (ViewPager) main.findViewById(R.id.mainpage_banner_pager);
		// The banner must first advance on its own from item 0 to item 1.
		waitFor(() -> banner.getCurrentItem() == 1);
		int[] furthest = { 0 };
		// The highest currPosition seen is kept in a one-slot array because a lambda cannot assign
		// a local. With three banners, reaching 2 and then showing item 0 means the banner wraps
		// from the last to the first.
		waitFor(() -> (furthest[0] = Math.max(furthest[0], main.mainPageFragment.currPosition)) == 2
				&& banner.getCurrentItem() == 0);
		assertEquals("the last banner is followed by the first", 2, furthest[0]);

		ListView recommend = (ListView) main.findViewById(R.id.mainpage_grid_recommend);
		// The first home row starts at 65 participants. Buying 5 of period 101 through the backend
		// must show 70 after a pull-down refresh, since 65 + 5 = 70.
		assertTrue(texts(recommend).startsWith("(第1期)苹果 iPhone 6 16G | 已参与： | 65 |"));
		AppRunner.buy("2", "101", 5);
		pull(main.findViewById(R.id.refresh_view), true);
		waitFor(() -> texts(recommend).startsWith("(第1期)苹果 iPhone 6 16G | 已参与： | 70 |"));
		// Pulling up asks for more rows; once the loading label is gone, the list still holds 8
		// rows.
		pull(main.findViewById(R.id.refresh_view), false);
		waitFor(() -> !texts(main.findViewById(R.id.refresh_view)).contains("正在加载"));
		assertEquals(8, recommend.getAdapter().getCount());

		TextView countdown = (TextView) ((View) main.findViewById(R.id.mainpage_grid_new_publish))
				.findViewById(R.id.mainpage_timetextview);
		// The first countdown in the announced grid must read as three colon-separated numbers and
		// then change on its own.
		String first = countdown.getText().toString();
		assertTrue(first, first.matches("\\d+:\\d+:\\d+"));
		waitFor(() -> !countdown.getText().toString().equals(first));
		assertTrue(texts(main.findViewById(R.id.mainpage_grid_new_publish)).contains("恭喜"));
	}

	@Test
	public void countdownsStartInTheTicksOfTheirViewAndAnUnreadableTimeCountsAsRunOut() {
		MainActivity main = launch();
		// The adapters are built directly on views of the running main screen, so their rows come
		// only from the two periods in counting(), with no backend call.
		MyGridView grid = new MyGridView(main);
		MainNewPublishAdapter home = new MainNewPublishAdapter(main, counting(), grid);
		MyListView list = new MyListView(main, null);
		SoonCameListAdapter discover = new SoonCameListAdapter(main, counting(), list);
		for (int i = 0; i < 2; i++) {
			// Row 0 ends 430 ms after its current time and must start at 0, 0, 17. Row 1's end
			// time has no milliseconds and counts as run out, so all three values are 0. The home
			// and discover adapters must agree on both rows.
			long[] expected = i == 0 ? new long[] { 0, 0, 17 } : new long[] { 0, 0, 0 };
			assertArrayEquals(expected, ((TimeTextViewMain) home.getView(i, null, grid)
					.findViewById(R.id.mainpage_timetextview)).getTimes());
			assertArrayEquals(expected, ((TimeTextView) discover.getView(i, null, list)
					.findViewById(R.id.temai_timeTextView)).getTimes());
		}
	}

	/** A period ending 430 ms after its current time, then one whose end time lacks the milliseconds. */
	private static List<GoodsBean> counting() {
		List<GoodsBean> goods = new ArrayList<GoodsBean>();
		// Both periods end on the same second as the current time; only the first end time carries
		// milliseconds.
		for (String end : new String[] { "2026-12-13 10:00:00.430", "2026-12-13 10:00:00" }) {
			GoodsBean bean = new GoodsBean();
			bean.setState(1);
			bean.setGoodName("小米手环");
			bean.setGoodsStageNum("2");
			bean.setBaseUrl(AppConfig.baseUrl);
			bean.setGoodsImg("images/goods4.png");
			// The current time always has milliseconds, so the two beans differ only in the format
			// of their end time.
			bean.setCurrTime("2026-12-13 10:00:00.000");
			bean.setEndTime(end);
			goods.add(bean);
		}
		return goods;
	}

	@Test
	public void aBannerTapOpensItsPeriodOrRechargeForASignedInUser() {
		// Signing in first lets the recharge banner pass the account's balance along.
		AppRunner.signIn("13800000001", "123456");
		MainActivity main = launch();
		ViewPager banner = (ViewPager) main.findViewById(R.id.mainpage_banner_pager);
		((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
		// Banner 0 must open the goods detail screen, having stored period 101 in AppCache as the
		// goods to show.
		Intent detail = AppRunner.nextIntent(main);
		assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", AppCache.getGoods().getStageId());
		((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
		Intent recharge = AppRunner.nextIntent(main);
		assertEquals(RechargeAct.class.getName(), recharge.getComponent().getClassName());
		// The balance passed along is the signed-in account's, which the backend gives as 500.
		assertEquals("500", recharge.getStringExtra("balance"));
	}

	@Test
	public void allGoodsFiltersByCategoryRefreshesAndAddsToTheCart() {
		MainActivity main = launch();
		main.findViewById(R.id.bottom_menu_all).performClick();
		waitFor(() -> main.findViewById(R.id.all_goods_list) != null);
		ListView list = (ListView) main.findViewById(R.id.all_goods_list);
		// Tab content is built after the click and then loaded from the backend, so both the list
		// and its eight rows are waited for.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
		main.findViewById(R.id.allgoods_category1_layout).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView categories = (ListView) popup.getContentView().findViewById(R.id.allgoods_pop_list);
		// Position 1 in the category pop-up must narrow eight goods to two and put the category's
		// name on the header.
		categories.performItemClick(null, 1, 1);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("手机平板", ((TextView) main.findViewById(R.id.allgoods_category1_tv)).getText().toString());
		pull(main.findViewById(R.id.all_goods_refresh_view), true);
		waitFor(() -> !texts(main.findViewById(R.id.all_goods_refresh_view)).contains("正在刷新"));
		// Refreshing keeps the chosen category, so the count stays at 2, and loading more after it
		// does the same.
		assertEquals(2, list.getAdapter().getCount());
		pull(main.findViewById(R.id.all_goods_refresh_view), false);
		waitFor(() -> !texts(main.findViewById(R.id.all_goods_refresh_view)).contains("正在加载"));
		assertEquals(2, list.getAdapter().getCount());

		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.allgoodscart).performClick();
		// Two clicks on one row's cart button must give one entry with quantity 2. The badge
		// counts entries, so it reads 1, not 2.
		row.findViewById(R.id.allgoodscart).performClick();
		List<ShoppingCartBean> cart = AppCache.loadCartItems(main);
		assertEquals(1, cart.size());
		assertEquals("2", cart.get(0).getGoodsNum());
		waitFor(() -> "1".equals(MainActivityBadge.text()));
	}

	@Test
	public void allGoodsShowsARefreshAfterAFailedFirstLoad() {
		MainActivity main = launch();
		String backend = AppConfig.baseUrl;
		// The first load of the tab is sent to port 1 on the loopback address so that it fails and
		// leaves the list invisible.
		AppConfig.baseUrl = "http://127.0.0.1:1/";
		main.findViewById(R.id.bottom_menu_all).performClick();
		waitFor(() -> main.findViewById(R.id.all_goods_list) != null
				&& main.findViewById(R.id.all_goods_list).getVisibility() == View.INVISIBLE);
		// The address is restored before pulling, so that the refresh reaches the backend and
		// later steps see the real server.
		AppConfig.baseUrl = backend;
		pull(main.findViewById(R.id.all_goods_refresh_view), true);
		ListView list = (ListView) main.findViewById(R.id.all_goods_list);
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 8);
	}

	static final class MainActivityBadge {
		/**
		 * Reads the all-goods badge through its static field. It returns null until the fragment
		 * has set that field, so waitFor keeps polling meanwhile.
		 */
		static String text() {
			return cn.renvefen.activity.fragment.AllGoodsFragment.buyNumView == null ? null
					: cn.renvefen.activity.fragment.AllGoodsFragment.buyNumView.getText().toString();
		}
	}

	@Test
	public void discoverShowsLiveCountdownsAndRefreshesEveryTwentySeconds() {
		// The static flag is reset before launch, so the fragment starts from a known value
		// whatever an earlier test left.
		DiscoverFragment.isRefreshNow = false;
		MainActivity main = launch();
		main.findViewById(R.id.bottom_menu_discover).performClick();
		waitFor(() -> main.findViewById(R.id.sooncamelistview) != null);
		ListView list = (ListView) main.findViewById(R.id.sooncamelistview);
		waitFor(() -> list.getAdapter() != null);
		// The first row's countdown must change on its own, while the list also shows an announced
		// row.
		TextView countdown = (TextView) list.findViewById(R.id.temai_timeTextView);
		String first = countdown.getText().toString();
		waitFor(() -> !countdown.getText().toString().equals(first));
		assertTrue(texts(list).contains("恭喜"));
		int before = list.getAdapter().getCount();

		// Buying 9 of period 105 must add one row to the discover list. That may take one of the
		// list's twenty-second refreshes, hence the longer wait limit of 25.
		AppRunner.buy("1", "105", 9);
		waitFor(() -> list.getAdapter().getCount() == before + 1, 25);
		// The new row is laid out on the next frame after the count changes.
		waitFor(() -> texts(list).contains("(第2期)小米手环"));
	}

	@Test
	public void searchListsMatchesAndAnEmptyOrUnmatchedKeywordSaysSo() {
		SearchAct search = AppRunner.open(SearchAct.class, null);
		TextView input = (TextView) search.findViewById(R.id.search_input);
		// An empty keyword must be refused with a toast.
		search.findViewById(R.id.search_btn).performClick();
		assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

		input.setText("苹果");
		search.findViewById(R.id.search_btn).performClick();
		// The results header appears only after the backend answers; two goods match, shown both
		// in the count label and in the list.
		waitFor(() -> search.findViewById(R.id.text_line_layout).getVisibility() == View.VISIBLE);
		assertEquals("2", ((TextView) search.findViewById(R.id.search_goods_num)).getText().toString());
		assertEquals(2, ((ListView) search.findViewById(R.id.search_goods_list)).getAdapter().getCount());

		input.setText("飞机");
		search.findViewById(R.id.search_btn).performClick();
		// An unmatched keyword must show the empty layout and must not leave the list visible.
		waitFor(() -> search.findViewById(R.id.search_null_layout).getVisibility() == View.VISIBLE);
		assertFalse(search.findViewById(R.id.search_goods_list).getVisibility() == View.VISIBLE);
	}
}
