/*
 * Sets up the Weex runtime for the app in a fixed order. It tags the environment with an app name,
 * registers the share, user, config and event adapters in WeexConfigHolder, starts the SDK engine,
 * initializes HcInitializer with its adapter, and finally marks InitState as initialized. Because
 * the flag is set only after every step returns, an exception in any earlier step leaves InitState
 * unset.
 */
package com.taobao.ju.android.impl;

import android.app.Application;

import com.alibaba.aliweex.AliWeexSdk;
import com.alibaba.aliweex.WeexConfigHolder;
import com.alibaba.aliweex.hc.HcInitializer;
import com.taobao.ju.android.common.weex.util.InitState;
import com.taobao.ju.android.injectproviders.IHomeWeexInitProvider;
import com.taobao.ju.android.weexadapter.ConfigAdapter2;
import com.taobao.ju.android.weexadapter.EventModuleAdapter;
import com.taobao.ju.android.weexadapter.HcModuleAdapter;
import com.taobao.ju.android.weexadapter.ShareModuleAdapter;
import com.taobao.ju.android.weexadapter.UserModuleAdapter;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.weex.WXEnvironment;

@Implementation(injectType = InjectType.STATIC, target = com.taobao.ju.android.bridge.WeexHelper.class)
public class WeexInitProvider implements IHomeWeexInitProvider {

    @Override
    public void initWeex(Application application) {
        // The custom option is added before any engine setup runs in initInnerWeex.
        WXEnvironment.addCustomOptions("appName", "JHS");
        initInnerWeex(application);
    }

    private void initInnerWeex(Application application){
        // The adapters are handed to the config holder before initSDKEngine is called.
        WeexConfigHolder.getInstance().initWithConfig(application, new WeexConfigHolder.Config.Builder()
            .setShareModuleAdapter(new ShareModuleAdapter())
            .setUserModuleAdapter(new UserModuleAdapter())
            .setConfigAdapter(new ConfigAdapter2())
            .setEventModuleAdapter(new EventModuleAdapter())
            .build());
        AliWeexSdk.initSDKEngine();

        HcInitializer.getInstance().init(new HcModuleAdapter());

        // Set last so that code checking InitState sees true only once every step above has
        // finished.
        InitState.setIsInit(true);
    }
}
