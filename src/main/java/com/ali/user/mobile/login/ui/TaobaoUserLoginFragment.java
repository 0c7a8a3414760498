/*
 * Configures the shared login screen for Taobao accounts. It reads launch arguments into
 * mLoginParam and mLoginBusiness, decides which entry links are shown, loads the "taobao" login
 * history, and opens the Alipay login screen when the switch link is tapped. After the views are
 * set up, it reports the time elapsed since mRenderStartTime and sends a local broadcast with the
 * action com.ali.user.sdk.login.OPEN.
 */
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.login.dataprovider.TaobaoAppProvider;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.security.ui.R;
import com.googlecode.androidannotations.annotations.EFragment;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

@EFragment(resName = "taobaouser_login_fragment")
public class TaobaoUserLoginFragment extends AliUserLoginFragment {

    // 客户端渲染页面开始时间
    public long mRenderStartTime;

    public TaobaoUserLoginFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initParams();
    }

    /**
     * Called from both onCreate and afterViews, and each call reads the arguments again, so values
     * set in between are overwritten. mLoginBusiness already exists here because onAttach runs
     * before onCreate. registAccount falls back to an empty string when no LoginParam was passed.
     */
    private void initParams() {
        Bundle args = getArguments();
        if (args != null) {
            mLoginParam = (LoginParam) args.get("key_loginParam");
            
            mLoginBusiness.isFromRegist = args.getBoolean("from_register");
            mLoginBusiness.utFromRegist = args.getBoolean("ut_from_register");
            mLoginBusiness.registAccount = mLoginParam==null?"":mLoginParam.loginAccount;
            mRenderStartTime = args.getLong("startTime");
        }

        // A missing startTime reads as 0, so the start is taken as the current time; without
        // arguments, the value from the first call is kept. Example: startTime 1000 with
        // afterViews running at 1350 reports 350 ms.
        if (mRenderStartTime <= 0L) {
            mRenderStartTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void afterViews() {

        initParams();

        // 只有手机淘宝客户端显示注册入口
        boolean isTaobaoClient = "TAOBAO".equals(AppIdDef.currentAppId());
        // Registration is visible only when the current app id is exactly "TAOBAO".
        mRegistNewTV.setVisibility(isTaobaoClient ? View.VISIBLE : View.GONE);

        // 手机淘宝客户端设置降级时隐藏找回密码
        if (DataProviderFactory.getDataProvider() instanceof TaobaoAppProvider
                && ((TaobaoAppProvider) DataProviderFactory.getDataProvider()).isFindPWDDegrade()) {
            mLoginFindPwd.setVisibility(View.GONE);
        }

        super.afterViews();

        // 发UT
        TBS.Ext.commitEvent("Page_Login", 65178, "load",
                Long.valueOf(System.currentTimeMillis() - mRenderStartTime), "", new String[] { "" });

        // 通知依赖登录的广播接收者
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mAttachedActivity
                .getApplicationContext());
        lbm.sendBroadcast(new Intent("com.ali.user.sdk.login.OPEN"));

    }

    @Override
    void readRecentHistory() {
        // Fills loginHistoryList with the "taobao" entries before the inherited logic runs.
        loginHistoryList = mHistoryManager.getHistoryList("taobao");
        super.readRecentHistory();
    }

    @Override
    void setRecentList() {

        super.setRecentList();

        // Reported after the inherited list setup, using whatever account is selected at that
        // point.
        onPage(mCurrentSelectedAccount, "taobao", "login");
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        // 导航栏
        if (v.getId() == R.id.switchLogin) {
            // 切换到支付宝
            AlipayUserLoginFragment_ alipayfragment = new AlipayUserLoginFragment_();
            // 4097: fragment open transition
            mFragmentManager.beginTransaction().add(R.id.loginContainer, alipayfragment)
                    .setTransition(4097).addToBackStack(null)
                    .commitAllowingStateLoss();
            writeLog("taobao");
        }
    }

    @Override
    protected void getLoginParams(LoginParam loginParams) {
        super.getLoginParams(loginParams);
        // String concatenation turns the Editable into a String holding the typed code.
        loginParams.checkCode = "" + mCheckCodeInput.getText();
    }

    @Override
    public LoginType getLoginType() {
        return LoginType.TAOBAO_ACCOUNT;
    }

}
