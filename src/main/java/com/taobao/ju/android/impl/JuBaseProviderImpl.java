package com.taobao.ju.android.impl;

import android.content.Context;

import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.injectproviders.IAliConfigProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.ut.device.UTDevice;

/**
 * Static binding for JuTtidProvider.
 */
@Implementation(injectType= InjectType.STATIC, target = JuTtidProvider.class)
public class JuBaseProviderImpl implements IAliConfigProvider{
    @Override
    public String getUtdid(Context context) {
        // The device id comes from the UT device library for the given context.
        return UTDevice.getUtdid(context);
    }


    @Override
    public String getTtid() {
        // The ttid is a build constant from EnvConfig and does not depend on any context.
        return EnvConfig.TTID;
    }
}
