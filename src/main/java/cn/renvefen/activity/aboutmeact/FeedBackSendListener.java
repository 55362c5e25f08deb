/*
 * Sends the typed feedback on click. Blank text does nothing, and text longer than 200 characters
 * only shows a toast. Any other text is shown at once as a user bubble, then submitted.
 */
package cn.renvefen.activity.aboutmeact;

import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.AdviceInfo;
import cn.renvefen.activity.util.StringUtil;
import cn.renvefen.activity.util.DateUtil;

final class FeedBackSendListener implements View.OnClickListener {
    final FeedBackAct feedBack;

    FeedBackSendListener(FeedBackAct act) {
        feedBack = act;
    }

    private void send() {
        String feedbackText = feedBack.feedbackEdit.getText().toString();
        if (StringUtil.isBlank(feedbackText)) {
            return;
        }
        AdviceInfo info = new AdviceInfo();
        info.setFt(DateUtil.formatCurrentTime());
        info.setFb(feedbackText);
        // The limit applies to length(), so exactly 200 characters is accepted and 201 is refused;
        // the input is left as typed so it can be shortened.
        if (feedbackText.length() > 200) {
            Toast.makeText(feedBack, "请将意见控制到200字以内", Toast.LENGTH_SHORT).show();
        } else {
            feedBack.addInfoView(info, "user");
            feedBack.progressBar.setVisibility(View.VISIBLE);
            TaskLauncher.submitAdvice(new FeedBackSendCallback(this), AppCache.loadUser(feedBack).getUserId(), feedbackText);
        }
    }

    @Override
    public final void onClick(View v) {
        send();
    }
}
