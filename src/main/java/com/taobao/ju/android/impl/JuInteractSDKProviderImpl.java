/*
 * Binds a service in this app, found by an action and the app's own package, and passes pop-layer
 * config and display calls to the binder it returns; it also sends local broadcasts that open or
 * close a pop layer by uuid. initInteractSDKBinder must run first: until onServiceConnected
 * supplies a binder, getBinder and the two config getters return null and the notify methods do
 * nothing. mSDKBinder and isBind are set by the connection callbacks and read by the binder-backed
 * methods, which check isBinderAlive before each call and turn exceptions into null or no-op.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.adapters.InteractSDKAdapter;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * showpoplayer依赖实现
 */
@Implementation(injectType = InjectType.STATIC, target = InteractSDKAdapter.class)
public class JuInteractSDKProviderImpl implements IInteractSDKProvider {

    public final static String TAG = "InteractSDK";

    /**
     * Set in onServiceConnected when the service returns a BaseInteractSDKBinder, and cleared in
     * onServiceDisconnected.
     */
    public BaseInteractSDKBinder mSDKBinder;
    /**
     * Set to true in onServiceConnected; destroyInteractSDKBinder unbinds only when it is true.
     */
    public boolean isBind = false;

    /**
     * Created once and then reused, so every bind and the later unbindService use the same
     * connection object.
     */
    private ServiceConnection mSDKConnection;

    @Override
    public BaseInteractSDKBinder getBinder() {
        // A cached binder whose remote side has died yields null here, even before
        // onServiceDisconnected clears the field.
        if (mSDKBinder != null && mSDKBinder.isBinderAlive()) {
            return mSDKBinder;
        }
        return null;
    }

    @Override
    public void initInteractSDKBinder(Application application) {
        if (null == mSDKConnection) {
            mSDKConnection = new ServiceConnection() {
                public void onServiceConnected(ComponentName className, IBinder service) {
                    JuLog.d(TAG, " InteractSDKProvider onServiceConnected()");
                    isBind = true;
                    // instanceof also rejects null; a binder of any other type leaves mSDKBinder
                    // unchanged, while isBind still becomes true.
                    if (service != null && service instanceof BaseInteractSDKBinder) {
                        mSDKBinder = (BaseInteractSDKBinder) service;
                    }
                }

                public void onServiceDisconnected(ComponentName className) {
                    JuLog.d(TAG, " InteractSDKProvider onServiceDisconnected()");
                    mSDKBinder = null;
                }
            };
        }
        // A null application skips binding, but the connection is still created. Setting the
        // package keeps resolution inside this app, and Android 5.0+ rejects bindService with a
        // fully implicit intent.
        if (application != null) {
            Intent intent = new Intent();
            intent.setAction("com.taobao.ju.android.interaction.service.main");
            intent.setPackage(application.getPackageName());
            // BIND_AUTO_CREATE starts the service if it is not running. The return value is
            // ignored, so the log below runs whether or not the bind succeeded.
            application.bindService(intent, mSDKConnection, Context.BIND_AUTO_CREATE);
            JuLog.d(TAG, " InteractSDKProvider bind service sure");
        }
    }

    @Override
    public void destroyInteractSDKBinder(Application application) {
        // Unbinds only after a connection has happened and while the binder is still alive;
        // otherwise the call does nothing, and mSDKBinder is not cleared here.
        if (application != null && isBind) {
            if (null != mSDKConnection) {
                if (mSDKBinder != null && mSDKBinder.isBinderAlive()) {
                    application.unbindService(mSDKConnection);

                    JuLog.d(TAG, " InteractSDKProvider destroyInteractSDKBinder()");
                }
            }

        }

    }
    @Override
    public void showPoplayer(Activity activity, String uuid) {

        if (activity != null && !TextUtils.isEmpty(uuid)) {
            Intent intent = new Intent("com.alibaba.poplayer.PopLayer.action.POP");
            intent.putExtra("event", "poplayer://"+uuid);
            intent.putExtra("param", "poplayer://"+uuid);
            LocalBroadcastManager.getInstance(AliApplicationAdapter.getApplication()).sendBroadcast(intent);
        }

    }

    @Override
    public void dismissPoplayer(Activity activity, String uuid) {
        if (activity != null && !TextUtils.isEmpty(uuid)) {
            // Same payload as showPoplayer, sent with the close action instead.
            Intent intent = new Intent("com.alibaba.poplayer.PopLayer.action.out.CLOSE");
            intent.putExtra("event", "poplayer://"+uuid);
            intent.putExtra("param", "poplayer://"+uuid);
            LocalBroadcastManager.getInstance(AliApplicationAdapter.getApplication()).sendBroadcast(intent);
        }
    }

    @Override
    public void notifyPoplayerDataChange() {
        // Asks the app's pop layer to refresh its cached config asynchronously; it is skipped
        // silently when the app or its pop layer is not available.
        if (JuAppExt.getApp() != null && JuAppExt.getApp().getJuPoplayer() != null) {
            JuAppExt.getApp().getJuPoplayer().updateCacheConfigAsync();
        }


    }

    @Override
    public String configPoplayerSet(String poplayerSet) {
        try {
            // Any exception from the remote call is printed and gives null, the same result as
            // having no live binder.
            if (mSDKBinder != null && mSDKBinder.isBinderAlive()) {
                return mSDKBinder.configPoplayerSet(poplayerSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getConfigPoplayerByUuid(String uuid) {
        try {
            if (mSDKBinder != null && mSDKBinder.isBinderAlive()) {
                return mSDKBinder.getConfigPoplayerByUuid(uuid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void notifyPoplayerDisplay(String id) {
        try {
            // Fire-and-forget: with no live binder, or if the call throws, the display notice is
            // dropped.
            if (mSDKBinder != null && mSDKBinder.isBinderAlive()) {
                mSDKBinder.notifyPoplayerDisplay(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPoplayerDismiss(String id) {
        try {
            if (mSDKBinder != null && mSDKBinder.isBinderAlive()) {
                mSDKBinder.notifyPoplayerDismiss(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
