/*
 * On success, posts 0 so SettingHandler hides the settings screen's progress bar, then starts
 * ArgeementAct; on failure nothing is posted and the progress bar stays visible.
 */
package cn.renvefen.activity;

import android.content.Intent;

import cn.renvefen.activity.aboutmeact.setting.ArgeementAct;
import cn.renvefen.activity.callback.OnInitOverListener;

final class AgreementCallback implements OnInitOverListener {
    final MySelfSttingAct activity;

    AgreementCallback(MySelfSttingAct activity) {
        this.activity = activity;
    }

    @Override
    public final void initOverInter(boolean isSuccess, String result) {
        if (isSuccess) {
            activity.handler.sendEmptyMessage(0);
            Intent intent = new Intent(activity, ArgeementAct.class);
            activity.startActivity(intent);
        }
    }
}
