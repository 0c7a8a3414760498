package com.taobao.ju.android.impl;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.injectproviders.ITimeProvider;
import com.taobao.ju.android.providers.TimeBridge;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = TimeBridge.class)
public class ServerTimeProviderImpl implements ITimeProvider {

    @Override
    public long getNowServerTime() {
        return ServerTimeSynchronizer.getLocalServTime();
    }
}
