/*
 * Builds absolute file paths under the app's files directory or under external storage by joining
 * them with UrlUtil.resolveUrl. Before returning, it creates the parent directories, so a caller
 * can write to the path at once.
 */
package cn.renvefen.activity.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
	private static final String TAG = StorageUtil.class.getSimpleName();
	public static String currentPath = null;

	/**
	 * Get Files Directory
	 */
	public static String getFilesDirectory(Context context, String relativePath) {
		String path = UrlUtil.resolveUrl(context.getFilesDir()
				.getAbsolutePath(), relativePath);
		File file = new File(UrlUtil.getParentUrl(path));
		// The mkdirs result is ignored, since it is also false when the directories already exist.
		file.mkdirs();
		return path;
	}

	/**
	 * Get External Directory
	 * 
	 * @return 目录结构: Environment.getExternalStorageDirectory() + relativePath
	 */
	public static String getExternalDirectory(String relativePath) {
		// For example, relativePath "a/b.apk" gives root + "/a/b.apk", and the directory root +
		// "/a" is created.
		String path = UrlUtil.resolveUrl(Environment
				.getExternalStorageDirectory().getAbsolutePath(), relativePath);
		File file = new File(UrlUtil.getParentUrl(path));
		file.mkdirs();
		return path;
	}

	/**
	 * Whether external storage is available
	 */
	public static boolean isExternalStorageAvailable() {
		// Only MEDIA_MOUNTED counts; a read-only mount or removed card gives false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}
}
