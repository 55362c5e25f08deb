/*
 * Completes a profile save. Message 0 copies the edited nickname, qq and sign into the screen's
 * user and saves that user to AppCache; any other message only shows an error toast.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;

final class SelfEditSaveHandler extends Handler {
    final SelfEditAct selfEdit;

    SelfEditSaveHandler(SelfEditAct act) {
        selfEdit = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            selfEdit.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(selfEdit, "保存成功", Toast.LENGTH_SHORT).show();
            // The cached user is changed only after the save reports success, so a failed save
            // leaves the stored profile as it was.
            selfEdit.user.setName(selfEdit.nickname);
            selfEdit.user.setQq(selfEdit.qq);
            selfEdit.user.setSign(selfEdit.sign);
            AppCache.saveUser(selfEdit, selfEdit.user);
        } else {
            selfEdit.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(selfEdit, "保存异常", Toast.LENGTH_SHORT).show();
        }
    }
}
