/*
 * Application base class that passes framework start-up, bundle installation and several Context
 * calls to an Atlas AtlasApplicationDelegate. attachBaseContext creates and configures the
 * delegate, and onCreate then initialises EnvConfig, starts the delegate and gives it a
 * RemoteMonitor. Because bindService, getPackageManager and startService forward to the delegate,
 * they only work after attachBaseContext has run. The Atlas hooks limit bundle loading to the main
 * process and check bundles through the security guard. Below API 14, activity lifecycle callbacks
 * are kept in a locked local list; from API 14 on they are wrapped and registered with the
 * platform.
 */
package com.taobao.ju.android;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.taobao.atlas.wrapper.AtlasApplicationDelegate;
import android.taobao.atlas.wrapper.IAtlasApplication;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;
import com.taobao.ju.android.monitor.RemoteMonitor;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.ui.common.LifecycleCallbacksWrapper;
import com.taobao.verify.Verifier;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

import java.util.ArrayList;

public class JuBaseApplication extends Application implements IAtlasApplication {

    // 阻塞安装的高优先级Bundle
    static final String[] HIGH_PRIORITY_BUNDLE_FOR_BLOCK_INSTALL = { "com.taobao.taobao.home", "com.taobao.dynamic",
            "com.taobao.login4android", "com.taobao.passivelocation",
            "com.taobao.mytaobao", "com.taobao.wangxin", "com.taobao.allspark",
            "com.taobao.search", "com.taobao.android.scancode",
            "com.taobao.android.trade", "com.taobao.taobao.cashdesk",
            "com.taobao.weapp", "com.taobao.taobao.alipay", };

    // 按需安装的高优先级Bundle
    static final String[] HIGH_PRIORITY_BUNDLE_FOR_DEMAND_INSTALL = { "com.taobao.ju.android.mascan", };
    /**
     * Null until attachBaseContext creates it, and every forwarding method below dereferences it.
     */
    private AtlasApplicationDelegate mAtlasApplicationDelegate;

    public JuBaseApplication() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EnvConfig.init(this);
        mAtlasApplicationDelegate.onCreate();
        mAtlasApplicationDelegate.setRemoteMonitor(new RemoteMonitor(AppContext.getApplication()));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs with the base context before the delegate exists.
        JuCrashHandler.handleLastCrash(base);
        // The null guard keeps one delegate and its bundle settings if this method is called
        // again, while enableMultiDex and attachBaseContext still run on every call.
        if (mAtlasApplicationDelegate == null) {
            mAtlasApplicationDelegate = new AtlasApplicationDelegate(this);

            mAtlasApplicationDelegate.setHighPriorityBundles(HIGH_PRIORITY_BUNDLE_FOR_DEMAND_INSTALL, HIGH_PRIORITY_BUNDLE_FOR_BLOCK_INSTALL);
        }
        mAtlasApplicationDelegate.enableMultiDex();
        mAtlasApplicationDelegate.attachBaseContext(base);

    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return mAtlasApplicationDelegate.bindService(service, conn, flags);
    }

    @Override
    public PackageManager getPackageManager() {
        return mAtlasApplicationDelegate.getPackageManager();
    }

    @Override
    public ComponentName startService(Intent service) {
        return mAtlasApplicationDelegate.startService(service);
    }

    @Override
    public void preFrameworkinit(Context context) {
    }

    @Override
    public boolean isLightPackage() {
        return false;
    }

    // 是否忽略加载Bundle.
    // processName为当前进程名
    @Override
    public boolean skipLoadBundles(String processName) {
        // 仅主进程加载Bundle
        return TextUtils.isEmpty(processName) || (!processName.equals(this.getPackageName()));
    }

    @Override
    public void onFrameworkStartUp() {
    }

    //单独校验security
    @Override
    public boolean isBundleValid(String packageName) {
        // If getInstance throws SecException, sm stays null and the method falls through to return
        // true, so the bundle is accepted without a check.
        SecurityGuardManager sm = null;
        try {
            sm = SecurityGuardManager.getInstance(AppContext.getApplication());
        } catch (SecException e) {
            // 获取失败时不做校验
        }
        if (sm != null) {
            // The open SecurityGuardManager acts only as a gate; the actual check uses the sdk
            // SecurityGuardManager's package validity component, and a null component also yields
            // true.
            com.taobao.wireless.security.sdk.SecurityGuardManager securityGuardManager = com.taobao.wireless.security.sdk.SecurityGuardManager.getInstance(AppContext.getApplication());
            IPkgValidityCheckComponent iPkgValidityCheckComponent = securityGuardManager.getPackageValidityCheckComp();
            if (iPkgValidityCheckComponent != null) {
                return iPkgValidityCheckComponent.isPackageValid(packageName);
            }
        }
        return true;
    }

    /**
     * Filled only below API 14, because newer versions register with the platform instead.
     */
    private ArrayList<JuActivityLifecycleCallbacks> mActivityLifecycleCallbacks =
            new ArrayList<JuActivityLifecycleCallbacks>();

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callbacks) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            super.registerActivityLifecycleCallbacks(new LifecycleCallbacksWrapper(callbacks));
        } else {
            if (mActivityLifecycleCallbacks != null) {
                synchronized (mActivityLifecycleCallbacks) {
                    mActivityLifecycleCallbacks.add(callbacks);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void unregisterActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callbacks) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            super.unregisterActivityLifecycleCallbacks(new LifecycleCallbacksWrapper(callbacks));
        } else if (mActivityLifecycleCallbacks != null) {
            synchronized (mActivityLifecycleCallbacks) {
                mActivityLifecycleCallbacks.remove(callbacks);
            }
        }
    }

    /**
     * Copies the callbacks under the lock so that callers can iterate without holding it. Returns
     * null, not an empty array, when the list is empty.
     */
    private JuActivityLifecycleCallbacks[] collectActivityLifecycleCallbacks() {
        JuActivityLifecycleCallbacks[] collectedCallbacks = null;
        if (mActivityLifecycleCallbacks != null) {
            synchronized (mActivityLifecycleCallbacks) {
                if (mActivityLifecycleCallbacks.size() > 0) {
                    collectedCallbacks = mActivityLifecycleCallbacks.toArray(
                            new JuActivityLifecycleCallbacks[mActivityLifecycleCallbacks.size()]);
                }
            }
        }

        return collectedCallbacks;
    }
}
