/*
 * Sets up the Weex runtime at startup. It tags the environment with an app name, builds an AliWeex
 * config with share, user, config and event adapters, and initialises AliWeex with that config. It
 * then starts the SDK engine and initialises the a_2 singleton with an HCModuleAdapter. The
 * WeexInitState flag is set last, so it reads true only after every earlier step has returned
 * without throwing.
 */
package com.taobao.ju.android.impl;

import android.app.Application;

import com.alibaba.aliweex.AliWXSDKEngine;
import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.hc.a_2;
import com.taobao.ju.android.common.weex.util.WeexInitState;
import com.taobao.ju.android.injectproviders.IHomeWeexInitProvider;
import com.taobao.ju.android.providers.WeexInitBridge;
import com.taobao.ju.android.weex.adapter.OrangeConfigAdapter;
import com.taobao.ju.android.weex.adapter.EventModuleAdapter;
import com.taobao.ju.android.weex.adapter.HCModuleAdapter;
import com.taobao.ju.android.weex.adapter.ShareModuleAdapter;
import com.taobao.ju.android.weex.adapter.UserModuleAdapter;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.weex.WXEnvironment;

@Implementation(injectType = InjectType.STATIC, target = WeexInitBridge.class)
public class WeexInitProviderImpl implements IHomeWeexInitProvider {
    @Override
    public void initWeex(Application application) {
        // The custom option is added before any init call, so it is already in place when AliWeex
        // and the engine start.
        WXEnvironment.addCustomOptions("appName", "JHS");
        AliWeex.Config.Builder builder = new AliWeex.Config.Builder()
                .setShareModuleAdapter(new ShareModuleAdapter())
                .setUserModuleAdapter(new UserModuleAdapter())
                .setConfigAdapter(new OrangeConfigAdapter())
                .setEventModuleAdapter(new EventModuleAdapter());
        AliWeex.getInstance().initWithConfig(application, builder.build());
        AliWXSDKEngine.initSDKEngine();
        a_2.getInstance().init(new HCModuleAdapter());
        WeexInitState.setIsInit(true);
    }
}
