package com.taobao.ju.android.julogin;

import android.app.Application;
import android.text.TextUtils;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.thread.LoginThreadHelper;

public class LoginInitializer extends Application {
    /**
     * Static, so one process sets it once. It becomes true only after Login.init returns, so a
     * throwing init leaves it false.
     */
    private static boolean sInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!sInit) {
            initLogin();
        }
    }

    private void initLogin() {
        String processName = LoginThreadHelper.getCurProcessName(AppContext.getApplication());
        // An empty process name skips initialization entirely and leaves sInit false.
        if (!TextUtils.isEmpty(processName)) {
            // The channel and notify processes never initialize login.
            if (processName.contains(":channel") || processName.contains(":notify")) {
                return;
            }
            // On the main thread the work goes to InitThread. Any other thread runs initSDK
            // directly.
            if (LoginThreadHelper.isMainThread()) {
                InitThread initThread = new InitThread(this);
                initThread.start();

            } else {
                initSDK();
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent callers run one at a time. It does not check sInit
     * itself.
     */
    public synchronized static void initSDK() {


        // Existing appearance extensions are kept. Only the login fragment class is replaced.
        if (AliUserLogin.mAppreanceExtentions == null) {
            AliUserLogin.setLoginAppreanceExtions(new LoginApprearanceExtensions());
        }
        AliUserLogin.mAppreanceExtentions.setFullyCustomizeLoginFragment(LoginFragment.class);

        DefaultTaobaoAppProvider taobaoAppProvider = new DefaultTaobaoAppProvider();
        taobaoAppProvider.setNeedWindVaneInit(true);
        taobaoAppProvider.setNeedSsoLogin(false);
        taobaoAppProvider.setNeedSsoV2Login(true);
        taobaoAppProvider.setNeedSsoV2LoginUI(true);
        taobaoAppProvider.setIsTaobaoApp(false);
        taobaoAppProvider.setAppDebug(EnvConfig.isDebug);
        Login.init(AppContext.getApplication(), EnvConfig.TTID, EnvConfig.APP_VERSION_NAME, getLoginEnvType(), null,
                taobaoAppProvider);
        sInit = true;
    }

    public static LoginEnvType getLoginEnvType() {
        // Any run mode not listed below falls back to DEV.
        LoginEnvType loginEnvType = LoginEnvType.DEV;
        switch (EnvConfig.runMode) {
            case DAILY:
                loginEnvType = LoginEnvType.DEV;
                break;
            case PREDEPLOY:
                loginEnvType = LoginEnvType.PRE;
                break;
            case PRODUCTION:
                loginEnvType = LoginEnvType.ONLINE;
                break;
            default:
                break;
        }
        return loginEnvType;
    }

}
