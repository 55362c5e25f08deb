/*
 * Receives startup messages for the cover screen and records each one as a flag on the cover
 * activity. It also acts on cached version info, either starting an APK download at once or
 * showing an update dialog. After every message the flags are checked again, so whichever message
 * arrives last opens MainActivity and finishes the cover.
 */
package cn.renvefen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.UpDataVersionBean;
import cn.renvefen.activity.util.ApkDownloadTask;
import cn.renvefen.activity.util.DeviceInfo;
import cn.renvefen.activity.widget.UpDataDialog;

/**
 * Startup gate. The next screen opens only after messages 0, 1 and 2 have all arrived and no
 * update dialog or update prompt is pending (updatePending false).
 */
final class CoverHandler extends Handler {

	final CoverAct cover;

	CoverHandler(CoverAct activity) {
		cover = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Messages 0, 1 and 2 only set their flags, so they may arrive in any order.
		if (message.what == 0) {
			cover.historyListLoaded = true;
		}
		if (message.what == 1) {
			cover.stageListDone = true;
		}
		if (message.what == 2) {
			cover.bannerLoaded = true;
		}
		if (message.what == 3) {
			// Message 3 clears updatePending if the version record is missing, if its flag is not
			// "true", or if the server code is not above the installed code.
			UpDataVersionBean verInfo = AppCache.getVersionInfo();
			if (verInfo != null) {
				// 判断是否开启更新功能
				if (verInfo.getFlag().equals("true")) {
					// The server code is parsed as an int and compared with the installed code.
					// For example, server "12" against local 11 counts as an update.
					final int localVersionCode = DeviceInfo.getVersionCode(cover);
					// 判断是否有更新
					if (Integer.parseInt(AppCache.getVersionInfo().getVerCode()) > localVersionCode) {
						// 判断是否为强制更新
						if (verInfo.getIsForce().equals("1")) {
							// A forced update starts downloading right away. updatePending goes
							// false, so the gate below can still move on to MainActivity.
							cover.updatePending = false;
							Toast.makeText(cover, "开始更新", Toast.LENGTH_SHORT)
									.show();
							new ApkDownloadTask(verInfo.getBaseUrl(), verInfo
									.getUrl(), cover).execute();
						} else {
							// 弹出更新对话框
							cover.updatePending = true;
							// The dialog is given the cover's handler. Messages 4 and 5 below
							// clear updatePending again, and 5 also starts the download.
							final UpDataDialog upDataDialog = new UpDataDialog(
									cover, cover.screenWidth, cover.screenHeight,
									verInfo.getDesc(), cover.handler);
							upDataDialog.setCanceledOnTouchOutside(false);
							upDataDialog.show();
						}
					} else {
						// 没有更新的版本
						cover.updatePending = false;
					}
				} else {
					cover.updatePending = false;
				}
			} else {
				cover.updatePending = false;
			}
		}
		if (message.what == 4) {
			cover.updatePending = false;
		}
		if (message.what == 5) {
			cover.updatePending = false;
			// Message 5 rereads the cached version info and starts the same download as a forced
			// update.
			UpDataVersionBean verInfo = AppCache.getVersionInfo();
			Toast.makeText(cover, "开始更新", Toast.LENGTH_SHORT).show();
			new ApkDownloadTask(verInfo.getBaseUrl(), verInfo.getUrl(), cover)
					.execute();
		}
		// If an update dialog is showing, updatePending stays true and holds the screen here even
		// after all three loads are done.
		if (cover.historyListLoaded && cover.stageListDone && cover.bannerLoaded
				&& !cover.updatePending) {
			Intent intent = new Intent(cover, MainActivity.class);
			cover.startActivity(intent);
			cover.finish();
		}
	}
}
