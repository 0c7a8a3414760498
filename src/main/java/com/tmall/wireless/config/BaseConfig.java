/*
 * Holds build-wide settings in static fields, filled from string resources by init(Context). Until
 * init runs, the String fields are null. SwitchesManager parses symbols when its instance is first
 * created, so init must run before that.
 */
package com.tmall.wireless.config;

import android.content.Context;

import com.taobao.ju.android.R;

/**
 * 配置信息
 *
 */
public class BaseConfig {

    /**
     * App版本号
     */
    public static String version;

    /**
     * 打包构建版本号
     */
    public static String buildNumber;

    /**
     * 渠道商信息
     */
    public static String channel;

    /**
     * 开关标识，以逗号分隔
     */
    public static String symbols;

    /**
     * 平台
     */
    public static String platform;

    /**
     * 初始环境
     */
    public static String initialEnvironment;

    /**
     * 日志打印开关
     */
    public static Boolean printLog = new Boolean("false");

    /**
     * 是否debug
     */
    public static boolean isDebug;

    /**
     * 环境：线上
     */
    public static final String ENVIRONMENT_PRODUCT = "0";

    /**
     * 环境：Stage
     */
    public static final String ENVIRONMENT_STAGE = "1";

    /**
     * 环境：测试
     */
    public static final String ENVIRONMENT_TEST = "2";

    /**
     * 环境：Mock
     */
    public static final String ENVIRONMENT_MOCK = "3";

    /**
     * ttid
     */
    public static String ttid;

    /**
     * Not set by init, so it keeps its declared value unless other code assigns it.
     */
    public static boolean checkMemoryLeak = false;

    public static boolean monitorOpen = false;



    public static void init(Context context) {
        version = context.getString(R.string.config_version);
        channel = context.getString(R.string.config_channel);
        symbols = context.getString(R.string.config_symbols);
        platform = context.getString(R.string.config_platform);
        initialEnvironment = context.getString(R.string.config_initialEnv);
        buildNumber = context.getString(R.string.config_buildNumber);
        // new Boolean(String) is true only for "true" in any letter case; any other text,
        // including empty, gives false.
        printLog = new Boolean(context.getString(R.string.config_printLog));
        // Always reset to false here, whatever was assigned before init.
        isDebug = false;
    }
}
