/*
 * Login PopupWindow shown inside a JuActivity that reports its outcome through LoginStateListener,
 * using the request code given at construction. On success it notifies the listener, dismisses
 * itself, sends a local "login" broadcast and records a tracking click with action "login_success"
 * and the dialog title. On cancel it notifies the listener, dismisses itself and records the
 * action "login_failed". The LoginBusiness is created only when first requested.
 */
package com.taobao.ju.android.compat.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.mtop.ju.business.LoginBusiness;

import com.taobao.ju.android.compat.activity.JuActivity;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.Timer;

/**
 * 登陆弹窗
 */
public class LoginPopupWindow extends PopupWindow {

    private static final String DIALOG_LOGIN_TITLE = "登录对话框";
    private View mView;
    private Button bt_login;
    private EditText et_login_password, et_login_username, et_checkcode;
    private LinearLayout mCheckcodeLayout;
    private ImageView mCheckcodeImage;
    private ImageView iv_password_clear;
    private ImageView iv_close;
    private ImageView iv_username_clear;
    private RelativeLayout mLoginNameLayout, mLoginPasswordLayout;
    private String mCheckCode = "";
    private String mCheckCodeId = "";

    JuActivity mContext;
    private LoginBusiness loginBusiness;
    private TextView bt_forgetPass, bt_reg;
    private LoginStateListener mLoginStateListener;
    private int mRequestCode;

    /**
     * Created on first use with the activity as context, then reused.
     */
    private LoginBusiness getLoginBusiness() {
        if (null == loginBusiness) {
            loginBusiness = new LoginBusiness(mContext, null);
        }
        return loginBusiness;
    }

    public LoginPopupWindow(JuActivity context, LoginStateListener listener, int requestCode) {

        super(context);
        mContext = context;
        mLoginStateListener = listener;
        mRequestCode = requestCode;
        // Makes the window resize when the soft keyboard appears, so its fields stay on screen.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initViews();
    }

    private void initViews() {
    }

    private void showSoftInput() {
        // The task is run once by a new Timer after 600 ms on that Timer's own thread, not on the
        // UI thread.
        new Timer().schedule(new SoftInputTask(this), 600);
    }

    private void closePopup() {
        this.dismiss();
    }

    private void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The username field's window token identifies the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(et_login_username.getWindowToken(), 0);
    }

    /**
     * 登录成功时进行操作
     */
    private void onLoginSuccess() {
        if (mLoginStateListener != null) {
            mLoginStateListener.onSuccess(mRequestCode);
        }
        closePopup();
        // 发送登录成功广播
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("login"));

        /* 登陆窗口点击登陆 */
        UTExtSender.click(bt_login, JParamBuilder.make(UTCtrlParam.DIALOG).add(ParamType.PARAM_ACTION.getName(), "login_success")
                .add(ParamType.PARAM_TITLE.getName(), DIALOG_LOGIN_TITLE));
    }

    /**
     * 取消登录时进行操作
     */
    private void onLoginCanceled() {
        if (mLoginStateListener != null) {
            mLoginStateListener.onCancel(mRequestCode);
        }
        closePopup();
        /* 登陆窗口取消登陆 */
        UTExtSender.click(bt_login, JParamBuilder.make(UTCtrlParam.DIALOG).add(ParamType.PARAM_ACTION.getName(), "login_failed")
                .add(ParamType.PARAM_TITLE.getName(), DIALOG_LOGIN_TITLE));
    }

    /**
     * Both callbacks receive the request code passed to the constructor, so a caller with several
     * login prompts can tell which one finished.
     */
    public interface LoginStateListener {

        void onSuccess(int requestCode);

        void onCancel(int requestCode);
    }
}
