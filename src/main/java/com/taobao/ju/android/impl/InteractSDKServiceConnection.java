/*
 * Records the service connection state on its owning provider. On connect it marks the binder as
 * connected and keeps the binder only when it has the expected binder type. On disconnect it drops
 * the binder.
 */
package com.taobao.ju.android.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.LogUtil;

/**
 * 互动SDK服务的连接回调
 */
class InteractSDKServiceConnection implements ServiceConnection {
    final InteractSdkProvider owner;

    InteractSDKServiceConnection (InteractSdkProvider owner ) {
        this.owner = owner;
    }
    /**
     * 当服务连接成功后被调用：初始化control通道
     * @param className 要连接的服务的描述
     * @param binderInstance 返回通信channel
     */
    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder binderInstance) {
        LogUtil.d(InteractSdkProvider.TAG, " InteractSDKProvider onServiceConnected()");
        // This is set before the type check, so it is true even when the binder stays unset.
        // Disconnect clears only the binder and leaves this flag as it is.
        owner.binderConnected = true;
        if (binderInstance != null && binderInstance instanceof IInteractSDKProvider.BaseInteractSDKBinder) {
            owner.binder = (IInteractSDKProvider.BaseInteractSDKBinder) binderInstance;
        }
    }
    /**
     * 服务断开被调用
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {
        LogUtil.d(InteractSdkProvider.TAG, " InteractSDKProvider onServiceDisconnected()");
        owner.binder = null;
    }
}
