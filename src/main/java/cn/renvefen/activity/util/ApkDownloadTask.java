/*
 * Background task that ensures a package file exists under external storage at relativePath. If
 * the file is absent, it downloads it from baseUrl joined with relativePath. doInBackground
 * returns a Boolean, which onPostExecute reads on the UI thread. On true, it opens the system
 * installer on the file and closes the activity; on false, it shows a toast and deletes any file
 * left at the path.
 */
package cn.renvefen.activity.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * apk 下载。
 * 
 */
public final class ApkDownloadTask extends AsyncTask {

	private Activity activity;
	private File apkFile;
	private String baseUrl;
	private String apkPath;
	private String relativePath;

	/**
	 * Constructor.
	 * 
	 * @param baseUrl
	 *            apk 基础地址。
	 * 
	 * @param relativePath
	 *            下载文件相对路径，同时作为文件存储相对路径。
	 */
	public ApkDownloadTask(String baseUrl, String relativePath, Activity activity) {
		this.relativePath = relativePath;
		this.baseUrl = baseUrl;
		this.activity =activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadApk();
	}

	/**
	 * A file already at the path counts as success without any check of its contents; any
	 * exception yields false after the file is removed.
	 */
	private Boolean downloadApk() {
		try {
			// 获取SD卡全路径
			apkPath = StorageUtil.getExternalDirectory(relativePath);
			Log.d("test",apkPath);
			apkFile = new File(apkPath);

			if (apkFile.exists()) {
				// 存在直接跳转到安装程序
				Log.d("tset","file exist-"+apkPath);
				return true;
			} else {
				Log.d("test","apkUrl----->"+UrlUtil.resolveUrl(baseUrl, relativePath));
				// The result is HttpUtil.downloadFile's boolean, which onPostExecute later reads.
				return HttpUtil.downloadFile(
						UrlCodec.resolveAbsoluteUrl(baseUrl, relativePath),
						apkPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("test","downApk exception!");
			// This runs on the worker thread, so the toast is shown from the UI thread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, "升级异常000，请重试",Toast.LENGTH_SHORT).show();
				}
			});
			if (apkFile != null && apkFile.exists()) {
				apkFile.delete();
			}
			return false;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((Boolean)result);
		if((Boolean) result){
			Toast.makeText(activity, "升级成功,请更新后再进入",Toast.LENGTH_SHORT).show();
			Intent i = new Intent(Intent.ACTION_VIEW);
			// Pairing the file URI with the package MIME type is what routes the intent to the
			// installer.
			i.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
			activity.startActivity(i);
			// Finishing here closes the calling activity once the installer has been started.
			activity.finish();
		} else {
			Toast.makeText(activity, "升级失败111，请重试",Toast.LENGTH_SHORT).show();
			if (apkFile != null && apkFile.exists()) {
				apkFile.delete();
			}
		}
	}
}
