/*
 * Collects a username and password, prefilling the username from locally stored user data, and
 * runs a LoginTask when both are non-empty. Each field gets a clear icon and a text watcher, and
 * the login and register buttons get their own listeners. When a check code is required,
 * showCheckCodeProcess opens a dialog with the remote check-code image and confirm and cancel
 * listeners. Leaving with the back key returns result 1 to the caller.
 */
package com.taobao.ju.android.ui.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.akita.util.MessageUtil;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.R;
import com.taobao.jusdk.exception.JuLoginCheckCodeException;
import com.taobao.jusdk.model.LocalUser;

/**
 * 登录页面
 */
public class LoginActivity extends JuActivity {
    String mCheckCode = "";
    String mCheckCodeId = "";

    Button bt_login;
    private Button   bt_reg;
    EditText et_login_username;
    EditText et_login_password;
    ImageView iv_username_clear;
    ImageView iv_password_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);

        getJuActionBar().setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
        getJuActionBar().setOnBackClickListener(new LoginActionBarBackListener(this));
        getJuActionBar().setTitle("登录");
        getJuActionBar().setColor(getResources().getColor(R.color.bodyGreyLight));

        et_login_username = (EditText) findViewById(R.id.et_login_username);
        et_login_password = (EditText) findViewById(R.id.et_login_password);
        iv_username_clear = (ImageView) findViewById(R.id.iv_username_clear);
        iv_password_clear = (ImageView) findViewById(R.id.iv_password_clear);
        bt_login = (Button) findViewById(R.id.bt_login);
        bt_reg = (Button) findViewById(R.id.bt_reg);

        iv_username_clear.setOnClickListener(new UsernameClearListener(this));
        iv_password_clear.setOnClickListener(new PasswordClearListener(this));

        et_login_username.addTextChangedListener(new UsernameTextWatcher(this));

        et_login_password.addTextChangedListener(new PasswordTextWatcher(this));

        bt_login.setOnClickListener(new LoginClickListener(this));

        bt_reg.setOnClickListener(new RegisterClickListener(this));

        LocalUser user = LocalUser.loadLocalData(this);
        // Only a saved non-empty username is restored, with its clear icon shown; the password
        // field always starts empty.
        if (!TextUtils.isEmpty(user.username)) {
            et_login_username.setText(user.username);
            iv_username_clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onBackPressed() {
        // Result 1 is not RESULT_OK, so a caller that checks for RESULT_OK, such as
        // JuWebViewFragment, treats this as a cancelled login.
        setResult(1);
        super.onBackPressed();
    }

    /**
     * 登录
     */
    final void onLoginClicked() {
        String username = et_login_username.getText().toString();
        String password = et_login_password.getText().toString();

        // An empty username or password stops here with a toast, before any task is created.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            MessageUtil.showShortToast(this, "用户名密码不能为空哦，亲");
            return;
        }

        // 登录任务
        LoginTask mLoginTask = new LoginTask(this, username, password);
        // The task is held only in a local variable, so this activity keeps no handle to it after
        // firing.
        mLoginTask.fire(this);
    }

    // 显示验证码处理
    final void showCheckCodeProcess(JuLoginCheckCodeException mException) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout ll_login_checkcode = (LinearLayout) View.inflate(LoginActivity.this, R.layout.ll_login_checkcode_dlg, null);
        RemoteImageView riv_checkcode = (RemoteImageView) ll_login_checkcode.findViewById(R.id.riv_checkcode);
        riv_checkcode.setImageUrl(mException.checkCodeUrl);
        riv_checkcode.loadImage();
        builder.setIcon(R.drawable.icon_taobaoaccount);
        builder.setTitle("请输入验证码");

        builder.setView(ll_login_checkcode);

        builder.setPositiveButton("确定", new CheckCodeConfirmListener(this, ll_login_checkcode, mException));

        builder.setNegativeButton("取消", new CheckCodeCancelListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
