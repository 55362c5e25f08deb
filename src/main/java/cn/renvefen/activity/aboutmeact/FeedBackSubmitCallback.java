/*
 * Posts msgFeedbackLoaded when the feedback history load succeeds, so FeedBackHandler draws it; a
 * failed load posts nothing and leaves the screen as it was.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class FeedBackSubmitCallback implements OnInitOverListener {
    final FeedBackAct feedBack;

    FeedBackSubmitCallback(FeedBackAct act) {
        feedBack = act;
    }

    @Override
    public final void initOverInter(boolean success, String msg) {

        if (success) {
            feedBack.handler.sendEmptyMessage(feedBack.msgFeedbackLoaded);
            return;
        }
    }

}
