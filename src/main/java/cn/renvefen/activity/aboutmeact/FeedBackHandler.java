/*
 * Updates the feedback screen from three kinds of message: 0 after a send succeeds, 1 after it
 * fails, and msgFeedbackLoaded after the history loads. A successful send clears the input and
 * adds an automatic reply bubble. A history load draws each stored item, then its replies, in list
 * order.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.AdviceInfo;
import cn.renvefen.activity.bean.ReplyInfo;
import cn.renvefen.activity.util.DateUtil;

import java.util.List;

final class FeedBackHandler extends Handler {
    final FeedBackAct feedBack;

    FeedBackHandler(FeedBackAct act) {
        feedBack = act;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (msg.what == 0) {
            feedBack.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(feedBack, "\u53D1\u9001\u6210\u529F", Toast.LENGTH_SHORT).show();
            feedBack.feedbackEdit.setText("");
            AdviceInfo info = new AdviceInfo();
            info.setFt(DateUtil.formatCurrentTime());
            info.setFb("感谢反馈，我们会尽快给您回复!");
            feedBack.addInfoView(info, "yypk");
        }
        if (msg.what == 1) {
            feedBack.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(feedBack, "fail", Toast.LENGTH_SHORT).show();
        }
        // The two blocks above do not return, so this test alone decides whether the history is
        // drawn.
        if (msg.what != feedBack.msgFeedbackLoaded) {
            return;
        }
        feedBack.feedbackHistory = AppCache.getFeedback();
        // A null history or a null item list draws nothing; a null reply list skips only that
        // item's replies.
        if (feedBack.feedbackHistory == null || feedBack.feedbackHistory.getFbs() == null) {
            return;
        }
        List<AdviceInfo> infoList = feedBack.feedbackHistory.getFbs();
        for (int i = 0; i < infoList.size(); i++) {
            feedBack.addUserInfoView(infoList.get(i).getFb(), infoList.get(i).getFt());
            List<ReplyInfo> replyList = infoList.get(i).getReplys();
            if (replyList != null) {
                for (int j = 0; j < replyList.size(); j++) {
                    feedBack.addReplyInfoView(replyList.get(j));
                }
            }
        }
    }
}
