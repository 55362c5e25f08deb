/*
 * Holds mutable app-wide static settings: the server base URL, local file names and preference
 * names. It also has a storage path helper and a first-launch check.
 */
package cn.renvefen.activity.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.renvefen.activity.util.StorageUtil;

public final class AppConfig {

	public static String baseUrl = "http://127.0.0.1:8080/";
	public static String userFileName = "user.dat";

	//购物车数据本地缓存文件名称
	public static String cartFileName = "shoppingc.dat";
	// 应用根目录
	public static String rootPath = "";
	public static String fuiFileName = "fui.dat";
	/**
	 * Uses the external directory under rootPath when StorageUtil reports external storage
	 * available, and otherwise the app's files directory for the same path.
	 */
	public static String resolvePath(Context context, String path) {
		return StorageUtil.isExternalStorageAvailable() ? StorageUtil
				.getExternalDirectory(rootPath + "/" + path) : StorageUtil
				.getFilesDirectory(context, path);
	}

	public static SharedPreferences prefs;
	public static String prefsName = "spName";
	public static String firstRunKey = "isfirst";
	 //是否是第一次打开app  
	public static boolean isFirstLaunch(Activity context){
		// Also caches the preferences in the static prefs field. A missing key reads as 1, so the
		// app counts as first launched until an int other than 1 is stored under firstRunKey.
		prefs = context.getSharedPreferences(prefsName,Activity.MODE_PRIVATE);
		int isFirst = prefs.getInt(firstRunKey, 1);
		return (isFirst == 1);
	}
}
