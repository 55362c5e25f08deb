/*
 * Calls TaskLauncher's network methods directly, without any screen, and checks each reply handed
 * to an OnInitOverListener and what the call left in AppCache. Answer is that listener: it records
 * the flag and the text, then releases a latch, so await() blocks the test until the callback
 * arrives or fails after ten seconds. Each test points AppConfig.baseUrl at a backend on a free
 * port before calling. The error test swaps in a plain HttpServer that answers 502 to every path.
 */
package cn.renvefen.activity.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.BackendServer;

import cn.renvefen.activity.bean.AdressListBean;
import cn.renvefen.activity.bean.CalculateBaseBean;
import cn.renvefen.activity.bean.CalculateBean;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.callback.OnInitOverListener;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskLauncherTest {

	static final class Answer implements OnInitOverListener {
		/**
		 * The latch has a count of one, so await() returns after the first callback.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		boolean flag;
		String text;

		@Override
		public void initOverInter(boolean flag, String text) {
			this.flag = flag;
			this.text = text;
			done.countDown();
		}

		Answer await() throws InterruptedException {
			assertTrue(done.await(10, TimeUnit.SECONDS));
			return this;
		}
	}

	private BackendServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through port() to build the
		// base URL.
		server = BackendServer.start(0, 1);
		AppConfig.baseUrl = "http://127.0.0.1:" + server.port() + "/";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void passwordLoginCachesTheUserAndAWrongPasswordIsRefused() throws Exception {
		Answer wrong = new Answer();
		TaskLauncher.loginWithPassword(context, wrong, "13800000001", "wrong1");
		// A wrong password must come back as a false flag carrying the backend's message.
		assertEquals(false, wrong.await().flag);
		assertEquals("手机号或密码错误", wrong.text);

		Answer right = new Answer();
		TaskLauncher.loginWithPassword(context, right, "13800000001", "123456");
		assertTrue(right.await().flag);
		// A right password caches the user, with the login state stored as the string "true" and a
		// balance of 500.
		UserBean user = AppCache.loadUser(context);
		assertEquals("1", user.getUserId());
		assertEquals("true", user.getLoginState());
		assertEquals("500", user.getBalance());
	}

	@Test
	public void balancePurchaseSellsOutAPeriodWhichIsThenAnnouncedWithTheComputedCode() throws Exception {
		Answer order = new Answer();
		// Buys 9 of period 105 from the balance. The order's text is then passed to
		// tradingCallback, which must answer with the new balance: 500 - 9 = 491.
		TaskLauncher.trade(order, "1", "9", "9", "0", "0", "3", "105,", "9,");
		assertTrue(order.await().text, order.flag);
		Answer paid = new Answer();
		TaskLauncher.tradingCallback(paid, order.text);
		assertEquals("491", paid.await().text);

		GoodsBean counting = stage("105");
		assertEquals(1, counting.getState());
		assertEquals(0, counting.getSurplus());
		assertTrue(counting.getLuckyCodes().contains("1000079"));
		// Once sold out, the period is in state 1 with no places left, holds 1000079 among its
		// codes, and the goods' current period has moved past 105.
		assertNotEquals("105", counting.getCurrStageId());

		// The pause gives the backend time to announce; afterwards the same period must be in
		// state 2.
		Thread.sleep(1200);
		GoodsBean announced = stage("105");
		assertEquals(2, announced.getState());
		Answer calculated = new Answer();
		TaskLauncher.fetchCalculate(calculated, "105");
		assertTrue(calculated.await().flag);
		CalculateBaseBean calculation = AppCache.getCalculate();
		long sum = 0;
		// The winning code is rebuilt from the first 100 of the 105 records: their time codes are
		// summed and 1000001 + sum % 79 is taken, which always lies between 1000001 and 1000079. A
		// sum of 158, for example, gives 1000001 + 0 = 1000001.
		for (CalculateBean record : calculation.getBefore().subList(0, 100)) {
			sum += Long.parseLong(record.getTimeCode());
		}
		assertEquals(String.valueOf(1000001 + sum % 79), announced.getLuckeyCode());
		assertEquals(announced.getLuckeyCode(), calculation.getWinCode());
		assertEquals(105, calculation.getBefore().size());
	}

	/**
	 * Fetches one period's detail, then returns what that call cached in AppCache.
	 */
	private GoodsBean stage(String stageId) throws InterruptedException {
		Answer answer = new Answer();
		TaskLauncher.fetchGoodsDetail(answer, stageId, "1");
		assertTrue(answer.await().flag);
		return AppCache.getGoods();
	}

	@Test
	public void anAddressKeepsItsStreet() throws Exception {
		Answer added = new Answer();
		TaskLauncher.addAddress(added, "1", "张三", "13800000001", "北京市北京市朝阳区", "建国路", "88号", "0", "100020");
		assertTrue(added.await().text, added.flag);
		Answer listed = new Answer();
		TaskLauncher.fetchMyAddress(listed, "1");
		assertTrue(listed.await().flag);
		List<AdressListBean> addresses = AppCache.getAddressList().getList();
		// The new address is read back as the last entry and must join region, street and number
		// into one string.
		assertEquals("北京市北京市朝阳区建国路88号", addresses.get(addresses.size() - 1).getAddress());
	}

	@Test
	public void anErrorPageOrAReplyWithoutAFlagIsReportedAsAFailure() throws Exception {
		HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		List<String> urls = new CopyOnWriteArrayList<String>();
		broken.createContext("/", exchange -> {
			urls.add(exchange.getRequestURI().toString());
			String path = exchange.getRequestURI().getPath();
			// getBanner and getReplys get a JSON body with only a msg and no flag; every other
			// path gets an HTML error page. Both kinds come with status 502.
			byte[] body = (path.contains("getBanner") || path.contains("getReplys") ? "{\"msg\":\"维护中\"}"
					: "<html><body>502 Bad Gateway</body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(502, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		broken.start();
		AppConfig.baseUrl = "http://127.0.0.1:" + broken.getAddress().getPort() + "/";
		try {
			Answer login = new Answer();
			TaskLauncher.loginWithPassword(context, login, "13800000001", "123456");
			// An HTML body must be reported as the text "error", while a JSON body's msg must be
			// passed through as the text. In every case the flag is false.
			assertEquals("error", login.await().text);
			Answer register = new Answer();
			TaskLauncher.register(context, register, "13900000009", "123456", "123456", "0");
			assertEquals("error", register.await().text);
			Answer banner = new Answer();
			TaskLauncher.loadBanner(banner);
			assertEquals("维护中", banner.await().text);
			Answer replies = new Answer();
			TaskLauncher.fetchFeedbackReplies(replies, "1");
			assertEquals("维护中", replies.await().text);
			assertEquals(false, login.flag || register.flag || banner.flag || replies.flag);
			// Sign-in and registration send the password in the body, never in the URL.
			for (String url : urls) {
				assertFalse(url, url.contains("123456"));
			}
		} finally {
			broken.stop(0);
		}
	}
}
