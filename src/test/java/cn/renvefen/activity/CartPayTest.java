/*
 * Drives the cart, settlement, payment and recharge screens from end to end against a
 * BackendServer started for each test. The tests check what the app stores in its cart cache,
 * which screens it starts, and which toasts and dialogs it shows. A test fills the cart through
 * the app's own buttons or by saving entries with AppCache, signs in through AppRunner when it
 * needs a user, and walks the screens with AppRunner.next. Static state that outlives a test is
 * set back in startBackend. Order states and balances are read back from the server through
 * TaskLauncher.tradingCallback.
 */
package cn.renvefen.activity;

import static cn.renvefen.activity.AppRunner.launch;
import static cn.renvefen.activity.AppRunner.next;
import static cn.renvefen.activity.AppRunner.nextIntent;
import static cn.renvefen.activity.AppRunner.open;
import static cn.renvefen.activity.AppRunner.tap;
import static cn.renvefen.activity.AppRunner.texts;
import static cn.renvefen.activity.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import cn.renvefen.activity.aboutmeact.RechargeAct;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.ShoppingCartBean;
import cn.renvefen.activity.mainpageact.GoodsDetailAct;
import cn.renvefen.activity.mainpageact.GoodsImgTextDetail;
import cn.renvefen.activity.mainpageact.PaySuccessAct;
import cn.renvefen.activity.mainpageact.SearchAct;
import cn.renvefen.activity.widget.MyDialog;
import cn.renvefen.activity.widget.PayFailDialog;
import cn.renvefen.activity.wxapi.WXPayEntryActivity;

