/*
 * Edits the cached user's nickname, qq and signature. initView fills the fields from the user that
 * initData loads. saveClick asks canPost to read and check the inputs, which leaves them in the
 * nickname, qq, sign and userId fields. It then sends them through TaskLauncher.editPersonalData
 * with the progress bar shown. The phone number is shown but not sent.
 */
package cn.renvefen.activity.aboutmeact;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;
import cn.renvefen.activity.bean.UserBean;
import cn.renvefen.activity.util.StringUtil;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SelfEditAct extends BaseActivity {

    @ViewInject(R.id.self_edit_phonenum_et)
    EditText phoneEt;

    @ViewInject(R.id.self_edit_nickname_et)
    EditText nicknameEt;

    @ViewInject(R.id.self_edit_qq_et)
    EditText qqEt;

    @ViewInject(R.id.self_edit_sign_et)
    EditText signEt;

    @ViewInject(R.id.selfedit_progress)
    ProgressBar progressBar;

    Handler handler = new SelfEditSaveHandler(this);

    UserBean user;

    /** 编辑的昵称 */
    String nickname;

    /** 编辑的qq */
    String qq;

    /** 编辑的签名 */
    String sign;

    /** 用户编号 */
    String userId;

    /** 判断是否可以发送网络请求 */
    public boolean canPost() {
        boolean result = false;
        qq = qqEt.getText().toString();
        nickname = nicknameEt.getText().toString();
        sign = signEt.getText().toString();
        // The user id is reloaded from the cache on each save rather than taken from the user
        // field.
        userId = AppCache.loadUser(this).getUserId();
        if (StringUtil.isBlank(userId)) {
            Toast.makeText(this, "账号异常", Toast.LENGTH_SHORT).show();
        } else {
            // Blank inputs are sent as empty strings.
            if (StringUtil.isBlank(qq)) {
                qq = "";
            }
            if (StringUtil.isBlank(nickname)) {
                nickname = "";
            }
            if (StringUtil.isBlank(sign)) {
                sign = "";
            }
            // length() counts UTF-16 chars. A 21-char nickname shows the toast and returns false,
            // and only the first failing limit is reported.
            if (nickname.length() > 20) {
                Toast.makeText(this, "昵称限制到20字以内", Toast.LENGTH_SHORT).show();
            } else if (sign.length() > 200) {
                Toast.makeText(this, "签名限制到200字以内", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void initData() {
        super.initData();
        user = AppCache.loadUser(this);
    }

    @Override
    public void initView() {
        super.initView();
        phoneEt.setText(AppCache.loadUser(this).getPhoneNo());
        phoneEt.setClickable(false);
        // Null values are skipped, so those fields keep whatever text the layout gives them.
        if (user.getName() != null) {
            nicknameEt.setText(user.getName());
        }
        if (user.getQq() != null) {
            qqEt.setText(user.getQq());
        }
        if (user.getSign() != null) {
            signEt.setText(user.getSign());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfeditact);
        ViewUtils.inject(this);
        initData();
        initView();
    }

    /**
     * 保存按钮
     * 
     * @param v
     */
    public void saveClick(View v) {
        // canPost must run first, because it fills userId, nickname, qq and sign, which the
        // request sends.
        if (canPost()) {
            progressBar.setVisibility(View.VISIBLE);
            TaskLauncher.editPersonalData(new SelfEditResultCallback(this), userId, nickname, qq, sign);
        }
    }

}
