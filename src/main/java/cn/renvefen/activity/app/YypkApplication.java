/*
 * Configures the shared Universal Image Loader once, when the application starts. It picks a disk
 * cache directory, defines default display options, builds the loader configuration and
 * initializes the singleton. Later image loads use these defaults unless a caller passes its own
 * options.
 */
package cn.renvefen.activity.app;

import android.app.Application;
import android.graphics.Bitmap;

import cn.renvefen.activity.R;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class YypkApplication extends Application {

	File cacheDir;
	DisplayImageOptions displayOptions;

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Disk cache directory for downloaded images, at this relative path under the storage the
		// library chooses.
		cacheDir = StorageUtils.getOwnCacheDirectory(
				getApplicationContext(),
				"yypk/imgloader/catch");
		// An empty URI or a failed load shows the default goods icon. Images are cached in memory
		// and on disk, decoded as ARGB_8888 at 4 bytes per pixel, and scaled down by an integer
		// sample factor.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_goods_icon)
				.showImageOnFail(R.drawable.default_goods_icon) 
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		// Three download threads run at priority 3, below the normal 5, and serve the most
		// recently queued request first (LIFO). The memory cache uses weak references, a 2 * 1024
		// * 1024 = 2,097,152 byte limit and 800x480 bounds, and keeps one size per image. The disk
		// cache is limited to 50 MB and 1000 files, named by the MD5 of the URI and written as
		// PNG, which ignores the quality value 70.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCache(
						new UnlimitedDiscCache(cacheDir))
				.threadPoolSize(3)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.memoryCacheExtraOptions(800, 480)
				.discCacheExtraOptions(800, 480, Bitmap.CompressFormat.PNG, 70, null)
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheSize(50 * 1024 * 1024).discCacheFileCount(1000)
				.defaultDisplayImageOptions(displayOptions).build();
		// The loader must be initialized before any display call, and Application.onCreate runs
		// before any activity is created.
		ImageLoader.getInstance().init(config);
	}
}
