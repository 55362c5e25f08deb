/*
 * Builds a chat-style feedback thread in contentLayout: initData appends two fixed greeting rows,
 * then starts a fetch of the user's replies through TaskLauncher with FeedBackSubmitCallback, and
 * the send button gets FeedBackSendListener. Each add method inflates one row and appends it, so
 * rows appear in the order the methods run. addInfoView picks its layout by sender,
 * addReplyInfoView always uses the layout_advice_me row and addUserInfoView the layout_advice row.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.AdviceInfo;
import cn.renvefen.activity.bean.BaseFeedBack;
import cn.renvefen.activity.bean.ReplyInfo;
import cn.renvefen.activity.util.DateUtil;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class FeedBackAct extends BaseActivity {

    BaseFeedBack feedbackHistory;
    @ViewInject(R.id.feedback_et)
    EditText feedbackEdit;
    @ViewInject(R.id.feedback_submit_btn)
    Button submitButton;
    @ViewInject(R.id.feedback_content_layout)
    LinearLayout contentLayout;
    @ViewInject(R.id.feedback_progress)
    ProgressBar progressBar;
    Handler handler;
    int msgFeedbackLoaded;

    public FeedBackAct()
    {
        // msgFeedbackLoaded is 10.
        msgFeedbackLoaded = 10;
        handler = new FeedBackHandler(this);
    }

    public void addInfoView(AdviceInfo adviceinfo, String sender)
    {
        View view;
        TextView textView;
        TextView timeView;
        // sender must be non-null since equals is called on it; only the exact value yypk gets the
        // layout_advice_me row, any other gets layout_advice.
        if (sender.equals("yypk"))
        {
            view = View.inflate(this, R.layout.layout_advice_me, null);
            textView = (TextView)view.findViewById(R.id.tv_advice_me_dec);
            timeView = (TextView)view.findViewById(R.id.tv_advice_me_time);
        } else
        {
            view = View.inflate(this, R.layout.layout_advice, null);
            textView = (TextView)view.findViewById(R.id.tv_dec_k);
            timeView = (TextView)view.findViewById(R.id.tv_date_k);
        }
        // getFb fills the message text and getFt the time.
        textView.setText(adviceinfo.getFb());
        timeView.setText(adviceinfo.getFt());
        contentLayout.addView(view);
    }

    public void addReplyInfoView(ReplyInfo replyinfo)
    {
        View view = View.inflate(this, R.layout.layout_advice_me, null);
        TextView dec = (TextView)view.findViewById(R.id.tv_advice_me_dec);
        TextView time = (TextView)view.findViewById(R.id.tv_advice_me_time);
        // Replies reuse the layout_advice_me row, the same one used for yypk messages.
        dec.setText(replyinfo.getReply());
        time.setText(replyinfo.getRt());
        contentLayout.addView(view);
    }

    public void addUserInfoView(String text, String time)
    {
        View view = View.inflate(this, R.layout.layout_advice, null);
        TextView textView = (TextView)view.findViewById(R.id.tv_dec_k);
        TextView timeView = (TextView)view.findViewById(R.id.tv_date_k);
        textView.setText(text);
        timeView.setText(time);
        contentLayout.addView(view);
    }

    public void initData()
    {
        super.initData();
        AdviceInfo adviceinfo = new AdviceInfo();
        // Both greetings are stamped with the current time when the screen loads, not a stored
        // time.
        adviceinfo.setFt(DateUtil.formatCurrentTime());
        adviceinfo.setFb("您好，欢迎使用一元PKAPP，我是您的专属负责人~");
        addInfoView(adviceinfo, "yypk");
        adviceinfo = new AdviceInfo();
        adviceinfo.setFt(DateUtil.formatCurrentTime());
        adviceinfo.setFb("您在使用过程中遇到任何问题，可随时留言反馈哦！");
        addInfoView(adviceinfo, "yypk");
        // The greetings are appended before the fetch starts, so they are already in contentLayout
        // when any result arrives.
        FeedBackSubmitCallback callback = new FeedBackSubmitCallback(this);
        // loadUser must return a user here, since getUserId is called on its result directly.
        TaskLauncher.fetchFeedbackReplies(callback, AppCache.loadUser(this).getUserId());
    }

    public void initView()
    {
        super.initView();
        submitButton.setOnClickListener(new FeedBackSendListener(this));
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.feedbackact);
        // initData already appends to contentLayout, so injection must come before it.
        ViewUtils.inject(this);
        initData();
        initView();
    }
}