import com.tencent.mm.sdk.openapi.StandInWXAPI;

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
public class CartPayTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		// AppRunner.startBackend also points AppConfig.baseUrl at this server's port, so every app
		// request in the test reaches it.
		server = AppRunner.startBackend(180);
		// The WeChat pay answer and clearSho are static and survive between tests, and
		// aPaidWeChatAnswerOpensTheSuccessScreen changes both, so they are set back here; under -1
		// the WeChat payments in the other tests end in the fail dialog.
		StandInWXAPI.setPayAnswer(-1);
		SettlementAct.clearSho = false;
	}

	@After
	public void stopBackend() {
		AppRunner.closeAll();
		server.stop();
	}

	/**
	 * Reads the cart from AppCache again on each call, so each assertion sees what the screens
	 * have stored by then.
	 */
	private static List<ShoppingCartBean> cart() {
		return AppCache.loadCartItems(RuntimeEnvironment.getApplication());
	}

	/**
	 * Returns the stored quantity of the first entry for the goods, or 0 when the cart holds no
	 * entry for it.
	 */
	private static int count(String goodsId) {
		for (ShoppingCartBean bean : cart()) {
			if (bean.getGoodsId().equals(goodsId)) {
				return Integer.parseInt(bean.getGoodsNum());
			}
		}
		return 0;
	}

	@Test
	public void eachPlaceAddsANewGoodsOnceAndTheSameGoodsOneMore() {
		MainActivity main = launch();
		ListView recommend = (ListView) main.findViewById(R.id.mainpage_grid_recommend);
		waitFor(() -> recommend.getChildCount() > 3);
		// Row 3 of the recommend list holds goods 4. Its buy-now button puts one in the cart and
		// starts another screen, whose intent flags are checked.
		recommend.getChildAt(3).findViewById(R.id.get_rightnow_btn).performClick();
		assertEquals(58, nextIntent(main).getFlags());
		assertEquals(1, count("4"));

		main.findViewById(R.id.bottom_menu_all).performClick();
		waitFor(() -> main.findViewById(R.id.all_goods_list) != null);
		ListView all = (ListView) main.findViewById(R.id.all_goods_list);
		// The all-goods list is filled by a request, so the test waits until the adapter holds all
		// eight goods before it builds rows from it.
		waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 8);
		// getView builds a row for position 0 whether or not it is on screen; its cart button adds
		// goods 1.
		all.getAdapter().getView(0, null, all).findViewById(R.id.allgoodscart).performClick();
		assertEquals(1, count("1"));
		// Once goods 4 and goods 1 are both in the cart, the badge in the all-goods tab shows 2.
		// The test waits for it rather than asserting it at once.
		waitFor(() -> "2".equals(cn.renvefen.activity.fragment.AllGoodsFragment.buyNumView.getText().toString()));

		SearchAct search = open(SearchAct.class, null);
		((TextView) search.findViewById(R.id.search_input)).setText("苹果 iPhone");
		search.findViewById(R.id.search_btn).performClick();
		ListView found = (ListView) search.findViewById(R.id.search_goods_list);
		waitFor(() -> found.getAdapter() != null);
		// Adding goods 1 again from search shows the toast "此商品已存在" (this goods already exists),
		// yet its quantity still rises from 1 to 2.
		found.getAdapter().getView(0, null, found).findViewById(R.id.allgoodscart).performClick();
		assertTrue(ShadowToast.showedToast("此商品已存在"));
		assertEquals(2, count("1"));

		recommend.getChildAt(3).performClick();
		GoodsDetailAct detail = next(main, GoodsDetailAct.class);
		// Each add on the detail screen and on its picture-and-text screen raises goods 4 by one,
		// and toSettlementAct adds one before it starts the settlement intent, so the count goes
		// 2, 3, 4.
		tap(detail, "addShoppingCart");
		assertEquals(2, count("4"));
		tap(detail, "toSettlementAct");
		assertEquals(58, nextIntent(detail).getFlags());
		assertEquals(3, count("4"));
		tap(detail, "imgTextDetail");
		tap(next(detail, GoodsImgTextDetail.class), "addShoppingCart");
		assertEquals(4, count("4"));
		// Every add above hit an existing entry, so goods 4 and goods 1 are still the only two
		// entries.
		assertEquals(2, cart().size());
		// Row 1 of the all-goods list is neither goods, so it adds a third entry and leaves goods
		// 4 at 4.
		all.getAdapter().getView(1, null, all).findViewById(R.id.allgoodscart).performClick();
		assertEquals(4, count("4"));
		assertEquals(3, cart().size());
	}

	/**
	 * Builds a cart entry with the server address current at the call, so it has to be built after
	 * startBackend has set AppConfig.baseUrl.
	 */
	private static ShoppingCartBean entry(String goodsId, String stageId, String name, String num) {
		ShoppingCartBean bean = new ShoppingCartBean();
		bean.setGoodsId(goodsId);
		bean.setStageId(stageId);
		bean.setGoodsName(name);
		bean.setGoodsStageNum("1");
		bean.setBaseUrl(cn.renvefen.activity.app.AppConfig.baseUrl);
		bean.setGoodsImg("images/goods" + goodsId + ".png");
		bean.setGoodsNum(num);
		return bean;
	}

	/** Opens the cart tab with the given entries in the cart. */
	private static MainActivity cartTab(ShoppingCartBean... entries) {
		// Stores exactly these entries as the cart before MainActivity opens.
		AppCache.saveCartItems(RuntimeEnvironment.getApplication(), new java.util.ArrayList<ShoppingCartBean>(
				java.util.Arrays.asList(entries)));
		MainActivity main = open(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setFlags(123));
		// The cart list view exists only once the cart tab's layout is in place, so this wait ends
		// when that tab has been shown.
		waitFor(() -> main.findViewById(R.id.shopping_cart_listview) != null);
		return main;
	}

	/**
	 * Reads the settlement money text, which the cart test checks as the sum of the checked rows'
	 * quantities: with all rows checked, 1 + 2 + 1 = 4.
	 */
	private static String total(Activity main) {
		return ((TextView) main.findViewById(R.id.shopping_cart_settlement_money)).getText().toString();
	}

	@Test
	public void theCartSelectsCountsDeletesAndEmptiesToItsGoShoppingView() {
		MainActivity main = cartTab(entry("1", "101", "苹果 iPhone 6 16G", "1"), entry("2", "102", "iPad mini", "2"),
				entry("3", "103", "小米手环", "1"));
		ListView rows = (ListView) main.findViewById(R.id.shopping_cart_listview);
		// Waits for the adapter to hold three entries and for at least two rows to be laid out,
		// because the steps below reach rows 0 and 1 through getChildAt.
		waitFor(() -> rows.getAdapter().getCount() == 3 && rows.getChildCount() > 1);
		((CheckBox) main.findViewById(R.id.shopping_cart_select_all_cb)).setChecked(true);
		assertEquals("4", total(main));
		// Add on row 0 makes 2 + 2 + 1 = 5; reduce on row 1 then makes 2 + 1 + 1 = 4.
		rows.getChildAt(0).findViewById(R.id.shopping_cart_cell_goods_add).performClick();
		assertEquals("5", total(main));
		rows.getChildAt(1).findViewById(R.id.shopping_cart_cell_goods_reduce).performClick();
		assertEquals("4", total(main));
		TextView quantity = (TextView) rows.getChildAt(0).findViewById(R.id.shopping_cart_cell_goods_num_et);
		// With the quantity field touched and emptied, add stores 1. Typing 5 is stored at once
		// and gives 5 + 1 + 1 = 7.
		quantity.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		quantity.setText("");
		rows.getChildAt(0).findViewById(R.id.shopping_cart_cell_goods_add).performClick();
		assertEquals("1", cart().get(0).getGoodsNum());
		quantity.setText("5");
		assertEquals("7", total(main));
		assertEquals("5", cart().get(0).getGoodsNum());

		// Deleting row 1 (iPad mini, now 1) asks "确认删除该商品？" (delete this goods?) in a MyDialog.
		// Confirming leaves two entries and a total of 5 + 1 = 6.
		rows.getChildAt(1).findViewById(R.id.shopping_delete).performClick();
		MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
		assertEquals("确认删除该商品？", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		dialog.findViewById(R.id.dialog_sure_btn).performClick();
		assertEquals(2, cart().size());
		assertEquals("6", total(main));

		// Edit mode turns the settlement button into "删除" (delete), which removes the checked
		// rows.
		main.findViewById(R.id.shoppingcart_edit).performClick();
		TextView button = (TextView) main.findViewById(R.id.shopping_cart_go_settlement);
		assertEquals("删除", button.getText().toString());
		waitFor(() -> rows.getChildCount() == 2);
		// Both rows are still checked from select-all, so this click unchecks row 0. The delete
		// then removes only the other row, which is why the entry left has quantity 5, and the
		// button goes back to "结算" (settle).
		rows.getChildAt(0).findViewById(R.id.shopping_cart_cell_select_cb).performClick();
		button.performClick();
		assertEquals(1, cart().size());
		assertEquals("5", cart().get(0).getGoodsNum());
		assertEquals("结算", button.getText().toString());

		main.findViewById(R.id.shoppingcart_edit).performClick();
		// Back in edit mode with one row left, select-all is cleared before it is set. setChecked
		// only notifies on a change, so setting true on a box that is still checked would leave
		// the unchecked row as it is.
		waitFor(() -> rows.getChildCount() == 1);
		((CheckBox) main.findViewById(R.id.shopping_cart_select_all_cb)).setChecked(false);
		((CheckBox) main.findViewById(R.id.shopping_cart_select_all_cb)).setChecked(true);
		button.performClick();
		// Deleting the last entry empties the cart and shows the empty-cart view. Its go-shopping
		// button switches to the all-goods tab.
		assertEquals(0, cart().size());
		assertEquals(View.VISIBLE, main.findViewById(R.id.shopping_cart_null).getVisibility());
		main.findViewById(R.id.shopping_cart_go_shopping).performClick();
		waitFor(() -> main.findViewById(R.id.all_goods_list) != null);
	}

	/** Settles the whole cart from the cart tab. */
	private static SettlementAct settle(MainActivity main) {
		// Waits for at least one laid-out row, then checks all rows so every entry goes to
		// settlement.
		ListView rows = (ListView) main.findViewById(R.id.shopping_cart_listview);
		waitFor(() -> rows.getChildCount() > 0);
		((CheckBox) main.findViewById(R.id.shopping_cart_select_all_cb)).setChecked(true);
		main.findViewById(R.id.shopping_cart_go_settlement).performClick();
		SettlementAct settlement = next(main, SettlementAct.class);
		// Returns only after the settlement progress view stops being visible, so callers read the
		// figures the screen shows afterwards.
		waitFor(() -> settlement.findViewById(R.id.settlement_progress).getVisibility() != View.VISIBLE);
		return settlement;
	}

	@Test
	public void aSignedInUserPaysTheCartWithTheBalance() {
		AppRunner.signIn("13800000001", "123456");
		MainActivity main = cartTab(entry("1", "101", "苹果 iPhone 6 16G", "2"), entry("2", "102", "iPad mini", "1"));
		// User 13800000001 settles 2 + 1 = 3 pieces. The screen shows 500, and balance payment
		// starts out checked.
		SettlementAct settlement = settle(main);
		assertEquals("500", ((TextView) settlement.findViewById(R.id.settlement_sum)).getText().toString());
		assertTrue(((CheckBox) settlement.findViewById(R.id.settlement_pay_use_quan)).isChecked());
		settlement.findViewById(R.id.settlement_submit_btn).performClick();
		// Paying with the balance leads straight to PaySuccessAct and empties the cart. The order
		// is 100001, the first order on this server, and its callback answers 497, three below the
		// 500 shown before paying.
		PaySuccessAct success = next(settlement, PaySuccessAct.class);
		assertEquals("pk币支付", ((TextView) success.findViewById(R.id.pay_success_pay_type)).getText().toString());
		assertTrue(((TextView) success.findViewById(R.id.pay_success_sum)).getText().toString().contains("3"));
		String orderId = ((TextView) success.findViewById(R.id.pay_success_order_id)).getText().toString();
		assertTrue(orderId, orderId.contains("100001"));
		assertEquals(0, cart().size());
		assertEquals("497", orderAnswer("100001"));
	}

	@Test
	public void aMissingMethodOrEmptyBalanceToastsAndAGuestIsSentToSignIn() {
		MainActivity guest = cartTab(entry("1", "101", "苹果 iPhone 6 16G", "1"));
		// A guest who presses settle still reaches SettlementAct, which then starts a sign-in
		// request. The test plays that screen itself and hands its result back with receiveResult,
		// as Android would on return.
		guest.findViewById(R.id.shopping_cart_go_settlement).performClick();
		SettlementAct asGuest = next(guest, SettlementAct.class);
		Intent request = nextIntent(asGuest);
		PassWordGolognAct login = open(PassWordGolognAct.class, request);
		((TextView) login.findViewById(R.id.about_me_password_login_phonenum_input)).setText("13800000002");
		((TextView) login.findViewById(R.id.about_me_password_login_password_input)).setText("654321");
		login.findViewById(R.id.about_me_password_login_btn).performClick();
		waitFor(login::isFinishing);
		shadowOf(asGuest).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		// With 13800000002 signed in, settlement loads with 200 shown and balance payment checked,
		// and paying the one piece succeeds.
		waitFor(() -> asGuest.findViewById(R.id.settlement_progress).getVisibility() != View.VISIBLE);
		assertEquals("200", ((TextView) asGuest.findViewById(R.id.settlement_sum)).getText().toString());
		assertTrue(((CheckBox) asGuest.findViewById(R.id.settlement_pay_use_quan)).isChecked());
		asGuest.findViewById(R.id.settlement_submit_btn).performClick();
		assertEquals("pk币支付", ((TextView) next(asGuest, PaySuccessAct.class)
				.findViewById(R.id.pay_success_pay_type)).getText().toString());

		String phone = "13900000077";
		// A newly registered user, whom register signs in, gets "账户余额不足" (balance too low) when
		// paying with the balance.
		AppRunner.succeed(l -> TaskLauncher.sendSmsCode(l, phone));
		AppRunner.registerWithTheCodeFromTheServer(server, phone);
		SettlementAct settlement = settle(cartTab(entry("1", "101", "苹果 iPhone 6 16G", "1")));
		((CheckBox) settlement.findViewById(R.id.settlement_pay_use_quan)).setChecked(true);
		settlement.findViewById(R.id.settlement_submit_btn).performClick();
		assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
		((CheckBox) settlement.findViewById(R.id.settlement_pay_use_quan)).setChecked(false);
		((CheckBox) settlement.findViewById(R.id.settlement_pay_ali)).setChecked(false);
		// With balance and Alipay both unchecked, submitting gives the toast "请选择一种支付方式" (choose a
		// payment method).
		settlement.findViewById(R.id.settlement_submit_btn).performClick();
		assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alipayWeChatAndBaiduAnswerUnpaidSoThePaymentFails() {
		AppRunner.signIn("13800000001", "123456");
		// Each channel is tried on a fresh one-entry cart with the balance unchecked, and each one
		// answers unpaid.
		int[] channels = { R.id.settlement_pay_ali, R.id.settlement_pay_weixin, R.id.settlement_pay_baidu };
		for (int channel : channels) {
			SettlementAct settlement = settle(cartTab(entry("1", "101", "苹果 iPhone 6 16G", "1")));
			((CheckBox) settlement.findViewById(R.id.settlement_pay_use_quan)).setChecked(false);
			((CheckBox) settlement.findViewById(channel)).setChecked(true);
			settlement.findViewById(R.id.settlement_submit_btn).performClick();
			// WeChat goes through WXPayEntryActivity, which shows the fail dialog and finishes
			// only after the dialog is dismissed. The other channels show the dialog and the toast
			// "支付失败" (payment failed) on the settlement screen.
			if (channel == R.id.settlement_pay_weixin) {
				WXPayEntryActivity weChat = next(settlement, WXPayEntryActivity.class);
				waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayFailDialog);
				assertFalse(weChat.isFinishing());
				ShadowDialog.getLatestDialog().dismiss();
				waitFor(() -> weChat.isFinishing());
			} else {
				waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayFailDialog);
				assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
			}
			// The latest dialog is cleared so that the next round's wait needs a new PayFailDialog
			// instead of matching this one. The failed payment leaves the cart entry in place.
			ShadowDialog.reset();
			assertEquals(1, cart().size());
		}
		AppRunner.signIn("13800000002", "654321");
		// User 13800000002 settles 250 pieces with balance and Alipay both checked. The net amount
		// for Alipay is 250 − 200 = 50, where 200 is what this user's settlement showed in the
		// guest test.
		SettlementAct mixed = settle(cartTab(entry("1", "101", "苹果 iPhone 6 16G", "250")));
		assertTrue(((CheckBox) mixed.findViewById(R.id.settlement_pay_use_quan)).isChecked());
		((CheckBox) mixed.findViewById(R.id.settlement_pay_ali)).setChecked(true);
		assertEquals("￥50", ((TextView) mixed.findViewById(R.id.settlement_net_pay_money_tv)).getText().toString());
		mixed.findViewById(R.id.settlement_submit_btn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayFailDialog);
		// The loop's three failed orders came first, so this order is 100004, and the server
		// reports it unpaid.
		assertEquals("订单未支付", orderAnswer("100004"));
	}

	@Test
	public void aPaidWeChatAnswerOpensTheSuccessScreen() {
		AppRunner.signIn("13800000001", "123456");
		// Pay answer 0 makes WeChat report success, so WXPayEntryActivity goes on to PaySuccessAct
		// and clearSho ends up true.
		StandInWXAPI.setPayAnswer(0);
		SettlementAct settlement = settle(cartTab(entry("1", "101", "苹果 iPhone 6 16G", "2")));
		((CheckBox) settlement.findViewById(R.id.settlement_pay_use_quan)).setChecked(false);
		((CheckBox) settlement.findViewById(R.id.settlement_pay_weixin)).setChecked(true);
		settlement.findViewById(R.id.settlement_submit_btn).performClick();
		WXPayEntryActivity weChat = next(settlement, WXPayEntryActivity.class);
		PaySuccessAct success = next(weChat, PaySuccessAct.class);
		assertEquals("微信支付", ((TextView) success.findViewById(R.id.pay_success_pay_type)).getText().toString());
		assertTrue(((TextView) success.findViewById(R.id.pay_success_sum)).getText().toString().contains("2"));
		assertTrue(SettlementAct.clearSho);
	}

	@Test
	public void rechargeMakesTheOrderForTheTileOrTypedAmountAndEachChannelAnswersUnpaid() {
		AppRunner.signIn("13800000001", "123456");
		RechargeAct recharge = open(RechargeAct.class,
				new Intent(RuntimeEnvironment.getApplication(), RechargeAct.class).putExtra("balance", "500"));
		// Tapping the 20 tile and submitting, with no channel box touched, makes order 100001. It
		// fails with the "支付失败" toast and stays unpaid.
		recharge.findViewById(R.id.recharge_20_tv).performClick();
		recharge.findViewById(R.id.recharge_submit_btn).performClick();
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("订单未支付", orderAnswer("100001"));

		((TextView) recharge.findViewById(R.id.recharge_input_et)).setText("35");
		((CheckBox) recharge.findViewById(R.id.recharge_pay_baidu_cb)).setChecked(true);
		// The toast log is cleared so that the wait below needs a new failure toast, not the one
		// left by the tile attempt.
		ShadowToast.reset();
		recharge.findViewById(R.id.recharge_submit_btn).performClick();
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

		((CheckBox) recharge.findViewById(R.id.recharge_pay_weixin_cb)).setChecked(true);
		// With WeChat checked and the 20 tile chosen, WXPayEntryActivity opens and shows its fail
		// dialog, and the amount is saved under "sum" in the "spName" preferences.
		recharge.findViewById(R.id.recharge_20_tv).performClick();
		recharge.findViewById(R.id.recharge_submit_btn).performClick();
		next(recharge, WXPayEntryActivity.class);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayFailDialog);
		assertEquals("20", recharge.getSharedPreferences("spName", 0).getString("sum", ""));

		// Tapping the input field drops the tile choice. With the field empty, submitting gives
		// the toast "请选择充值金额" (choose an amount).
		recharge.findViewById(R.id.recharge_input_et).performClick();
		recharge.findViewById(R.id.recharge_submit_btn).performClick();
		assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
		recharge.findViewById(R.id.recharge_20_tv).performClick();
		// Requests sent to port 1 on the local host do not reach the backend, so the order fails
		// with the failure toast and the progress view is hidden again. startBackend sets baseUrl
		// afresh for the next test.
		AppConfig.baseUrl = "http://127.0.0.1:1/";
		recharge.findViewById(R.id.recharge_submit_btn).performClick();
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.INVISIBLE, recharge.findViewById(R.id.recharge_progress).getVisibility());
	}

	/**
	 * Asks the server for the order's state through the app's callback request and returns its
	 * text, whether or not the request reported success.
	 */
	private static String orderAnswer(String orderId) {
		return AppRunner.answer(l -> TaskLauncher.tradingCallback(l, orderId));
	}
}
