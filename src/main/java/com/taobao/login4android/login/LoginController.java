/*
 * Drives user login for the app as a lazily created singleton. It attempts easy login or
 * token-based auto login through mtop calls, turns a successful response into session state in
 * onLoginSuccess, and falls back to the account SDK's login screen when a response is a business
 * failure and SSO login is allowed. Every outcome is reported as a broadcast, limited to this
 * package, whose action is the LoginAction name. The SDK client, the SSO wrapper and the URL
 * service are created on first use by whichever method needs them and are then shared. SDK login
 * results come back through the TaobaoLoginCaller that initAliuserSDK registers, and they also end
 * in onLoginSuccess.
 */
package com.taobao.login4android.login;

import android.accounts.AuthenticatorException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.user.mobile.account.bind.BindParam;
import com.ali.user.mobile.account.bind.OnBindCaller;
import com.ali.user.mobile.app.common.init.LaunchInit;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.DefaultLoginCaller;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.sso.DefaultSsoRemoteRequestParam;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.url.service.UrlFetchService;
import com.ali.user.mobile.url.service.impl.UrlFetchServiceImpl;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.WebViewActivity_;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.infsword.client.IAntiTrojan;
import com.taobao.login4android.Login;
import com.taobao.login4android.biz.LoginDataModel;
import com.taobao.login4android.biz.autologin.AutoLoginBusiness;
import com.taobao.login4android.biz.easylogin.EasyLoginBusiness;
import com.taobao.login4android.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponse;
import com.taobao.login4android.biz.getWapCookies.GetWapLoginCookiesBusiness;
import com.taobao.login4android.biz.loginByKey.LoginByKeyBusiness;
import com.taobao.login4android.biz.logout.LogoutBusiness;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.config.LoginSwitch;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.thread.LoginAsyncTask;
import com.taobao.login4android.thread.LoginTask;
import com.taobao.login4android.thread.LoginThreadHelper;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 登录接入类
 * @ClassName: LoginController
 */
public class LoginController {

    private final static String TAG = "LoginController";
    /**
     * Single shared instance, created on the first getInstance call while the class lock is held.
     */
    private static LoginController controller = null;
    /**
     * Cleared at the start of each logout and set once logoutClean has broadcast, so a single
     * logout call broadcasts NOTIFY_LOGOUT at most once.
     */
    private boolean isNotifyLogout = false;
    /**
     * Flipped by compareAndSet in initAliuserSDK so that the first caller always runs
     * initialisation.
     */
    AtomicBoolean isAliuserSDKInited = new AtomicBoolean(false);
    private AliUserLogin aliuserLogin;
    /**
     * Filled from the autoLogin bundle, replaced in sendBroadcast by a non-empty
     * LoginStatus.browserRefUrl, and attached to every broadcast intent.
     */
    public String browserRefUrl;
    /**
     * Created lazily on the background thread of navToWebViewByScene.
     */
    UrlFetchService mUrlFetchService;
    /**
     * Created lazily in four methods, and each creation registers a new SsoStateListener, so SSO
     * events reach this controller once the wrapper exists.
     */
    private SsoLoginWrapper mSsoLogin;

    private LoginController() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 获取LoginContoller类
     * @return
     */
    public synchronized static LoginController getInstance() {
        // The method is synchronized, so two threads calling at once cannot each build their own
        // instance.
        if (controller == null) {
            controller = new LoginController();
        }
        return controller;
    }

