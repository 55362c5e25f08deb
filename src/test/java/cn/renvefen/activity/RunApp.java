package cn.renvefen.activity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: the backend stand-in, then CoverAct as the launcher, printing what each of
 * its first screens shows. Run: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void launch() throws Exception {
		// The guide is skipped so that CoverAct acts as the splash and goes on to the main screen.
		AppRunner.startBackend(180);
		AppRunner.skipGuide();
		Activity cover = Robolectric.buildActivity(CoverAct.class).setup().get();
		print(cover);
		MainActivity main = AppRunner.next(cover, MainActivity.class);
		// Any period name ("期") on screen means the home lists have loaded.
		AppRunner.waitFor(() -> AppRunner.texts(main.getWindow().getDecorView()).contains("期"));
		print(main);
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + ": "
				+ AppRunner.texts(activity.getWindow().getDecorView()));
	}
}
