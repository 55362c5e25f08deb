/*
 * Checks the goods-detail screens against a BackendServer started fresh for each test, as a user
 * signed in before each one: running, counting-down and announced periods, all records, the
 * winning-code calculation, period history and the picture-and-text page. Each test launches the
 * app and walks from the home lists with AppRunner.next. Some tests first change the server's data
 * through the app's own requests, such as buy, and then compare what the screens show with
 * AppCache and the server's answers.
 */
package cn.renvefen.activity;

import static cn.renvefen.activity.AppRunner.buy;
import static cn.renvefen.activity.AppRunner.launch;
import static cn.renvefen.activity.AppRunner.next;
import static cn.renvefen.activity.AppRunner.pull;
import static cn.renvefen.activity.AppRunner.tap;
import static cn.renvefen.activity.AppRunner.texts;
import static cn.renvefen.activity.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.bean.CalculateBean;
import cn.renvefen.activity.bean.GoodsBean;
import cn.renvefen.activity.mainpageact.AllKCodeAct;
import cn.renvefen.activity.mainpageact.CalculateDetailAct;
import cn.renvefen.activity.mainpageact.ChoosePeriodAct;
import cn.renvefen.activity.mainpageact.GoodsDetailAct;
import cn.renvefen.activity.mainpageact.GoodsImgTextDetail;
import cn.renvefen.activity.mainpageact.PublishedDetailAct;
import cn.renvefen.activity.sooncameact.SoonCameDetailAct;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		// A four-second countdown lets a period filled during a test reach its result within
		// waitFor's default of 15 seconds. The sign-in comes after the backend address is set, so
		// it reaches this server.
		server = AppRunner.startBackend(4);
		AppRunner.signIn("13800000001", "123456");
	}

	@After
	public void stopBackend() {
		AppRunner.closeAll();
		server.stop();
	}

	/** Opens the running period of the home recommend list at that row. */
	private static GoodsDetailAct openRecommended(MainActivity main, int row) {
		// The home list is filled by a request after launch, so the test waits until the row
		// exists before clicking it.
		ListView list = (ListView) main.findViewById(R.id.mainpage_grid_recommend);
		waitFor(() -> list.getChildCount() > row);
		list.getChildAt(row).performClick();
		return next(main, GoodsDetailAct.class);
	}

	/** Opens the home new-publish cell at that position. */
	private static <T extends android.app.Activity> T openNewPublished(MainActivity main, int position, Class<T> screen) {
		// performItemClick with a null view runs the grid's item listener for that position and
		// uses the position as the id too.
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.mainpage_grid_new_publish);
		grid.performItemClick(null, position, position);
		return next(main, screen);
	}

	@Test
	public void goodsDetailShowsThePeriodItsWinnersAndMyCodes() {
		GoodsDetailAct detail = openRecommended(launch(), 3);
		// Row 3 is period 2 of the 小米手环: 70 joined plus 9 left make its value of 79.
		assertEquals("(第2期)小米手环", ((TextView) detail.findViewById(R.id.goods_detail_name)).getText().toString());
		assertEquals("价值：79元", ((TextView) detail.findViewById(R.id.goods_detail_price)).getText().toString());
		assertEquals("70", ((TextView) detail.findViewById(R.id.goods_detail_alreadyjoin)).getText().toString());
		assertEquals("9", ((TextView) detail.findViewById(R.id.goods_detail_surplus)).getText().toString());
		ListView winners = (ListView) detail.findViewById(R.id.goods_detail_latest_winner);
		waitFor(() -> winners.getAdapter() != null && winners.getAdapter().getCount() == 1);
		assertTrue(texts(winners).contains("幸运点购码：100"));
		View codes = detail.findViewById(R.id.goods_detail_buy_log_layout);
		// The detail screen first shows 4 of this user's codes. Tapping the buy-log layout loads
		// the rest, 50 in all.
		assertEquals(4, codeCount(codes));
		detail.findViewById(R.id.goods_detail_buylog_layout).performClick();
		waitFor(() -> codeCount(codes) == 50);
	}

	/**
	 * Counts codes of 100 followed by four digits: splitting on them gives one piece more than
	 * there are codes. For "1000001 | 1000002 | " the pieces are "", " | " and " | ", giving 2.
	 * The " | " that texts appends keeps the last piece from being an empty trailing one, which
	 * split would drop.
	 */
	private static int codeCount(View layout) {
		return texts(layout).split("100\\d{4}").length - 1;
	}

	@Test
	public void aCountingDownPeriodCountsToItsResultAndLeadsToTheRunningPeriod() {
		// Stage 105 is period 2 of the 小米手环 at row 3, which has 9 left, so these 9 shares fill it.
		// It then counts down while period 3 runs.
		buy("2", "105", 9);
		MainActivity main = launch();
		SoonCameDetailAct soon = openNewPublished(main, 0, SoonCameDetailAct.class);
		assertEquals("第3期(正在进行...)", ((TextView) soon.findViewById(R.id.soon_detail_going_goods)).getText().toString());
		assertEquals(4, codeCount(soon.findViewById(R.id.soon_came_user_buy_log_layout)));
		TextView ticks = (TextView) soon.findViewById(R.id.soon_detail_second);
		// Once the countdown shows a value, the running period opens from the soon screen. When
		// the countdown ends, the soon screen also starts PublishedDetailAct, whose code matches
		// the goods in AppCache.
		waitFor(() -> ticks.getText().length() > 0);
		soon.findViewById(R.id.soon_detail_going_goods).performClick();
		GoodsDetailAct running = next(soon, GoodsDetailAct.class);
		assertEquals("(第3期)小米手环", ((TextView) running.findViewById(R.id.goods_detail_name)).getText().toString());
		PublishedDetailAct published = next(soon, PublishedDetailAct.class);
		assertEquals(AppCache.getGoods().getLuckeyCode(),
				((TextView) published.findViewById(R.id.published_deail_luckey_code)).getText().toString());

		// With more than an hour left, the first field shows all the minutes.
		GoodsBean later = (GoodsBean) soon.getIntent().getSerializableExtra("gb");
		// 3,690,000 ms ahead is 61 minutes 30 seconds, so the field reads 61.
		later.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis() + 3690000)));
		TextView minutes = (TextView) AppRunner.open(SoonCameDetailAct.class,
				new Intent(main, SoonCameDetailAct.class).putExtra("gb", later)).findViewById(R.id.soon_detail_hour);
		waitFor(() -> "61".equals(minutes.getText().toString()));
	}

	@Test
	public void anAnnouncedPeriodShowsItsWinnerAndPurchasesAndLeadsToTheNextPeriod() {
		MainActivity main = launch();
		PublishedDetailAct published = openNewPublished(main, 1, PublishedDetailAct.class);
		String winner = ((TextView) published.findViewById(R.id.winner_user_name)).getText().toString();
		// Either of the two buyers can win, so both names are accepted.
		assertTrue(winner, winner.equals("小明") || winner.equals("阿芳"));
		assertTrue(((TextView) published.findViewById(R.id.published_deail_luckey_code)).getText().toString().matches("100\\d{4}"));
		assertTrue(((TextView) published.findViewById(R.id.published_time)).getText().toString().startsWith("揭晓时间：20"));
		View purchases = published.findViewById(R.id.published_detail_buy_log_layout);
		// The purchase list stays hidden until showMoreClick, which shows it and fills it with
		// entries that hold codes.
		assertEquals(View.GONE, purchases.getVisibility());
		tap(published, "showMoreClick");
		assertEquals(View.VISIBLE, purchases.getVisibility());
		waitFor(() -> texts(purchases).contains("100"));
		published.findViewById(R.id.published_detail_nextperiod_btn).performClick();
		GoodsDetailAct next = next(published, GoodsDetailAct.class);
		assertEquals("(第4期)50元话费充值卡", ((TextView) next.findViewById(R.id.goods_detail_name)).getText().toString());
	}

	@Test
	public void allRecordsComeAHundredAtATimeWithMoreOnPullUp() {
		// Seventy one-share purchases by user 2 on stage 101 push this period's records past 100.
		for (int i = 0; i < 70; i++) {
			buy("2", "101", 1);
		}
		GoodsDetailAct detail = openRecommended(launch(), 0);
		tap(detail, "allKCodeClick");
		AllKCodeAct records = next(detail, AllKCodeAct.class);
		ListView list = (ListView) records.findViewById(R.id.all_key_code_list);
		int all = AppCache.getUserBase().getAllCode().size();
		assertTrue(all > 100);
		// Only the first hundred records are shown at first. Pulling up on the refresh layout
		// loads the rest, until the adapter holds all of them.
		assertEquals(100, list.getAdapter().getCount());
		waitFor(() -> texts(list).startsWith("阿芳 | 上海市(IP:198.51.100.23) | 本期参与1人次"));
		pull(records.findViewById(R.id.allkeycoderefreshlayout), false);
		waitFor(() -> list.getAdapter().getCount() == all);
	}

	@Test
	public void theCalculationShowsTheRecordsAndTheSumThatGiveTheWinningCode() {
		PublishedDetailAct published = openNewPublished(launch(), 1, PublishedDetailAct.class);
		tap(published, "calculateDetail");
		CalculateDetailAct calculation = next(published, CalculateDetailAct.class);
		long sum = 0;
		// Rebuilds the result: sum the time codes of the first 100 earlier records, take the
		// remainder by the price and add 1000001. For a sum of 12345 and a price of 79 the
		// remainder is 21.
		for (CalculateBean record : AppCache.getCalculate().getBefore().subList(0, 100)) {
			sum += Long.parseLong(record.getTimeCode());
		}
		String price = AppCache.getCalculate().getPrice();
		assertEquals("1、求和：" + sum + "(上面100条云购记录时间取值之和)",
				((TextView) calculation.findViewById(R.id.calcu_get_sum)).getText().toString());
		String code = ((TextView) published.findViewById(R.id.published_deail_luckey_code)).getText().toString();
		assertEquals("3、结果：" + (sum % Long.parseLong(price)) + "(余数)+1000001=" + code,
				((TextView) calculation.findViewById(R.id.calcu_get_result)).getText().toString());
		assertEquals(100, ((ListView) calculation.findViewById(R.id.calculate_mid_list)).getAdapter().getCount());
		// The calculation screen lists those 100 records, plus 5 more in a second list.
		assertEquals(5, ((ListView) calculation.findViewById(R.id.calculate_last_list)).getAdapter().getCount());
	}

	@Test
	public void choosingAPeriodOpensTheRunningOneOrAnEarlierResult() throws Exception {
		GoodsDetailAct detail = openRecommended(launch(), 4);
		tap(detail, "checkHistory");
		ChoosePeriodAct periods = next(detail, ChoosePeriodAct.class);
		AdapterView<?> grid = (AdapterView<?>) periods.findViewById(R.id.periods_gridview);
		// Row 4 has four periods, newest first, with period 4 marked "进行中" (running).
		assertEquals(4, grid.getAdapter().getCount());
		assertTrue(texts(grid).startsWith("第4期\n进行中 | 第3期"));
		// getView for position 1 reuses the view built for the running period at 0, and the reused
		// text has to carry the plain color of an ended period.
		TextView recycled = (TextView) grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid)
				.findViewById(R.id.choosecell_text);
		assertEquals(Color.parseColor("#585858"), recycled.getCurrentTextColor());
		// Pulling up finds no older periods, so the loading text goes away and the count stays at
		// 4.
		pull(periods.findViewById(R.id.chooseperiod_refreshlayout), false);
		waitFor(() -> !texts(periods.findViewById(R.id.chooseperiod_refreshlayout)).contains("正在加载"));
		assertEquals(4, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals("(第4期)50元话费充值卡",
				((TextView) next(periods, GoodsDetailAct.class).findViewById(R.id.goods_detail_name)).getText().toString());
		String backend = AppConfig.baseUrl;
		// With requests sent to port 1, the tap fails and only hides the progress view again. No
		// screen starts, which the assertNull below also covers.
		AppConfig.baseUrl = "http://127.0.0.1:1/";
		grid.performItemClick(null, 0, 0);
		waitFor(() -> periods.findViewById(R.id.chooseperiods_progress).getVisibility() == View.INVISIBLE);
		AppConfig.baseUrl = backend;
		// Position 2 is period 2, an ended one, so it opens PublishedDetailAct, and assertNull
		// then confirms that it was started only once.
		grid.performItemClick(null, 2, 2);
		// Both answers arrive before the main looper handles either of their messages.
		Thread.sleep(1000);
		PublishedDetailAct published = next(periods, PublishedDetailAct.class);
		assertEquals("第2期", ((TextView) published.findViewById(R.id.goods_periods)).getText().toString());
		assertNull("opened once", shadowOf(periods).getNextStartedActivity());
	}

	@Test
	public void thePictureAndTextDetailShowsTheDescriptionAndAddsToTheCart() {
		GoodsDetailAct detail = openRecommended(launch(), 3);
		tap(detail, "imgTextDetail");
		GoodsImgTextDetail imgText = next(detail, GoodsImgTextDetail.class);
		WebView web = (WebView) imgText.findViewById(R.id.img_text_webview);
		// The description is loaded as HTML data with this server as base URL, so relative parts
		// resolve against it.
		assertEquals("<p>计步、睡眠监测，续航30天。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		assertEquals(server.port(), android.net.Uri.parse(shadowOf(web).getLastLoadDataWithBaseURL().baseUrl).getPort());
		tap(imgText, "addShoppingCart");
		// The entry added from this screen holds the period's stage, 105.
		assertEquals("105", AppCache.loadCartItems(imgText).get(0).getStageId());
	}
}
