/*
 * Turns the result of a feedback send into message 0 on success or 1 on failure for
 * FeedBackHandler, which hides the progress bar and shows a toast in both cases.
 */
package cn.renvefen.activity.aboutmeact;

import cn.renvefen.activity.callback.OnInitOverListener;

final class FeedBackSendCallback implements OnInitOverListener {

    final FeedBackSendListener listener;

    FeedBackSendCallback(FeedBackSendListener l) {
        listener = l;
    }

    @Override
    public final void initOverInter(boolean success, String msg) {

        if (success) {
            listener.feedBack.handler.sendEmptyMessage(0);
            return;
        } else {
            listener.feedBack.handler.sendEmptyMessage(1);
            return;
        }

    }

}
