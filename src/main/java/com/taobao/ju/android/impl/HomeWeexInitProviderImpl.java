/*
 * Initializes Weex for the app. It tags the environment with an app name and builds an AliWeex
 * config carrying the app's share, user, config and event adapters. It then starts AliWeex, the
 * SDK engine and the HC module in that order, and finally marks Weex as initialized.
 */
package com.taobao.ju.android.impl;

import android.app.Application;

import com.alibaba.aliweex.AliWXSDKEngine;
import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.hc.HC;
import com.taobao.ju.android.adapters.HomeWeexInitAdapter;
import com.taobao.ju.android.common.weex.util.JuWeexInitUtil;
import com.taobao.ju.android.injectproviders.IHomeWeexInitProvider;
import com.taobao.ju.android.weex.module.JuWXConfigAdapter;
import com.taobao.ju.android.weex.module.JuWXEventModule;
import com.taobao.ju.android.weex.module.JuWXHCModule;
import com.taobao.ju.android.weex.module.JuWXShareModule;
import com.taobao.ju.android.weex.module.JuWXUserModule;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.weex.WXEnvironment;

/**
 * Registered through the purchase inject annotation as the static implementation for
 * HomeWeexInitAdapter.
 */
@Implementation(injectType = InjectType.STATIC ,target = HomeWeexInitAdapter.class)
public class HomeWeexInitProviderImpl implements IHomeWeexInitProvider{
    @Override
    public void initWeex(Application app) {
        WXEnvironment.addCustomOptions("appName", "JHS");
        AliWeex.Config config = new AliWeex.Config.Builder()
                .setShareModuleAdapter(new JuWXShareModule())
                .setUserModuleAdapter(new JuWXUserModule())
                .setConfigAdapter(new JuWXConfigAdapter())
                .setEventModuleAdapter(new JuWXEventModule())
                .build();

        AliWeex.getInstance().initWithConfig(app, config);
        AliWXSDKEngine.initSDKEngine();
        HC.getInstance().init(new JuWXHCModule());

        // Set last, so the flag becomes true only after every init call above has returned without
        // throwing.
        JuWeexInitUtil.setIsInit(true);
    }
}
