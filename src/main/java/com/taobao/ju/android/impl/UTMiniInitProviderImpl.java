package com.taobao.ju.android.impl;

import android.app.Application;

import com.taobao.ju.android.providers.UTMiniBridge;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.injectproviders.IUTMiniInitProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTPageHitHelper;
import com.ut.mini.core.sign.UTBaseRequestAuthentication;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;

@Implementation(injectType = InjectType.STATIC, target = UTMiniBridge.class)
public class UTMiniInitProviderImpl implements IUTMiniInitProvider {

    /**
     * Sets up the analytics singleton. Channel, app key and signing all come from EnvConfig.
     */
    public void initForUTMini(Application application) {
        UTAnalytics.getInstance().turnOffCrashHandler();
        // The application context is used so the singleton holds no activity.
        UTAnalytics.getInstance().setContext(application.getApplicationContext());
        UTAnalytics.getInstance().setAppApplicationInstance(application);
        UTAnalytics.getInstance().setChannel(EnvConfig.TTID);

        // The security signer takes only the app key. The base signer needs both key and secret.
        if (EnvConfig.useSecurity) {
            UTAnalytics.getInstance().setRequestAuthentication(new UTSecuritySDKRequestAuthentication(EnvConfig.getAppKey()));
        } else {
            UTAnalytics.getInstance().setRequestAuthentication(new UTBaseRequestAuthentication(EnvConfig.getAppKey(), EnvConfig.getAppSecret()));
        }
        // With automatic page tracking off, page hits are recorded only where pages report them
        // explicitly.
        UTPageHitHelper.getInstance().turnOffAutoPageTrack();
        UTAnalytics.getInstance().turnOnDebug();
    }
}
