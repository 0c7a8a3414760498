package com.taobao.ju.android.impl;

import android.app.Application;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.injectproviders.IAliApplicationProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * Static binding for AppHolder and AliApplicationAdapter that hands back whatever Application Global holds.
 */
@Implementation(injectType= InjectType.STATIC, target = {AppHolder.class, AliApplicationAdapter.class})
public class JuCoreProviderImpl implements IAliApplicationProvider{
    @Override
    public Application getApplication() {
        return Global.getApplication();
    }
}
