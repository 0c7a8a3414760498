/*
 * Login screen that reads an optional target URL from its launch intent, shows a titled action bar
 * and slides up into view, and marks the app-wide login-shown flag. A successful login notifies
 * the optional listener, returns RESULT_OK, sends a local "login" broadcast, opens the stored URL
 * if there is one, and finishes. A cancelled login returns RESULT_CANCELED instead. Check codes
 * are fetched through a lazily created business object, and showCheckCodeProcess shows the check
 * code row with its image. Both finish and onDestroy clear the login-shown flag.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.mtop.ju.service.CheckCodeBusiness;
import api.mtop.ju.service.LoginBusiness2;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.util.intent.PageUtil;

import java.util.Timer;

public class LoginActivity extends JuActivity {
    /**
     * Intent extra key; onCreate reads its value into mUrl, the page opened after a successful
     * login.
     */
    public static String URL_PREFIX = "next_url";

    /**
     * 登录状态监听器
     *
     */
    public interface LoginStateListener {
        /**
         * 当登录成功时回调
         *
         * @param requestCode 调用登录时的请求码
         */
        void onSuccess(int requestCode);

        /**
         * 当取消登录时回调
         *
         * @param requestCode 调用登录时的请求码
         */
        void onCancel(int requestCode);
    }

    // 删除用户名按钮
    private ImageView iv_username_clear;
    // 删除密码按钮
    private ImageView iv_password_clear;
    private ImageView iv_close;
    // 登录按钮
    private Button bt_login;
    // 忘记密码
    private TextView bt_forgetPass;
    // 注册按钮
    private TextView bt_reg;
    // 用户名输入框
    private EditText et_login_username;
    // 密码输入框
    private EditText et_login_password;
    // 验证码输入框
    private EditText et_checkcode;
    // 验证码显示图片显示框
    ImageView mCheckcodeImage;

    // 用户名输入框布局
    private RelativeLayout mLoginNameLayout;
    // 密码输入框布局
    private RelativeLayout mLoginPasswordLayout;

    /**
     * Check code row, made visible by showCheckCodeProcess.
     */
    private LinearLayout mCheckcodeLayout;

    /**
     * Optional; both onLoginSuccess and onLoginCanceled check it for null and pass it
     * mRequestCode.
     */
    private LoginStateListener mLoginStateListener;

    private int mRequestCode;

    private CheckCodeBusiness mCheckCodeBusiness;
    private LoginBusiness2 loginBusiness;

    /**
     * dialog 的title
     */
    private final static String DIALOG_LOGIN_TITLE = "登录对话框";
    private String mCheckCode = "";
    /**
     * Starts empty and holds the server's check code id once showCheckCodeProcess runs.
     */
    private String mCheckCodeId = "";

    ProgressBar mCheckCodeProgress;
    /**
     * 登录Activity的context 对象
     */
    JuActivity mContext;
    private View mView;

    /**
     * Built on first use and then reused; it is given mContext, which is only set in onCreate, so
     * call it after onCreate.
     */
    private LoginBusiness2 getLoginBusiness() {
        if (loginBusiness == null) {
            loginBusiness = new LoginBusiness2(mContext,null);
        }
        return loginBusiness;
    }

    private CheckCodeBusiness getCheckCodeBusiness() {
        if (mCheckCodeBusiness == null) {
            mCheckCodeBusiness = new CheckCodeBusiness(mContext, null);
        }
        return mCheckCodeBusiness;
    }

    /**
     * Stays null when the extra is absent, and then onLoginSuccess opens no page.
     */
    private String mUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra(URL_PREFIX);
        }
        // Must be set before the business getters or closeSoftInput use mContext.
        mContext = this;
        // 无标题栏
        hideActionBar();
        getJuActionBar().setJuActionBarMode(JuActionBar.JuActionBarMode.MODE_LEFT_TEXT_RIGHT);
        getJuActionBar().setCenterText("登录");
        getJuActionBar().setContentBackgroundColor(getResources().getColor(R.color.jhs_bodyGreyLight));

        initViews();

        // Slide-up entry animation; finish plays the matching slide-down exit.
        overridePendingTransition(R.anim.jhs_push_up_in, R.anim.jhs_no_anim);

        JuApp.setLoginActivityShowed();
    }

    private void initViews(){
    }

    /**
     * 开启一个定时器，在0.6秒后自动打开输入法
     */
    private void showSoftInput() {
        // The 600 ms delay is in milliseconds, and the task runs on the Timer's own background
        // thread, not the UI thread.
        new Timer().schedule(new ToggleSoftInputTask(this), 600);
    }

    private void requestCheckCode() {
        // The server's reply goes to a CheckCodeNetListener that holds this activity.
        getCheckCodeBusiness().getCheckCode(new CheckCodeNetListener(LoginActivity.this));
    }

    /**
     * 收起输入法
     *
     */
    private void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the username field's window token, so the keyboard is hidden for this whole window.
        imm.hideSoftInputFromWindow(et_login_username.getWindowToken(), 0);
    }

    /**
     * 执行登录按钮操作
     */
    private void onLoginClicked() {

    }

    /**
     * 显示验证码图片
     *
     * @param checkCodeId  服务器返回的验证码id
     * @param checkCodeUrl 验证码图片地址
     */
    void showCheckCodeProcess(String checkCodeId, String checkCodeUrl) {
        mCheckcodeLayout.setVisibility(View.VISIBLE);
        getImageLoader(true).setImageDrawable(checkCodeUrl,mCheckcodeImage);
        // Stored after the image load starts, replacing any earlier id.
        mCheckCodeId = checkCodeId;
    }

    /**
     * 执行登录成功后操作
     */
    private void onLoginSuccess() {
        // Order: listener, result code, broadcast, optional navigation, then finish, which plays
        // the exit animation and clears the flag.
        if (mLoginStateListener != null) {
            mLoginStateListener.onSuccess(mRequestCode);
        }
        setResult(RESULT_OK);
        // Any receivers registered for the "login" action through LocalBroadcastManager get this
        // in-process broadcast.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("login"));
        if (mUrl != null) {
            PageUtil.startByUrl(this, mUrl);
        }
        finish();
    }

    private void onLoginCanceled() {
        if (mLoginStateListener != null) {
            mLoginStateListener.onCancel(mRequestCode);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Result code 1 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a
        // back press apart; it must be set before super finishes the activity.
        setResult(1);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the slide-down exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.jhs_no_anim, R.anim.jhs_push_down_out);
        JuApp.setLoginActivityNotShowed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cleared here because the activity can be destroyed without going through finish.
        JuApp.setLoginActivityNotShowed();
    }



}