    /**
     * 处理mtop请求独到的响应
     * @param mtopResponse 响应
     * @param clazz 响应实体
     * @param trySSoLogin 是否尝试sso登录
     */
    private void processMtopResponse(MtopResponse mtopResponse, Class<?> clazz, boolean trySSoLogin) {
        // Success path: the response is converted to clazz, and the public field "model" is read
        // by reflection, so any response class that exposes a LoginDataModel there can be handled.
        if (mtopResponse != null && mtopResponse.isApiSuccess()) {
            Object data = MtopConvert.mtopResponseToOutputDO(mtopResponse, clazz).getData();

            try {
                // A null data object or a class without a public model field throws here; the
                // catch then treats the success as a failure and falls back to userLogin.
                Field modelField = data.getClass().getField("model");
                LoginDataModel loginDataModel = (LoginDataModel)modelField.get(data);
                onLoginSuccess(loginDataModel.sid, loginDataModel.ecode, loginDataModel.nick, loginDataModel.userId,
                    loginDataModel.headPicLink, loginDataModel.autoLoginToken, loginDataModel.ssoToken,
                    loginDataModel.cookies, loginDataModel.extendAttribute, loginDataModel.expires,
                    loginDataModel.logintime);
                sendBroadcast(LoginAction.NOTIFY_LOGIN_SUCCESS);
            } catch (Exception e) {
                e.printStackTrace();
                userLogin(trySSoLogin);
            }

        } else {
            // Transport and platform errors (network, bad sign, system, expired request, 41X,
            // locked API, SDK error) fail at once with no UI fallback. Any other failure, such as
            // a rejected token, goes to userLogin, which opens the SDK login only when trySSoLogin
            // is true.
            if (mtopResponse == null || mtopResponse.isNetworkError() || mtopResponse.isIllegelSign() || mtopResponse.isSystemError()
                || mtopResponse.isExpiredRequest() || mtopResponse.is41XResult()
                || mtopResponse.isApiLockedResult() || mtopResponse.isMtopSdkError()) {
                sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
            } else {
                userLogin(trySSoLogin);
            }
        }
    }

    /**
     * 自动登录
     * @param trySsoLogin
     * @param bundle
     */
    @SuppressLint("NewApi")
    public void autoLogin(final boolean trySsoLogin, final Bundle bundle) {
        // With no bundle, the code skips straight to the token check below.
        if (bundle != null) {
            boolean isEasyLogin = bundle.getBoolean("easylogin", false);
            LoginTLogAdapter.d(TAG, "isEasyLogin: " + isEasyLogin);
            // Easy login needs a non-empty username and always returns after reporting, so the
            // token path below is never tried for it.
            if (isEasyLogin) {

                String username = bundle.getString("username", "");

                LoginTLogAdapter.d(TAG, "easylogin username: " + username);
                if (!TextUtils.isEmpty(username)) {
                    MtopResponse response = new EasyLoginBusiness().easyLogin(username, trySsoLogin);
                    processMtopResponse(response, ComTaobaoMtopLoginMockLoginResponse.class, trySsoLogin);
                    return;
                } else {
                    // 发送一条登录错误的广播
                    sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
                    return;
                }
            } else {
                // Defaults to true, so the SSO confirmation page is shown unless the caller turns
                // it off explicitly.
                boolean sso_confirm_needui = bundle.getBoolean("sso_confirm_needui", true);
                DataProviderFactory.getDataProvider().setNeedSsoLoginPage(sso_confirm_needui);

                browserRefUrl = bundle.getString("browserRefUrl");
                LoginTLogAdapter.d(TAG, "autologin with bundle. browserRefUrl = " + browserRefUrl);

                String api_referer = bundle.getString("apiReferer");
                // The redirect URL is appended to the referer trace; for example apiReferer "home"
                // and browserRefUrl "u" record "home, redirectUrl:u".
                if (!TextUtils.isEmpty(browserRefUrl)) {
                    api_referer = api_referer + ", " + "redirectUrl:" + browserRefUrl;
                }
                Login.session.appendEventTrace(api_referer);

                boolean refreshCookies = bundle.getBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST");
                // The second argument is always true here. If the server returns any cookies, they
                // are injected and success is reported without a token login.
                if (refreshCookies(refreshCookies, true)) {
                    sendBroadcast(LoginAction.NOTIFY_LOGIN_SUCCESS);
                    return;
                }
            }
        }

        String token = Login.getLoginToken();
        // With no stored auto-login token there is nothing to send, so the flow goes directly to
        // userLogin.
        if (TextUtils.isEmpty(token)) {
            Login.session.appendEventTrace(", autoLoginToken=null trySdkLogin");
            userLogin(trySsoLogin);
        } else {
            // 在子线程里调用
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        Properties properties = new Properties();
                        properties.put("action", "autologin");
                        TBS.Ext.commitEvent("IAntiTrojan", properties);
                        String userId = Login.getNick();
                        IAntiTrojan antiJanTrojanWebServiceInterface = IAntiTrojan.Stub
                            .createInstance();
                        antiJanTrojanWebServiceInterface.init(
                            DataProviderFactory.getApplicationContext(), userId, AppIdDef.currentAppId());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.start();

            try {
                // The session event trace is sent as the referer of the auto-login API.
                String apiReferer = generateApiReferer();// 自动登陆的时候 需要添加session中的event信息作为自动登陆api的referer字段
                AutoLoginBusiness businessModel = new AutoLoginBusiness();
                // The token is read again from Login rather than reusing the local copy checked
                // above.
                MtopResponse response = businessModel.autoLogin(Login.getLoginToken(), Login.getUserId(), trySsoLogin,
                    apiReferer);
                processMtopResponse(response, ComTaobaoMtopLoginMockLoginResponse.class, trySsoLogin);
            } catch (Exception e) {
                Login.session.appendEventTrace(", autoLoginFailed. Exception=" + e.getMessage());
                userLogin(trySsoLogin);
            }
        }

    }

