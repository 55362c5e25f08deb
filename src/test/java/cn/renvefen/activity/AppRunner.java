package cn.renvefen.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import backend.BackendServer;

import cn.renvefen.activity.app.AppConfig;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.callback.OnInitOverListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the app's screens on Robolectric against the backend stand-in, as a user would reach them. */
public class AppRunner {

	/**
	 * Static, so it outlives each test; every activity made by open stays listed here until
	 * closeAll clears it.
	 */
	private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	/** Creates, starts and shows the activity for the intent (null: its plain start). */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		opened.add(controller);
		return controller.get();
	}

	/** Closes the windows of every activity opened, so nothing of one test draws in the next. */
	public static void closeAll() {
		for (ActivityController<?> controller : opened) {
			// An activity may already have been destroyed during the test; lifecycle calls are
			// only made on live ones.
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		opened.clear();
		// Runs what the destroy steps posted, so it cannot run inside the next test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static BackendServer startBackend(int countdownSeconds) throws Exception {
		BackendServer server = BackendServer.start(0, countdownSeconds);
		// AppConfig.baseUrl is static: every later request of the app goes to this server until it
		// is set again.
		AppConfig.baseUrl = "http://127.0.0.1:" + server.port() + "/";
		return server;
	}

	/** Lets the main looper run, with the app's worker threads, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		waitFor(condition, 15);
	}

	public static void waitFor(BooleanSupplier condition, int seconds) {
		// Wall-clock deadline, checked only after the condition, so the condition is tried at
		// least once. Example: the default 15 gives now + 15000 ms.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (true) {
			// Advances Robolectric's clock by 20 ms, so delayed posts such as timers come due as
			// well as plain ones.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// Worker threads run on real time, not the looper's clock, so each round also
				// gives them 20 real milliseconds.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Marks the first run done, as the guide pages do, so CoverAct shows the splash. */
	public static void skipGuide() {
		// commit, not apply, so the value is written before CoverAct reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit()
				.putInt(AppConfig.firstRunKey, 0).commit();
	}

	/** Starts the app from its launcher and waits for the home screen. */
	public static MainActivity launch() {
		skipGuide();
		return next(open(CoverAct.class, null), MainActivity.class);
	}

	/** Waits for the activity to start another one, then creates and shows that one. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(final Activity from, Class<T> expected) {
		// The activity that made the start is left open and is still closed by closeAll.
		Intent started = nextIntent(from);
		assertTrue(started.getComponent().getClassName(),
				started.getComponent().getClassName().equals(expected.getName()));
		// The started intent is passed on, so its extras and flags reach the new activity.
		return open(expected, started);
	}

	public static Intent nextIntent(Activity from) {
		final Intent[] started = new Intent[1];
		// getNextStartedActivity takes the intent off the queue, so each start is returned once; a
		// second wait for the same start times out.
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Drags the content of a PullToRefreshLayout down (refresh) or, scrolled to its end, up (load more). */
	public static void pull(View refreshLayout, boolean down) {
		ViewGroup layout = (ViewGroup) refreshLayout;
		View content = layout.getChildAt(0);
		// For load more, the ScrollView is first scrolled to its child's height, which puts it at
		// its end.
		if (!down && content instanceof ScrollView) {
			content.scrollTo(0, ((ScrollView) content).getChildAt(0).getHeight());
		}
		// The drag is 600 px either way in 10 moves 10 ms apart. Example: at move 5, down gives
		// 300 + 600 * 5 / 10 = 600 and up gives 0.
		float from = 300;
		float to = down ? 900 : -300;
		long time = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, from, 0));
		for (int i = 1; i <= 10; i++) {
			layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100,
					from + (to - from) * i / 10, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 100, to, 0));
	}

	/** Taps the view that the layout joins to the activity method (android:onClick). */
	public static void tap(Activity activity, String onClick) {
		View view = withOnClick(activity.getWindow().getDecorView(), onClick);
		assertTrue(onClick, view != null);
		view.performClick();
	}

	private static View withOnClick(View view, String onClick) {
		try {
			// Reads private framework fields; if a name differs the lookup throws
			// IllegalStateException instead of returning null.
			Field info = View.class.getDeclaredField("mListenerInfo");
			info.setAccessible(true);
			Object listeners = info.get(view);
			if (listeners != null) {
				Field click = listeners.getClass().getDeclaredField("mOnClickListener");
				click.setAccessible(true);
				Object listener = click.get(listeners);
				// Only a listener from android:onClick in a layout is matched; listeners set in
				// code are passed over.
				if (listener != null && listener.getClass().getSimpleName().equals("DeclaredOnClickListener")) {
					Field method = listener.getClass().getDeclaredField("mMethodName");
					method.setAccessible(true);
					if (onClick.equals(method.get(listener))) {
						return view;
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Depth-first in child order, the view before its children; the first match wins, whether
		// it is visible or not.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withOnClick(((ViewGroup) view).getChildAt(i), onClick);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Starts one of the app's requests and waits for its answer: the text it gives, whether it worked or not. */
	public static String answer(Consumer<OnInitOverListener> request) {
		final String[] text = new String[1];
		final boolean[] done = new boolean[1];
		// The text is recorded whether the request worked or not; a callback that never comes
		// fails waitFor after 15 seconds.
		request.accept((ok, s) -> {
			text[0] = s;
			done[0] = true;
		});
		waitFor(() -> done[0]);
		return text[0];
	}

	/** Like answer, for a request that must work. */
	public static String succeed(Consumer<OnInitOverListener> request) {
		final boolean[] worked = new boolean[1];
		// The wrapper records ok and still forwards to the listener of answer, or that wait would
		// never end.
		String text = answer(listener -> request.accept((ok, s) -> {
			worked[0] = ok;
			listener.initOverInter(ok, s);
		}));
		assertTrue(text, worked[0]);
		return text;
	}

	/** Signs a user in with the password, through the app's own request. */
	public static void signIn(String phone, String password) {
		succeed(l -> TaskLauncher.loginWithPassword(RuntimeEnvironment.getApplication(), l, phone, password));
	}

	/** Registers the phone with the code that the server printed for it; the new user is signed in. */
	public static void registerWithTheCodeFromTheServer(BackendServer server, String phone) {
		succeed(l -> TaskLauncher.register(RuntimeEnvironment.getApplication(), l, phone, server.smsCode(phone),
				"abc123", "1"));
	}

	/** Buys shares of a period with the user's balance, through the app's own request. */
	public static void buy(String userId, String stageId, int shares) {
		succeed(l -> TaskLauncher.trade(l, userId, "" + shares, "" + shares, "0", "0", "2", stageId, "" + shares));
	}

	/** The texts that the visible views under root show, in order. */
	public static String texts(View root) {
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// INVISIBLE and GONE both skip the view with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Empty texts are left out; each text ends with " | ", so two views give "A | B | ".
			out.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
