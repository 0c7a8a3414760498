/*
 * Holds process-wide Orange state, reached through a lazily created singleton: the application
 * context, the environment, the app key and version, and a background flag. Environment, key and
 * version are re-read from the mtop SDKConfig on each getter call, so the cached fields follow
 * what that SDK currently reports. The static context is separate from the singleton and must be
 * stored through setContext before getContext returns it.
 */
package com.taobao.orange;

import android.content.Context;

import com.taobao.orange.util.OLog;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SDKConfig;

/**
 * 公共状态
 *
 */
public class GlobalOrange {

    /**
     * Environments Orange distinguishes, each with a numeric mode (0, 1, 2) and a short descriptor
     * such as "pre".
     */
    public enum ENV {
        ONLINE(0, "online"),
        PREPARE(1, "pre"),
        TEST(2, "test"),
        ;
        private int envMode;
        private String des;

        ENV(int env, String des) {
            this.envMode = env;
            this.des = des;
        }

        public final int getModeValue() {
            return this.envMode;
        }

        public final String getDes() {
            return this.des;
        }
    }

    public static final String ANY_VERSION = "*";

    private ENV env;
    private String appKey;
    private String appVersion;
    private boolean background;
    private static Context context;

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and class
     * initialization makes that creation happen once, thread-safely.
     */
    private static class SingletonHolder {
        static GlobalOrange instance = new GlobalOrange();
    }

    public static GlobalOrange getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity given here is
     * not retained; c must not be null.
     */
    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        if(context == null) {
            OLog.e("GlobalOrange", "getContext context is null");
        }
        return context;
    }

    public GlobalOrange() {
        env = ENV.ONLINE;
        appKey = null;
        appVersion = null;
        background = false;

        // The ONLINE default is replaced at once by the SDK's current mode, so a new instance
        // starts in step with SDKConfig.
        env = resolveEnv();
    }

    public String getAppkey() {
        String key = SDKConfig.getInstance().getGlobalAppKey();
        // A null key from SDKConfig leaves the last known key in place; only a different non-null
        // value replaces and logs it.
        if (key != null && !key.equals(appKey)) {
            this.appKey = key;
            OLog.i("GlobalOrange", "getAppkey" + appKey);
        }
        return appKey;
    }

    public String getAppVersion() {
        try {
            String currentVersion = SDKConfig.getInstance().getGlobalAppVersion();
            if (currentVersion != null && !currentVersion.equals(appVersion)) {
                appVersion = currentVersion;
                OLog.i("GlobalOrange", "getAppVersion" + appVersion);
            }
        } catch (Exception e) {
            OLog.e("GlobalOrange", "getAppVersion", e);
        }
        return appVersion;
    }

    public ENV getEnv() {
        ENV curEnv = resolveEnv();
        // A change, e.g. ONLINE to TEST, clears ConfigCenter's cache so configs fetched under the
        // old environment are not served under the new one.
        if (env != curEnv) {
            env = curEnv;
            ConfigCenter.getInstance().clearCache();
            OLog.i("GlobalOrange", "env switch to" + env);
        }
        return env;
    }

    /**
     * EnvModeEnum.TEST_SANDBOX also maps to TEST; any other value, null included, falls back to
     * ONLINE.
     */
    private static ENV resolveEnv() {
        ENV resultEnv = ENV.ONLINE;
        EnvModeEnum curEnv = SDKConfig.getInstance().getGlobalEnvMode();
        if (curEnv == EnvModeEnum.ONLINE) {
            resultEnv = ENV.ONLINE;
        } else if (curEnv == EnvModeEnum.PREPARE) {
            resultEnv = ENV.PREPARE;
        } else if (curEnv == EnvModeEnum.TEST || curEnv == EnvModeEnum.TEST_SANDBOX) {
            resultEnv = ENV.TEST;
        }
        return resultEnv;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public boolean getBackground() {
        return background;
    }
}