    /**
     * 返回session的EventTrace
     * @return
     */
    public String generateApiReferer() {
        // Returns the session's event trace, "SESSION_INVALID" when the trace is empty, or a fixed
        // parse-error text when reading the trace throws.
        String apiReferer = "";
        try {
            apiReferer = Login.session.getEventTrace();
            if (TextUtils.isEmpty(apiReferer)) {
                apiReferer = "SESSION_INVALID";
            }
        } catch (Exception e) {
            e.printStackTrace();
            apiReferer = "No Event Trace. parseError.";
        }
        return apiReferer;
    }

    /**
     * 使用sso登录
     * @param trySsoLogin
     */
    public void userLogin(boolean trySsoLogin) {
        // The SDK login opens UI, so it is posted to the UI thread. Without SSO permission the
        // caller gets a failure broadcast instead.
        if (trySsoLogin) {
            LoginTLogAdapter.d(TAG, "try sdkLogin");
            LoginThreadHelper.runOnUIThread(new LoginTask() {
                @Override
                public void excuteTask() {
                    sdkLogin(DataProviderFactory.getApplicationContext());
                }
            });
        } else {
            sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
        }
    }

    /**
     * 刷新cookie
     * @param needRefresh
     * @param apiRefreshCookies
     * @return
     */
    public boolean refreshCookies(boolean needRefresh, boolean apiRefreshCookies) {
        // Returns true only when needRefresh is set and the server sends back a non-empty cookie
        // array that is then injected into the session. An exception or an empty result gives
        // false.
        boolean refreshSuccess = false;
        if (needRefresh) {
            try {
                String apiReferer = generateApiReferer();
                GetWapLoginCookiesBusiness getWapLoginCookiesBusiness = new GetWapLoginCookiesBusiness();
                String[] list = getWapLoginCookiesBusiness.getWapCookies(apiReferer, apiRefreshCookies);
                if (list != null && list.length > 0) {
                    Login.session.injectCookie(list, null);
                    refreshSuccess = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return refreshSuccess;
    }

    /**
     * 调用mtop登录的回调方法
     * @param sid
     * @param ecode
     * @param nick
     * @param userid
     * @param headPicLink
     * @param autoLoginToken
     * @param ssoToken
     * @param cookies
     * @param ssoDomainList
     * @param expires
     * @param loginTime
     */
    @SuppressLint("CommitPrefEdits")
    void onLoginSuccess(String sid, String ecode, String nick, String userid, String headPicLink,
                        String autoLoginToken, String ssoToken, String[] cookies, Map<String, Object> ssoDomainList,
                        long expires, long loginTime) {
        //taobaosdk更新nick
        TBS.updateUserAccount(nick, userid);
        //通知风控用户已登录
        DeviceSecuritySDK.getInstance(DataProviderFactory.getApplicationContext()).sendLoginResult(nick);
        // The security guard and its data collection component may each be null, and the nick is
        // passed on only when both exist.
        SecurityGuardManager securityGuardManager = SecurityGuardManager
            .getInstance(DataProviderFactory.getApplicationContext());
        if (securityGuardManager != null) {
            IDataCollectionComponent dataCollectionComponent = securityGuardManager
                .getDataCollectionComp();
            if (dataCollectionComponent != null) {
                dataCollectionComponent.setNick(nick);
            }
        }

        // extendAttribute may carry an "ssoDomainList" entry, which is read as a fastjson
        // JSONArray of strings. If the cast or conversion fails, domainList stays null and the
        // login continues.
        String[] domainList = null;
        try {
            if (ssoDomainList != null && ssoDomainList.get("ssoDomainList") != null) {
                JSONArray jsonArray = (JSONArray)ssoDomainList.get("ssoDomainList");
                domainList = jsonArray.toArray(new String[0]);
            }
            LoginTLogAdapter.d(TAG, "domainList: " + (domainList == null ? "" : domainList.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The expiry is corrected for the gap between server login time and device time before the
        // session stores it.
        Login.session.onLoginSuccess(sid, ecode, nick, userid, headPicLink, autoLoginToken, ssoToken, cookies,
            domainList, adjustSessionExpireTime(expires, loginTime), loginTime);

        // 共享sso token
        syncShareSsoToken(ssoToken, nick, headPicLink);
        // 更新mtopsdk的session
        Mtop mtop = Mtop.instance(DataProviderFactory.getApplicationContext());
        // Registering the sid, ecode and user id with mtopsdk lets later mtop requests carry the
        // new session.
        mtop.registerSessionInfo(sid, ecode, userid);
        LoginTLogAdapter.d(TAG, "registeSessionInfo to mtopsdk:(userId:" + userid + ").");
        // Recording now as the last cookie refresh marks the fresh login as current; logout and
        // failed logins reset this to 0.
        LoginStatus.setLastRefreshCookieTime(System.currentTimeMillis());

        if (mSsoLogin == null) {
            mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(),
                new DefaultSsoRemoteRequestParam());
            mSsoLogin.regSsoStateListener(new SsoStateListener());
        }

    }

    /**
     * 矫正session的过期时间
     * @param expires
     * @param loginTime
     * @return
     */
    public long adjustSessionExpireTime(long expires, long loginTime) {
        // 修复session expires时间
        long currentTime = System.currentTimeMillis() / 1000;
        // Times are in seconds. When the device clock is past the server's loginTime, the gap is
        // added to expires; for example, loginTime 1000, now 1060 and expires 8200 gives 8260. A
        // non-positive expires becomes now plus 86400 (one day). When the device clock is not
        // ahead, expires is returned unchanged.
        if (currentTime > loginTime) {
            if (expires > 0) {
                expires = expires + (currentTime - loginTime);
            } else {
                expires = currentTime + 24 * 60 * 60;
            }
        }

        return expires;
    }

    /**
     * 通过key登录
     * @param loginKey
     * @param keyType
     */
    public void loginByKey(String loginKey, int keyType) {
        // SSO fallback is always off here, so a failed key login only broadcasts failure.
        LoginByKeyBusiness loginByKeyModel = new LoginByKeyBusiness();
        MtopResponse response = loginByKeyModel.loginByKey(loginKey, keyType);
        processMtopResponse(response, ComTaobaoMtopLoginMockLoginResponse.class, false);
    }

    public void bindAlipay(String bizScene, String singnData) {
        // The switch defaults to "true". When it is off, the bind is refused at once with
        // BIND_ALIPAY_FAILED.
        final boolean isSwitchOn = LoginSwitch.getSwitch("bind_alipay_switch", "true");
        if (isSwitchOn) {
            try {
                if (aliuserLogin == null) {
                    aliuserLogin = new AliUserLogin();
                    LoginTLogAdapter.d(TAG, "new AliUserLogin");
                }
                BindParam bindParam = new BindParam();
                bindParam.bizSence = bizScene;
                bindParam.signData = singnData;
                LoginTLogAdapter.d(TAG, "bind alipay. bizSence=" + bizScene + ", signData=" + singnData);

                // The bind result arrives through the caller below as a success or failure
                // broadcast. An exception thrown while starting the bind is only logged, with no
                // broadcast.
                aliuserLogin.bind(DataProviderFactory.getApplicationContext(),
                    bindParam,
                    new OnBindCaller() {

                        @Override
                        public void onBindSuccess(Bundle arg0) {
                            sendBroadcast(LoginAction.BIND_ALIPAY_SUCCESS);
                        }

                        @Override
                        public void onBindError(Bundle arg0) {
                            sendBroadcast(LoginAction.BIND_ALIPAY_FAILED);
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
                LoginTLogAdapter.d(TAG, "bind alipay failed");
            }
        } else {
            sendBroadcast(LoginAction.BIND_ALIPAY_FAILED);
            return;
        }
    }

    /**
     * sso登录
     * @param context
     */
    public void sdkLogin(Context context) {
        // Without an application context neither the SSO wrapper nor the SDK can be built, so the
        // method fails immediately.
        if (DataProviderFactory.getApplicationContext() != null) {
            if (mSsoLogin == null) {
                mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(),
                    new DefaultSsoRemoteRequestParam());
                mSsoLogin.regSsoStateListener(new SsoStateListener());
            }
            try {
                // Session-only cookies are cleared before the SDK login UI starts, so the old
                // session does not carry over into the new login.
                Login.session.clearSessionOnlyCookie();
                LoginTLogAdapter.d(TAG, "start sdk login");
                if (aliuserLogin == null) {
                    aliuserLogin = new AliUserLogin();
                    LoginTLogAdapter.i(TAG, "new AliUserLogin");
                }
                // Failure here is reported as NOTIFY_LOGIN_FAILED. Success only means the login UI
                // started; the result arrives later through TaobaoLoginCaller.
                aliuserLogin.setupLogn(context);
                LoginTLogAdapter.i(TAG, "aliuserLogin.setupLogn");
            } catch (Exception e) {
                e.printStackTrace();
                sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
                LoginTLogAdapter.d(TAG, "login failed: Exception:" + e.getMessage());
            }
        } else {
            sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
            LoginTLogAdapter.d(TAG, "DataProviderFactory.getApplicationContext() is null");
        }
    }

    // 拉起登陆页面
    public void openLoginPage(Context context) {
        // Creates the SDK client on demand. A failure to open the page is reported as a login
        // failure.
        try {
            LoginTLogAdapter.d(TAG, "start sdk register");
            if (aliuserLogin == null) {
                aliuserLogin = new AliUserLogin();
                LoginTLogAdapter.i(TAG, "new AliUserLogin");
            }
            aliuserLogin.openLoginPage(context);
            LoginTLogAdapter.i(TAG, "aliuserLogin.openRegisterPage");
        } catch (Exception e) {
            e.printStackTrace();
            sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
            LoginTLogAdapter.d(TAG, "open register page failed: Exception:" + e.getMessage());
        }
    }

    // 拉起注册页面
    public void openRegisterPage(Context context) {
        // Unlike openLoginPage, a failure here is only logged and no broadcast is sent.
        try {
            LoginTLogAdapter.d(TAG, "start sdk register");
            if (aliuserLogin == null) {
                aliuserLogin = new AliUserLogin();
                LoginTLogAdapter.i(TAG, "new AliUserLogin");
            }
            aliuserLogin.openRegisterPage(context, null);
            LoginTLogAdapter.i(TAG, "aliuserLogin.openRegisterPage");
        } catch (Exception e) {
            e.printStackTrace();
            LoginTLogAdapter.d(TAG, "open register page failed: Exception:" + e.getMessage());
        }
    }

    // 发送登录相关广播
    public void sendBroadcast(LoginAction action) {
        // Broadcasts without asking receivers to show a toast.
        sendBroadcast(action, false);
    }

    public void sendBroadcast(LoginAction action, boolean showToast) {
        if (action != null) {
            // A successful login ends the current event trace. When called on the main thread, the
            // removal runs in a LoginAsyncTask; otherwise it runs inline.
            if (LoginAction.NOTIFY_LOGIN_SUCCESS == action) {
                // 清理登录后所有登录状态信息
                if (LoginThreadHelper.isMainThread()) {
                    new LoginAsyncTask<Void, Void, Void>() {

                        @Override
                        public Void excuteTask(Void... params) {
                            Login.session.removeEventTrace();
                            return null;
                        }

                    }.execute();
                } else {
                    Login.session.removeEventTrace();
                }
            }

            // The action string is the enum constant's name, and setPackage keeps the broadcast
            // inside this app's package.
            Intent intent = new Intent();
            intent.setAction(action.name());
            intent.setPackage(DataProviderFactory.getApplicationContext().getPackageName());
            intent.putExtra("showToast", showToast);
            // A non-empty global LoginStatus.browserRefUrl overrides the value from autoLogin, and
            // the field keeps that new value for later broadcasts.
            if (!TextUtils.isEmpty(LoginStatus.browserRefUrl)) {
                browserRefUrl = LoginStatus.browserRefUrl;
            }
            intent.putExtra("browserRefUrl", browserRefUrl);
            DataProviderFactory.getApplicationContext().sendBroadcast(intent);
            LoginTLogAdapter.d(TAG, "sendBroadcast:" + action);
        }
    }

    /**
     * 共享sso Token信息
     * @param sso_token
     * @param nick
     * @param icon
     */
    public void syncShareSsoToken(String sso_token, String nick, String icon) {
        // The token is stored in the session first, so the session holds it even if sharing below
        // throws.
        Login.session.setSsoToken(sso_token);

        try {
            if (mSsoLogin == null) {
                mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(),
                    new DefaultSsoRemoteRequestParam());
                mSsoLogin.regSsoStateListener(new SsoStateListener());
            }
            LoginTLogAdapter.d(TAG, "start shareSsoToken. username=" + nick);
            // Only the two SSO exceptions are caught, and each is logged to TBS with the current
            // time. Any other exception propagates to the caller.
            mSsoLogin.shareSsoToken(sso_token, nick, icon, mSsoLogin.taobaoAccountType());
        } catch (SsoManager.UnauthorizedAccessException e) {
            TBS.Ext.commitEvent("SSO UnauthorizedAccessException", 21007, e.getMessage(), new Date(System
                .currentTimeMillis()).toString());
            e.printStackTrace();
        } catch (AuthenticatorException e) {
            TBS.Ext.commitEvent("SSO AuthenticatorException", 21007, e.getMessage(), new Date(System
                .currentTimeMillis()).toString());
            e.printStackTrace();
        }
    }

    /**
     * 发送退出广播
     */
    public void logout() {
        // The server-side logout runs first; the SSO logout then signs out the other apps that
        // share this account.
        LogoutBusiness businessModel = new LogoutBusiness();
        businessModel.logout();

        try {
            if (mSsoLogin == null) {
                mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(),
                    new DefaultSsoRemoteRequestParam());
                mSsoLogin.regSsoStateListener(new SsoStateListener());
            }

            // 本地缓存清理后，sso logout,退出所有使用sso的app的登录态
            isNotifyLogout = false;
            boolean isSsoLogoutSuccess = false;

            LoginTLogAdapter.d(TAG, "start ssologout: isSsoLogoutSuccess=" + isSsoLogoutSuccess);

            // The finally block runs logoutClean even when the SSO logout throws. Only the three
            // checked exceptions are swallowed; a runtime exception still propagates after the
            // cleanup.
            mSsoLogin.logout(Login.getNick(), mSsoLogin.taobaoAccountType());
        } catch (SsoManager.UnauthorizedAccessException e) {
            e.printStackTrace();
        } catch (AuthenticatorException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            logoutClean();
        }

    }

    /**
     * 清空登录信息
     */
    public void clearLoginInfo() {
        // Clears the SSO token, the auto-login data and the session data, which together hold all
        // local login state.
        LoginTLogAdapter.d(TAG, "clearLoginInfo");
        Login.session.setSsoToken(null);
        Login.session.clearAutoLoginInfo();
        Login.session.clearSessionInfo();
    }

    /**
     * 清空登录帐号
     */
    public void clearHistoryNames() {
        // Deletes every stored login history entry.
        LoginHistoryOperater historyOperater = new LoginHistoryOperater();
        historyOperater.deleteAllLoginHistory();
    }

    /**
     * Synchronized and guarded by isNotifyLogout, so concurrent or repeated calls clear the state
     * and broadcast only once until logout resets the flag.
     */
    private synchronized void logoutClean() {
        if (!isNotifyLogout) {
            // 清理本地登录态
            clearLoginInfo();
            Login.session.appendEventTrace(", EVENT:USER_LOGOUT");
            // 强制更新sid
            LoginStatus.setLastRefreshCookieTime(0);
            sendBroadcast(LoginAction.NOTIFY_LOGOUT);
            LoginTLogAdapter.d(TAG, "logout finish");
            isNotifyLogout = true;
        }

    }

    public void navToWebViewByScene(final Context context, final String scene) {
        // The URL fetch runs in doInBackground, and the result is handled on the main thread in
        // onPostExecute.
        new AsyncTask<Void, Void, H5UrlRes>() {
            @Override
            protected H5UrlRes doInBackground(Void... params) {
                if (mUrlFetchService == null) {
                    mUrlFetchService = new UrlFetchServiceImpl();
                }
                H5UrlRes res = null;
                try {
                    // An RpcException is passed to the SDK's handler, and res stays null.
                    res = mUrlFetchService.foundH5urls(scene,
                        RDSWraper.getRdsData(DataProviderFactory.getApplicationContext()));
                } catch (RpcException e) {
                    SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
                }
                sendBroadcast(LoginAction.NAV_GETURL_SUCCESS);
                return res;
            }

            @Override
            protected void onPostExecute(H5UrlRes res) {
                // A null result, from a failed fetch, shows nothing.
                if (res != null) {
                    try {
                        Context ctx = context;
                        // A null context falls back to the application context.
                        if (ctx == null) {
                            ctx = DataProviderFactory.getApplicationContext();
                        }
                        // A web view opens when a URL is present or the status is 1000; otherwise
                        // the server's memo is shown as a toast.
                        if (res.h5Url != null || res.resultStatus == 1000) {
                            Intent intent = new Intent(ctx, WebViewActivity_.class);
                            // Starting an activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (!(ctx instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.putExtra("UrlKey", res.h5Url);
                            ctx.startActivity(intent);
                        } else {
                            Toast.makeText(ctx, res.memo, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
                    }
                }
            }
        }.execute();
    }

    public void initAliuserSDK(final DefaultTaobaoAppProvider aliuserDataProvider) {
        // The first call always proceeds. Later calls return early only when an application
        // context already exists; when it is still null, initialisation runs again.
        if (isAliuserSDKInited.compareAndSet(false, true)) {
            // 首次初始化,继续执行
        } else {
            if (DataProviderFactory.getApplicationContext() != null) {
                // 如果在可用context的情况下已初始化了,就返回
                return;
            }
        }

        // Initialisation runs off the calling thread in this order: receiver registration,
        // provider init, app id, then registration of the login caller.
        Thread loginSDKInitThread = new Thread() {
            @Override
            public void run() {
                // 注册aliuser的广播receiver
                LoginTLogAdapter.d(TAG, "start init AliuserSDK | isAliuserSDKInited:" + isAliuserSDKInited.get());
                registerAliuserActionReceiver();

                // (1)初始化provider，provider是淘宝app的提供类
                LoginTLogAdapter.d(TAG, "init aliusersdk, appkey = " + aliuserDataProvider.getAppkey());
                LaunchInit.init(aliuserDataProvider);

                // (2)设置AppId
                AppIdDef.setAppId(AppIdDef.AppIdIndex.TAOBAO_INDEX);

                // (3)注册Login服务
                AliUserLogin.registOnLoginCaller(DataProviderFactory.getApplicationContext(),
                    new TaobaoLoginCaller());
                LoginTLogAdapter.d(TAG, "end init AliuserSDK");
            }

        };
        loginSDKInitThread.start();
    }

    /**
     * Registers with LocalBroadcastManager, so only in-process broadcasts from the SDK are
     * received. Each call registers a new receiver instance, and any failure is only logged.
     */
    final void registerAliuserActionReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            // 登录取消的广播
            String cancelAction = "com.ali.user.sdk.login.CANCEL";
            // 登录失败广播
            String failAction = "com.ali.user.sdk.login.FAIL";
            // 登录成功广播
            String successAction = "com.ali.user.sdk.login.SUCCESS";
            // 打开登录页广播
            String openAction = "com.ali.user.sdk.login.OPEN";
            // 网络异常广播
            String networkAction = "com.ali.user.sdk.login.NETWORK_ERROR";
            // 支付宝账户登录成功广播
            String bindSuccacessAction = "com.ali.user.sdk.biz.inited.action";
            // 登录状态被重置的广播
            String loginStatusResetAction = "NOTIFY_LOGIN_STATUS_RESET";

            filter.addAction(cancelAction);
            filter.addAction(failAction);
            filter.addAction(successAction);
            filter.addAction(openAction);
            filter.addAction(networkAction);
            filter.addAction(bindSuccacessAction);
            filter.addAction(loginStatusResetAction);
            // 1000 is the highest priority normally allowed for app filters.
            filter.setPriority(1000);
            AliuserActionReceiver actionReceiver = new AliuserActionReceiver();
            LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).registerReceiver(
                actionReceiver, filter);
            LoginTLogAdapter.d("AliuserActionReceiver", "registe receiver");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives SDK login results: it saves a successful login into the session before letting the
     * SDK finish its own flow.
     */
    class TaobaoLoginCaller extends DefaultLoginCaller {
        TaobaoLoginCaller() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        /**
         * Exposes the parent's filterLogin to the anonymous task below, where super cannot be
         * reached directly.
         */
        public void superPreFinishLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller) {
            super.filterLogin(res, caller);
        }

        @Override
        public void filterLogin(final UnifyLoginRes res, final AbsNotifyFinishCaller caller) {
            // Parsing and storing run in the background. The default filterLogin is called from
            // onPostExecute, so the SDK finishes only after the session has been updated.
            new LoginAsyncTask<Void, Void, Void>() {

                @Override
                public Void excuteTask(Void... params) {
                    //成功的时候返回的不为null，存入本地会话
                    if (res != null && res.data != null) {
                        LoginTLogAdapter.i("LoginAsyncTask",
                            "AliuserSDK response data received");
                        // res.data is JSON whose fields match AliUserResponseData. A null res or a
                        // null data skips the store, but onPostExecute still finishes the SDK
                        // flow.
                        AliUserResponseData data = JSON.parseObject(res.data, AliUserResponseData.class);
                        //保存登录信息
                        onLoginSuccess(data.sid, data.ecode, data.nick, data.userId, data.headPicLink, data.autoLoginToken, data.ssoToken, data.cookies, data.extendAttribute, data.expires, data.loginTime);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    superPreFinishLogin(res, caller);
                }

            }.execute();
        }

        @Override
        public void failLogin(AbsNotifyFinishCaller caller) {
            // Resetting the refresh time to 0 marks the session as stale before the default
            // failure handling runs.
            LoginStatus.setLastRefreshCookieTime(0);
            super.failLogin(caller);
        }
    }

    public class SsoStateListener implements SsoStatesChangedListener {
        public SsoStateListener() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        /**
         * An SSO logout from another app is only logged; local state is not touched here.
         */
        @Override
        public void onSsoLogout(String userName, String extension) {

            LoginTLogAdapter.d("ssologin", "SsoStateListener onSsoLogout ");
        }

        /**
         * The switch defaults to "true". When it is off, SSO logins from other apps are ignored.
         */
        @Override
        public void onSsoLogin(final String nick, String ssoInfo) {
            boolean isSsoLogoutSwitchOn = LoginSwitch.getSwitch("ssologout_switch", "true");
            if (isSsoLogoutSwitchOn) {
                String storedUserName = Login.getNick();
                LoginTLogAdapter.d("ssologin", "SsoStateListener onSsoLogin  " + nick + " getNick:" + storedUserName);

                // Only when a local nick exists and differs from the SSO nick is the local
                // auto-login and session data cleared, in the background. SSO_LOGIN_ACTION is then
                // broadcast on the main thread.
                if (!TextUtils.isEmpty(storedUserName) && !nick.equals(storedUserName)) {
                    // 执行清理数据的方法，广播的方式执行
                    new LoginAsyncTask<Void, Void, Void>() {

                        @Override
                        public Void excuteTask(Void... params) {
                            Login.session.clearAutoLoginInfo();
                            Login.session.clearSessionInfo();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            sendBroadcast(LoginAction.SSO_LOGIN_ACTION);
                        }

                    }.execute();

                }
            }
        }
    }
}
