/*
 * Supplies the context, the lazily started cache and the default shared preferences that
 * ABTestDataHelper uses. It also hooks the config system's A/B test group to a broadcast receiver.
 * The context falls back to the global application when init was not called. When an update
 * broadcast for that group arrives, the receiver starts a new remote fetch.
 */
package com.taobao.abtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.nbcache.MultiNBCache;
import com.taobao.tao.Globals;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

public class ABTestInitializer {

    private static Context appContext = null;
    /**
     * Set to true once the config receiver is registered, which stops it from being registered
     * again.
     */
    private static boolean initialized = false;

    public static void init(Context ctx) {
        // Keeps the application context, which lasts as long as the process, whatever kind of
        // context is passed in.
        appContext = ctx.getApplicationContext();
    }

    private static Context getContext() {
        return null == appContext ? Globals.getApplication().getApplicationContext() : appContext;
    }

    /**
     * Returns the cache state from before this call: when the cache is not ready, it starts init
     * on a new thread and returns false at once, so a later call may find the cache ready.
     */
    protected static boolean initCache() {
        boolean cacheInited = MultiNBCache.isInited();
        if (!cacheInited) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MultiNBCache.init(getContext().getCacheDir().getAbsolutePath(), getContext());
                }
            }).start();
        }
        return cacheInited;
    }

    protected static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    /**
     * 注册一个Receiver来监听配置系统config的更新广播
     */
    protected static void registerConfigReceiver() {
        // initialized is set only after a receiver is registered, so an empty action name makes
        // the next call try again.
        if (!initialized) {
            String abtestConfigGroup = "android_abtest_config";
            String[] configGroupNames = new String[]{abtestConfigGroup};
            ConfigContainerAdapter.getInstance().initialize(configGroupNames);
            ConfigContainerAdapter.getInstance().addIntentActionGroupNames(configGroupNames);
            String configIntentActionName = ConfigContainerAdapter.getInstance().getIntentActionNameByGroupName(abtestConfigGroup);
            if (!TextUtils.isEmpty(configIntentActionName)) {
                getContext().registerReceiver(new ABTestConfigReceiver(configIntentActionName), new IntentFilter(configIntentActionName));
                initialized = true;
            }
        }
    }

    private static class ABTestConfigReceiver extends BroadcastReceiver {

        private String actionName;

        public ABTestConfigReceiver(String abTestConfigActionName) {
            actionName = abTestConfigActionName;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored.
            if (TextUtils.equals(intent == null ? null : intent.getAction(), actionName)) {
                ABTestDataHelper.requestRemote();
            }
        }
    }


}
