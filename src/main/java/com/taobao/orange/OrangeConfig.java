/*
 * Client entry point for Orange configs: it binds an Android service exposing IOrangeApiService
 * and forwards each call to it. init stores the application context and, on a pool thread, waits
 * for the binding, then passes every group read while unbound to the service's addFail and calls
 * its init. Reads and lifecycle calls made while unbound return defaults and start a bind instead
 * of blocking, while listener registration runs on a pool thread that waits for binding first. If
 * binding does not finish in the main process, a local OrangeApiServiceStub takes the service's
 * place.
 */
package com.taobao.orange;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.orange.aidl.IOrangeApiService;
import com.taobao.orange.aidl.OrangeApiServiceStub;
import com.taobao.orange.aidl.OrangeConfigListenerStub;
import com.taobao.orange.aidl.OrangeConfigListenerStubV1;
import com.taobao.orange.service.OrangeApiService;
import com.taobao.orange.util.AndroidUtil;
import com.taobao.orange.util.OLog;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OrangeConfig {

    private static final String TAG = "OrangeConfig";

    private static OrangeConfig mInstance = new OrangeConfig();
    static Context mContext;
    /**
     * Null until onServiceConnected or the local fallback sets it, and reset to null on
     * disconnect; every forwarding method checks it and, when null, returns its default and starts
     * a bind.
     */
    IOrangeApiService mService;
    /**
     * True while a bind request is pending; cleared by either connection callback or when the
     * request fails, so repeated calls do not stack bind requests.
     */
    volatile boolean mIsBinding = false;
    CountDownLatch mServiceBindLock = null;
    /**
     * Groups asked for while unbound, kept in a concurrent set so the init task can iterate it
     * while callers keep adding.
     */
    Set<String> mGroupNames = Collections.newSetFromMap(new ConcurrentHashMap());
    public OrangeConfig() {
    }

    public static OrangeConfig getInstance() {
        return mInstance;
    }

    public void init(final Context context) {
        if(context == null) {
            OLog.e(TAG, "init context null");
            return;
        }
        mContext = context.getApplicationContext();
        // Waiting for the binding can take up to 20 seconds, so it runs on the pool rather than on
        // the caller's thread.
        OThreadPoolExecutorFactory.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                getService(context);
                OLog.i(TAG, "getService", "cost", System.currentTimeMillis() - start);
                if (mService == null) {
                    OLog.e(TAG, "init get service fail");
                } else {
                    try {
                        for (String namespace : mGroupNames) {
                            OLog.i(TAG, "bind success, add fail", "namespace", namespace);
                            mService.addFail(namespace);
                        }
                        mService.init();
                    } catch (Throwable e) {
                        OLog.e(TAG, "init", e);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void init(Context context, OConfig config) {
        init(context);
    }

    public void setUserId(String userId) {
    }

    @Deprecated
    public void registerListener(final String[] groupNames, final OrangeConfigListener listener) {
        if (groupNames == null || groupNames.length == 0) {
            OLog.i(TAG, "registerListener groups null");
            return;
        }
        OLog.i(TAG, "registerListener", "groupnames", groupNames[0]);
        OThreadPoolExecutorFactory.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this pool thread for up to 20 seconds until binding finishes; if init
                    // was never called mContext is null and no bind is attempted.
                    getService(mContext);
                    if (mService == null) {
                        OLog.e(TAG, "registerListener mService null");
                    } else {
                        OrangeConfigListenerStub listenerV1 = new OrangeConfigListenerStub(listener);
                        mService.registerListener(groupNames, listenerV1);
                    }
                } catch (Throwable e) {
                    OLog.e(TAG, "registerListener", e);
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerListener(final String[] groupNames, final OrangeConfigListenerV1 listener) {
        if (groupNames == null || groupNames.length == 0) {
            OLog.i(TAG, "registerListener groups null");
            return;
        }
        OLog.i(TAG, "registerListener", "groupnames", groupNames[0]);
        OThreadPoolExecutorFactory.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getService(mContext);
                    if (mService == null) {
                        OLog.e(TAG, "registerListener mService null");
                    } else {
                        OrangeConfigListenerStubV1 listenerV1 = new OrangeConfigListenerStubV1(listener);
                        mService.registerListenerV1(groupNames, listenerV1);
                    }
                } catch (Throwable e) {
                    OLog.e(TAG, "registerListener", e);
                    e.printStackTrace();
                }
            }
        });
    }

    /** The newer listener form (HResourceEnv): told a group's configs through the V1 registration. */
    public void registerListener(String[] groupNames, final OConfigListener listener, boolean append) {
        // Adapts the listener to the V1 registration: on each update it reads the whole group
        // through getConfigs, which yields null if the service is unbound at that moment.
        registerListener(groupNames, new OrangeConfigListenerV1() {
            @Override
            public void onConfigUpdate(String groupName, boolean isFromCache) {
                listener.onConfigUpdate(groupName, getConfigs(groupName));
            }
        });
    }

    /**
     * While unbound the request is not kept for later; only a bind is started.
     */
    public void unregisterListener(String[] groupNames) {
        if (mService == null) {
            OLog.e(TAG, "unregisterListener mService null");
            asyncBindService();
        } else {
            try {
                mService.unregisterListener(groupNames);
            } catch (Throwable e) {
                OLog.e(TAG, "unregisterListener", e);
                e.printStackTrace();
            }
        }
    }

    public String getConfig(String groupName, String key, String defaultValue) {
        String result = defaultValue;
        // Unbound: returns defaultValue at once, records the group for init to pass to addFail,
        // and starts a bind; a remote exception also yields defaultValue.
        if (mService == null) {
            OLog.e(TAG, "getConfig mService null", "groupName", groupName, "key", key);
            mGroupNames.add(groupName);
            asyncBindService();
        } else {
            try {
                result = mService.getConfig(groupName, key, defaultValue);
            } catch (Throwable e) {
                OLog.e(TAG, "getConfig", e);
                e.printStackTrace();
            }
        }
        return result;
    }

    public Map<String, String> getConfigs(String groupName) {
        Map<String, String> result = null;
        // Returns null both when unbound and when the remote call throws, so callers must handle
        // null.
        if (mService == null) {
            OLog.e(TAG, "getConfigs mService null", "groupName", groupName);
            mGroupNames.add(groupName);
            asyncBindService();
        } else {
            try {
                result = mService.getConfigs(groupName);
            } catch (Throwable e) {
                OLog.e(TAG, "getConfigs", e);
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A switch reported while unbound is not delivered later; only a bind is started.
     */
    public void enterForeground() {
        if (mService == null) {
            OLog.e(TAG, "enterForeground mService null");
            asyncBindService();
        } else {
            try {
                mService.enterForeground();
            } catch (Throwable e) {
                OLog.e(TAG, "enterForeground", e);
                e.printStackTrace();
            }
        }
    }

    public void enterBackground() {
        if (mService == null) {
            OLog.e(TAG, "enterBackground mService null");
            asyncBindService();
        } else {
            try {
                mService.enterBackground();
            } catch (Throwable e) {
                OLog.e(TAG, "enterBackground", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the cached service at once; otherwise it queues a bind and waits on the latch for at
     * most 20 seconds, e.g. returning after 3 seconds if onServiceConnected fires then.
     */
    final IOrangeApiService getService(Context context) {
        if (mService != null) {
            return mService;
        }
        OLog.i(TAG, "getRemoteService");
        asyncBindService();
        // The latch is made by the first caller that reaches here and reused afterwards; once
        // counted down it no longer makes any caller wait.
        if(mServiceBindLock == null) {
            mServiceBindLock = new CountDownLatch(1);
        }
        try {
            mServiceBindLock.await(20, TimeUnit.SECONDS);
        } catch (Throwable e) {
            OLog.e(TAG, "getRemoteService", e);
        }
        //降级到本地
        if (mService == null && AndroidUtil.isMainProcess(mContext)) {
            OLog.e(TAG, "getRemoteService null, use local api");
            try {
                mService = new OrangeApiServiceStub(context);
            } catch (Throwable e) {
                OLog.e(TAG, "getService", e);
            }
        }
        return mService;
    }

    private void asyncBindService() {
        // Bind attempts go through the single-thread executor so they are handled one at a time,
        // with bindService's lock and mIsBinding as a further guard.
        OThreadPoolExecutorFactory.executeInSingle(new Runnable() {
            @Override
            public void run() {
                bindService();
            }
        });
    }

    final synchronized void bindService() {
        if (mIsBinding) {
            OLog.i(TAG, "asyncBindService isBinding");
            return;
        }
        if(mContext == null) {
            OLog.i(TAG, "mContext null, not init yet");
            return;
        }
        try {
            mIsBinding = true;
            Intent intent = new Intent(mContext, OrangeApiService.class);
            intent.setAction(OrangeApiService.class.getName());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // A false return means no connection callback will arrive, so mIsBinding is reset to
            // let a later call try again.
            if (!mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
                mIsBinding = false;
            }
        } catch (Throwable e) {
            OLog.e(TAG, "asyncBindService", e);
            e.printStackTrace();
            mIsBinding = false;
        }
    }

    /**
     * Both callbacks clear mIsBinding and release any caller waiting in getService; after a
     * disconnect mService is null, so the next forwarding call starts a fresh bind.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mIsBinding = false;
            mService = null;
            if(mServiceBindLock != null) {
                mServiceBindLock.countDown();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mIsBinding = false;
            mService = IOrangeApiService.Stub.asInterface(service);
            if(mServiceBindLock != null) {
                mServiceBindLock.countDown();
            }
        }
    };
}
