package cn.renvefen.activity;

import static cn.renvefen.activity.AppRunner.launch;
import static cn.renvefen.activity.AppRunner.next;
import static cn.renvefen.activity.AppRunner.nextIntent;
import static cn.renvefen.activity.AppRunner.open;
import static cn.renvefen.activity.AppRunner.signIn;
import static cn.renvefen.activity.AppRunner.succeed;
import static cn.renvefen.activity.AppRunner.tap;
import static cn.renvefen.activity.AppRunner.texts;
import static cn.renvefen.activity.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import cn.renvefen.activity.aboutmeact.AddAdressAct;
import cn.renvefen.activity.aboutmeact.DeliverAdressAct;
import cn.renvefen.activity.aboutmeact.ExchangeNextAct;
import cn.renvefen.activity.aboutmeact.ExchangeSuccessAct;
import cn.renvefen.activity.aboutmeact.FeedBackAct;
import cn.renvefen.activity.aboutmeact.MyPKQuan;
import cn.renvefen.activity.aboutmeact.SelfEditAct;
import cn.renvefen.activity.aboutmeact.WinedGoodsListAct;
import cn.renvefen.activity.adress.AddressEntry;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.mainpageact.GoodsDetailAct;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;
import cn.renvefen.activity.widget.MyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = AppRunner.startBackend(1);
	}

	@After
	public void stopBackend() {
		AppRunner.closeAll();
		server.stop();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void toast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static UserBean cachedUser() {
		return AppCache.loadUser(RuntimeEnvironment.getApplication());
	}

	/** The "me" tab of the app, for a signed-in user or a guest. */
	private static MainActivity meTab() {
		MainActivity main = launch();
		main.findViewById(R.id.bottom_menu_about_me).performClick();
		waitFor(() -> main.findViewById(R.id.about_me_login_layout) != null);
		return main;
	}

	@Test
	public void signInWithAnSmsCodeFromTheSwitchOnMe() {
		MainActivity me = meTab();
		me.findViewById(R.id.myself_login_btn).performClick();
		Intent request = nextIntent(me);
		PassWordGolognAct password = open(PassWordGolognAct.class, request);
		password.findViewById(R.id.about_me_password_login_go_yzm_login_layout).performClick();
		Intent switched = nextIntent(password);
		// Android hands the result of a screen started with this flag on to the one that asked
		// for the sign-in; Robolectric does not, so the test does.
		assertTrue((switched.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
		GoLognAct login = open(GoLognAct.class, switched);
		type(login, R.id.yzm_login_phonenum_input, "123");
		login.findViewById(R.id.yzm_login_get_yzm_btn).performClick();
		assertEquals("请核对手机号", ShadowToast.getTextOfLatestToast());
		type(login, R.id.yzm_login_phonenum_input, "13800000002");
		login.findViewById(R.id.yzm_login_get_yzm_btn).performClick();
		login.findViewById(R.id.yzm_login_get_yzm_btn).performClick();
		assertEquals("正在发送，请稍后", ShadowToast.getTextOfLatestToast());
		toast("验证码已发送");
		login.findViewById(R.id.bt_gologn_gologn).performClick();
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.yzm_login_yzm_input, server.smsCode("13800000002"));
		login.findViewById(R.id.bt_gologn_gologn).performClick();
		toast("登录成功");
		assertEquals(2, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
		assertEquals("2", cachedUser().getUserId());
		assertEquals("true", cachedUser().getLoginState());
		AppRunner.buy("2", "101", 5);
		shadowOf(me).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals(View.VISIBLE, me.findViewById(R.id.about_me_login_layout).getVisibility());
		waitFor(() -> "195".equals(((TextView) me.findViewById(R.id.tv_keyong_diangoubi)).getText().toString()));
	}

	@Test
	public void signInWithAPassword() {
		PassWordGolognAct login = open(PassWordGolognAct.class, null);
		type(login, R.id.about_me_password_login_phonenum_input, "13800000001");
		type(login, R.id.about_me_password_login_password_input, "123");
		login.findViewById(R.id.about_me_password_login_btn).performClick();
		assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
		type(login, R.id.about_me_password_login_password_input, "1234567");
		login.findViewById(R.id.about_me_password_login_btn).performClick();
		toast("手机号或密码错误");
		type(login, R.id.about_me_password_login_password_input, "123456");
		login.findViewById(R.id.about_me_password_login_btn).performClick();
		toast("登录成功");
		assertEquals(2, shadowOf(login).getResultCode());
		assertEquals("500", cachedUser().getBalance());
	}

	@Test
	public void registerWithACodeAndAPasswordSignsTheNewUserIn() {
		RegisterAct register = open(RegisterAct.class, null);
		type(register, R.id.about_me_register_phonenum_input, "13900000009");
		register.findViewById(R.id.about_me_register_getyzm_btn).performClick();
		toast("验证码已发送");
		type(register, R.id.about_me_register_yzm_input, server.smsCode("13900000009"));
		type(register, R.id.about_me_register_password_input, "abc123");
		register.findViewById(R.id.about_me_register_register_btn).performClick();
		toast("注册成功");
		assertEquals("13900000009", cachedUser().getPhoneNo());
		assertEquals("true", cachedUser().getLoginState());
	}

	@Test
	public void meShowsAGuestTheSignInButtonsAndASignedInUserTheFreshBalance() {
		MainActivity guest = meTab();
		assertEquals(View.VISIBLE, guest.findViewById(R.id.about_me_not_login_layout).getVisibility());
		int[] guarded = { R.id.myself_setting, R.id.ll_myself_pk_quan, R.id.ll_myself_my_order,
				R.id.ll_myself_zhongjiangjilu, R.id.ll_myself_shouhuodizhi, R.id.ll_myself_yijianfankui,
				R.id.bt_myself_go_chongzhi };
		for (int row : guarded) {
			guest.findViewById(row).performClick();
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
			assertEquals(PassWordGolognAct.class.getName(), nextIntent(guest).getComponent().getClassName());
		}
		guest.findViewById(R.id.myself_register_btn).performClick();
		assertEquals(RegisterAct.class.getName(), nextIntent(guest).getComponent().getClassName());

		signIn("13800000001", "123456");
		AppRunner.buy("1", "101", 5);
		MainActivity me = meTab();
		assertEquals(View.VISIBLE, me.findViewById(R.id.about_me_login_layout).getVisibility());
		assertEquals("13800000001", ((TextView) me.findViewById(R.id.tv_myself_bindphonenum)).getText().toString());
		assertEquals("100", ((TextView) me.findViewById(R.id.about_me_mypk_quan_tv)).getText().toString());
		waitFor(() -> "495".equals(((TextView) me.findViewById(R.id.tv_keyong_diangoubi)).getText().toString()));
	}

	@Test
	public void editingPersonalDataSavesItOnTheServerAndInTheCachedUser() {
		signIn("13800000001", "123456");
		MainActivity me = meTab();
		me.findViewById(R.id.about_me_edit_layout).performClick();
		SelfEditAct edit = next(me, SelfEditAct.class);
		assertEquals("小明", ((TextView) edit.findViewById(R.id.self_edit_nickname_et)).getText().toString());
		type(edit, R.id.self_edit_nickname_et, "一二三四五六七八九十一二三四五六七八九十一");
		tap(edit, "saveClick");
		assertEquals("昵称限制到20字以内", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.self_edit_nickname_et, "大明");
		type(edit, R.id.self_edit_qq_et, "12345");
		tap(edit, "saveClick");
		toast("保存成功");
		assertEquals("大明", cachedUser().getName());
		succeed(l -> TaskLauncher.fetchPersonalData(edit, l, "1", "true"));
		assertEquals("大明", cachedUser().getName());
		assertEquals("12345", cachedUser().getQq());
	}

	@Test
	public void myPurchasesShowInThreeTabsAndOpenTheRightDetail() {
		signIn("13800000001", "123456");
		MainActivity me = meTab();
		me.findViewById(R.id.ll_myself_my_order).performClick();
		MyQiangDanAct orders = next(me, MyQiangDanAct.class);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) orders.findViewById(R.id.viewpager_myqiangdan);
		ListView all = listOfPage(pager, 0);
		assertEquals(AppCache.getMyBuyList().getGoodsList().size(), all.getAdapter().getCount());
		orders.findViewById(R.id.ll_myqiangdan_chosecard_yijiexiao).performClick();
		waitFor(() -> pager.getCurrentItem() == 2);
		ListView announced = listOfPage(pager, 2);
		assertTrue(announced.getAdapter().getCount() > 0);
		assertTrue(texts(announced), texts(announced).contains("完成"));
		orders.findViewById(R.id.ll_myqiangdan_chosecard_going).performClick();
		waitFor(() -> pager.getCurrentItem() == 1);
		ListView going = listOfPage(pager, 1);
		assertTrue(texts(going), texts(going).contains("剩余:"));
		going.getAdapter().getView(0, null, going).performClick();
		GoodsDetailAct detail = next(orders, GoodsDetailAct.class);
		assertTrue(((TextView) detail.findViewById(R.id.goods_detail_name)).getText().length() > 0);
		announced.getAdapter().getView(0, null, announced).performClick();
		next(orders, PublishedDetailAct.class);
	}

	private static ListView listOfPage(android.support.v4.view.ViewPager pager, int page) {
		ListView[] found = new ListView[1];
		waitFor(() -> {
			for (int i = 0; i < pager.getChildCount(); i++) {
				View child = pager.getChildAt(i);
				ListView list = (ListView) child.findViewById(R.id.myqiangdan_listview);
				if (list != null && list.getAdapter() != null && child.getLeft() == page * pager.getWidth()) {
					found[0] = list;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void aWinIsConfirmedWithOneOfMyAddresses() throws Exception {
		signIn("13800000001", "123456");
		AppRunner.buy("1", "109", 50);
		Thread.sleep(1200);
		MainActivity me = meTab();
		me.findViewById(R.id.ll_myself_zhongjiangjilu).performClick();
		WinedGoodsListAct wins = next(me, WinedGoodsListAct.class);
		ListView list = (ListView) wins.findViewById(R.id.winedgoods_list);
		int row = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (texts(list.getAdapter().getView(i, null, list)).contains("请确认收货地址")) {
				row = i;
			}
		}
		assertTrue(row >= 0);
		View confirmRow = list.getAdapter().getView(row, null, list);
		confirmRow.findViewById(R.id.myqiangdan_del_info).performClick();
		DeliverAdressAct addresses = next(wins, DeliverAdressAct.class);
		ListView rows = (ListView) addresses.findViewById(R.id.deliver_adress_list);
		waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
		rows.getChildAt(0).performClick();
		MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_sure_btn).performClick();
		toast("设置成功");
		succeed(l -> TaskLauncher.fetchMyWinStageList(l, "1"));
		assertTrue(AppCache.getMyWinStageList().getGoodsList().stream().anyMatch(g -> "等待发货".equals(g.getZt())));
		((GoodsBean) list.getAdapter().getItem(row)).setZt("等待发货");
		assertFalse(list.getAdapter().getView(row, confirmRow, list).findViewById(R.id.myqiangdan_del_info).hasOnClickListeners());
	}

	@Test
	public void addressesTakeADefaultAndANewOneFromTheRegionDatabase() {
		signIn("13800000001", "123456");
		MainActivity me = meTab();
		me.findViewById(R.id.ll_myself_shouhuodizhi).performClick();
		DeliverAdressAct addresses = next(me, DeliverAdressAct.class);
		ListView rows = (ListView) addresses.findViewById(R.id.deliver_adress_list);
		waitFor(() -> rows.getChildCount() == 1);
		addresses.findViewById(R.id.deliver_adress_add_btn).performClick();
		AddAdressAct add = next(addresses, AddAdressAct.class);
		Spinner provinces = (Spinner) add.findViewById(R.id.mSp1);
		assertEquals("北京市", ((AddressEntry) provinces.getAdapter().getItem(0)).getLabel());
		add.findViewById(R.id.add_adress_save).performClick();
		assertEquals("请核对地址信息，不能有空信息", ShadowToast.getTextOfLatestToast());
		choose(provinces, "广东省");
		Spinner cities = (Spinner) add.findViewById(R.id.mSp2);
		waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
		choose(cities, "深圳市");
		Spinner districts = (Spinner) add.findViewById(R.id.mSp3);
		waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 3);
		choose(districts, "南山区");
		type(add, R.id.add_adress_name, "小明");
		type(add, R.id.add_adress_phonenum, "13800000001");
		type(add, R.id.add_adress_detail, "科技园1号");
		type(add, R.id.add_adress_postalnum, "518000");
		add.findViewById(R.id.add_adress_save).performClick();
		DeliverAdressAct reloaded = next(add, DeliverAdressAct.class);
		ListView newRows = (ListView) reloaded.findViewById(R.id.deliver_adress_list);
		waitFor(() -> newRows.getChildCount() == 2);
		assertTrue(texts(newRows).contains("广东省深圳市南山区科技园1号"));
		newRows.getChildAt(1).performClick();
		assertEquals("1", AppCache.getAddressList().getList().get(1).getIsDefault());
		assertEquals("0", AppCache.getAddressList().getList().get(0).getIsDefault());
	}

	private static void choose(Spinner spinner, String label) {
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			if (((AddressEntry) spinner.getAdapter().getItem(i)).getLabel().equals(label)) {
				spinner.setSelection(i);
				waitFor(() -> true);
				return;
			}
		}
		throw new AssertionError(label);
	}

	@Test
	public void feedbackShowsEarlierRepliesAndSendsANewOne() {
		signIn("13800000001", "123456");
		MainActivity me = meTab();
		me.findViewById(R.id.ll_myself_yijianfankui).performClick();
		FeedBackAct feedback = next(me, FeedBackAct.class);
		View content = feedback.findViewById(R.id.feedback_content_layout);
		waitFor(() -> texts(content).contains("确认收货地址后3个工作日内发货。"));
		assertTrue(texts(content).contains("中奖后多久发货？"));
		StringBuilder tooLong = new StringBuilder();
		for (int i = 0; i < 201; i++) {
			tooLong.append('字');
		}
		type(feedback, R.id.feedback_et, tooLong.toString());
		feedback.findViewById(R.id.feedback_submit_btn).performClick();
		assertEquals("请将意见控制到200字以内", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_et, "能开发票吗？");
		feedback.findViewById(R.id.feedback_submit_btn).performClick();
		toast("发送成功");
		succeed(l -> TaskLauncher.fetchFeedbackReplies(l, "1"));
		assertEquals("能开发票吗？", AppCache.getFeedback().getFbs().get(1).getFb());
	}

	@Test
	public void couponsAreExchangedWithinTheBalanceForACheckedAccount() {
		signIn("13800000001", "123456");
		MainActivity me = meTab();
		me.findViewById(R.id.ll_myself_pk_quan).performClick();
		MyPKQuan quan = next(me, MyPKQuan.class);
		assertTrue(((TextView) quan.findViewById(R.id.my_pk_quan_current_num_tv)).getText().toString().contains("100"));
		quan.findViewById(R.id.exchagen_alibaba_50_layout).performClick();
		quan.findViewById(R.id.exchange_add_iv).performClick();
		quan.findViewById(R.id.exchange_add_iv).performClick();
		assertEquals("兑换余额不足", ShadowToast.getTextOfLatestToast());
		assertEquals("2", ((TextView) quan.findViewById(R.id.exchange_num_et)).getText().toString());
		type(quan, R.id.exchange_num_et, "1");
		quan.findViewById(R.id.exchagen_tele_20_layout).performClick();
		quan.findViewById(R.id.exchange_add_iv).performClick();
		for (String count : new String[] { "0", "85899346" }) {
			type(quan, R.id.exchange_num_et, count);
			quan.findViewById(R.id.exchange_next_step_btn).performClick();
			assertEquals("兑换余额不足", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(quan).getNextStartedActivity());
		}
		type(quan, R.id.exchange_num_et, "");
		quan.findViewById(R.id.exchange_next_step_btn).performClick();
		assertEquals("1", shadowOf(quan).getNextStartedActivity().getStringExtra("num"));
		type(quan, R.id.exchange_num_et, "2");
		quan.findViewById(R.id.exchange_next_step_btn).performClick();
		ExchangeNextAct next = next(quan, ExchangeNextAct.class);
		type(next, R.id.exchange_next_et, "12345");
		next.findViewById(R.id.exchange_next_sure_btn).performClick();
		assertEquals("请认真核对手机号", ShadowToast.getTextOfLatestToast());
		type(next, R.id.exchange_next_et, "13912345678");
		next.findViewById(R.id.exchange_next_sure_btn).performClick();
		next(next, ExchangeSuccessAct.class);
		succeed(l -> TaskLauncher.fetchPersonalData(next, l, "1", "true"));
		assertEquals("60", cachedUser().getPkQuan());
	}
}
