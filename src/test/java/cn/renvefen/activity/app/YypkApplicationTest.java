/*
 * Checks under Robolectric that the application object created for the test is a YypkApplication,
 * and that creating it has already initialised the shared ImageLoader singleton.
 */
package cn.renvefen.activity.app;

import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YypkApplicationTest {

	@Test
	public void applicationFromTheManifestInitialisesTheImageLoader() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof YypkApplication);
		assertTrue(ImageLoader.getInstance().isInited());
	}
}
