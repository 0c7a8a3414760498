/*
 * Holds process-wide SDK settings: a static application Context, static feature flags, and
 * per-instance cached copies of the app key, app version and environment read from the mtop
 * SDKConfig. The app key and version getters re-read SDKConfig on every call, store the value only
 * when it is non-null and different, and log the change, so the last non-null value is kept if the
 * config later returns null. The instance is created lazily through a holder class.
 */
package com.tmall.oreo;

import android.content.Context;

import com.tmall.oreo.util.OreoLog;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SDKConfig;

public class OreoGlobal {
    private ENV env = ENV.ONLINE;
    private String appKey = null;
    private String appVersion = null;
    private boolean background = false;

    public static boolean sIsWeappUsable = true;
    public static boolean sIsWeexUsable = true;

    public enum ENV {
        ONLINE(0, "online"),
        PREPARE(1, "pre"),
        TEST(2, "test");

        private int envMode;
        private String des;

        private ENV(int envMode, String des){
            this.envMode = envMode;
            this.des = des;
        }

        public int getModeValue() {
            return envMode;
        }

        public String getDes() {
            return des;
        }
    }

    public static final String ANY_VERSION = "*";

    /**
     * Context
     */
    private static Context appContext;

    public OreoGlobal(){
        env = resolveEnv();
    }

    /**
     * The holder idiom defers creating the instance until getInstance first runs, and class
     * initialization makes that happen once.
     */
    private static class SingletonHolder {
        static OreoGlobal INSTANCE = new OreoGlobal();
    }
    public static OreoGlobal getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 设置上下文
     */
    public static void setContext(Context ctx){
        // Keeps the application context rather than the one passed in, so a caller's Activity is
        // not held; ctx must be non-null.
        appContext = ctx.getApplicationContext();
    }

    /**
     * 获取上下文。
     */
    public static Context getContext() {
        // Only logs when unset; callers still receive null until setContext has run.
        if (appContext == null) {
            OreoLog.e("OreoGlobal", "getContext context is null");
        }
        return appContext;
    }

    /**
     * 获取默认的appkey
     *
     * @return appkey
     */
    public String getAppkey(){
        String app = SDKConfig.getInstance().getGlobalAppKey();
        if(app != null && !app.equals(appKey)) {
            appKey = app;
            OreoLog.i("OreoGlobal", "getAppkey" + appKey);
        }
        return appKey;
    }

    /**
     *  获取默认的appVersion
     *
     * @return appversion
     */
    public String getAppVersion(){
        try {
            String version = SDKConfig.getInstance().getGlobalAppVersion();
            if(version != null && !version.equals(appVersion)) {
                appVersion = version;
                OreoLog.i("OreoGlobal", "getAppVersion" + appVersion);
            }
        }catch (Exception e) {
            // A failure inside SDKConfig is logged, and the previously cached version, possibly
            // null, is returned.
            OreoLog.e("OreoGlobal", "getAppVersion", e);
        }
        return appVersion;
    }

    /**
     *  获取环境变量
     *
     */
    public ENV getEnv() {
        ENV cur = resolveEnv();
        if (this.env != cur) {
            this.env = cur;
            OreoLog.i("OreoGlobal", "env switch to"+this.env);
        }
        return this.env;
    }

    public void setBackground(boolean b) {
        this.background = b;
    }

    public boolean getBackground() {
        return this.background;
    }

    /**
     * Maps the mtop mode to ENV: TEST and TEST_SANDBOX both become TEST, and any other value,
     * including null, falls back to ONLINE.
     */
    private ENV resolveEnv(){
        EnvModeEnum v = SDKConfig.getInstance().getGlobalEnvMode();
        ENV env = ENV.ONLINE;
        if(v == EnvModeEnum.ONLINE){
            env = ENV.ONLINE;
        }else if(v == EnvModeEnum.PREPARE){
            env = ENV.PREPARE;
        }else if (v == EnvModeEnum.TEST || v == EnvModeEnum.TEST_SANDBOX) {
            env = ENV.TEST;
        }
        return env;
    }

    public void setWeappUsable(boolean usable) {
        sIsWeappUsable = usable;
    }

    public void setWeexUsable(boolean usable) {
        sIsWeexUsable = usable;
    }
}
