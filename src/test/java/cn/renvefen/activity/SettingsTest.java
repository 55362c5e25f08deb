/*
 * Drives the settings screen of a signed-in user under Robolectric. Each test starts a local
 * backend and signs in first, then opens screens with the AppRunner helpers and checks what they
 * show or start. Most tests reach settings through settings(), which goes main screen, then the
 * "me" tab, then the settings row. The sign-out test walks that path by hand because it needs the
 * starting intent to hand the settings result back to the main screen. Teardown closes every
 * opened screen before stopping the server.
 */
package cn.renvefen.activity;

import static cn.renvefen.activity.AppRunner.launch;
import static cn.renvefen.activity.AppRunner.next;
import static cn.renvefen.activity.AppRunner.nextIntent;
import static cn.renvefen.activity.AppRunner.open;
import static cn.renvefen.activity.AppRunner.signIn;
import static cn.renvefen.activity.AppRunner.texts;
import static cn.renvefen.activity.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import cn.renvefen.activity.aboutmeact.setting.AboutUsAct;
import cn.renvefen.activity.aboutmeact.setting.ArgeementAct;
import cn.renvefen.activity.aboutmeact.setting.HotLineAct;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.mainpageact.NewPublishMoreAct;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;
import cn.renvefen.activity.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.openapi.StandInWXAPI;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = AppRunner.startBackend(180);
		// This runs before each test's launch(), so every screen in these tests opens with this
		// account signed in.
		signIn("13800000001", "123456");
	}

	@After
	public void stopBackend() {
		// Opened screens are closed first, and only then is the backend they loaded from stopped.
		AppRunner.closeAll();
		server.stop();
	}

	/** The settings screen, reached from "me". */
	private static MySelfSttingAct settings(MainActivity main) {
		main.findViewById(R.id.bottom_menu_about_me).performClick();
		// The settings row exists only once the "me" page has been built after the tab click, so
		// the lookup waits for it instead of clicking at once.
		waitFor(() -> main.findViewById(R.id.myself_setting) != null);
		main.findViewById(R.id.myself_setting).performClick();
		// next() returns the activity that the main screen started, so the caller gets the live
		// settings screen.
		return next(main, MySelfSttingAct.class);
	}

	@Test
	public void aboutUsShowsTheVersionAndSharesToMomentsThroughWeChat() {
		MySelfSttingAct settings = settings(launch());
		settings.findViewById(R.id.ll_setting_aboutus).performClick();
		AboutUsAct about = next(settings, AboutUsAct.class);
		assertEquals("1元pk Android 1.0", ((TextView) about.findViewById(R.id.about_us_version)).getText().toString());
		about.findViewById(R.id.myself_share).performClick();
		WXEntryActivity answer = next(about, WXEntryActivity.class);
		// Sharing goes through WXEntryActivity, which must report success by toast and finish
		// itself right away.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(answer.isFinishing());

		// The refresh broadcast must lead the app to register with StandInWXAPI under the id
		// checked on the next line; the wait fails if no registration follows.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		waitFor(() -> StandInWXAPI.isRegistered("YOUR_WX_APP_ID"));
	}

	@Test
	public void theServiceAgreementFromTheServerIsShown() {
		MySelfSttingAct settings = settings(launch());
		settings.findViewById(R.id.ll_setting_fuwuxieyi).performClick();
		ArgeementAct agreement = next(settings, ArgeementAct.class);
		// The agreement text comes from the backend, so its title showing means both the request
		// and the rendering ran.
		assertTrue(texts(agreement.getWindow().getDecorView()).contains("1元pk服务协议"));
	}

	@Test
	public void theHotlineRowOpensTheHotline() {
		MySelfSttingAct settings = settings(launch());
		settings.findViewById(R.id.ll_setting_kefurexian).performClick();
		next(settings, HotLineAct.class);
	}

	@Test
	public void signingOutShowsMeAsAGuest() {
		MainActivity main = launch();
		main.findViewById(R.id.bottom_menu_about_me).performClick();
		waitFor(() -> main.findViewById(R.id.myself_setting) != null);
		main.findViewById(R.id.myself_setting).performClick();
		// nextIntent keeps the request intent, unlike next(), because receiveResult below must
		// match the result to that pending request.
		Intent request = nextIntent(main);
		MySelfSttingAct settings = open(MySelfSttingAct.class, request);
		settings.findViewById(R.id.bt_setting_exit).performClick();
		assertEquals("false", AppCache.loadUser(main).getLoginState());
		// Result code 2 is what the main screen receives from sign-out; the stored login state is
		// already the string "false" before the main screen sees the result.
		assertEquals(2, shadowOf(settings).getResultCode());
		// Robolectric does not deliver results by itself, so the settings result is handed to the
		// main screen here, and only then may the guest layout appear.
		shadowOf(main).receiveResult(request, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		waitFor(() -> main.findViewById(R.id.about_me_not_login_layout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void theScreensThatNothingStartsOpenFromAnIntent() {
		// A null intent still opens the screen; this step only needs the screen to start without
		// error.
		open(PassWordStting.class, null);
		MainActivity main = launch();
		ArrayList<GoodsBean> announced = new ArrayList<GoodsBean>();
		for (GoodsBean goods : AppCache.getHistoryList().getGoodsList()) {
			// State 2 marks a period that has been announced. The history must hold at least one
			// such period for get(0) below.
			if (goods.getState() == 2) {
				announced.add(goods);
			}
		}
		NewPublishMoreAct more = open(NewPublishMoreAct.class,
				new Intent(main, NewPublishMoreAct.class).putExtra("goodsBeans", announced));
		ListView list = (ListView) more.findViewById(R.id.new_publish_list);
		assertEquals(announced.size(), list.getAdapter().getCount());
		// Row 0 is built straight from the adapter, without layout, and its text must name that
		// period's winner.
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("恭喜" + announced.get(0).getWinner() + "获得"));
		// Clicking position 0 opens the detail screen, whose lucky code must equal the one carried
		// in the passed list.
		list.performItemClick(null, 0, 0);
		PublishedDetailAct published = next(more, PublishedDetailAct.class);
		assertEquals(announced.get(0).getLuckeyCode(),
				((TextView) published.findViewById(R.id.published_deail_luckey_code)).getText().toString());
	}
}
