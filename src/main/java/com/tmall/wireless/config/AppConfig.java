/*
 * Keeps app-wide settings in static fields, filled from string resources by init(Context). init
 * must run before FeatureSwitches.getInstance is first called, because that constructor splits
 * symbols; while symbols is still null, the split throws a NullPointerException.
 */
package com.tmall.wireless.config;

import android.content.Context;

import com.tmall.wireless.search.R;

public class AppConfig {

    /**
     * String codes for the environments; initialEnvironment is set from a resource string, and
     * these constants are the values it is meant to be compared against.
     */
    public static final String ENVIRONMENT_PRODUCT = "0";
    public static final String ENVIRONMENT_STAGE = "1";
    public static final String ENVIRONMENT_TEST = "2";
    public static final String ENVIRONMENT_MOCK = "3";

    public static String buildNumber;

    //应用的版本号
    public static String version ;
    //应用的渠道号
    public static String channel;

    public static String ttid;
    //应用功能的开关特征
    public static String symbols;

    public static String platform;

    public static String initialEnvironment = null;

    //log开关
    public static Boolean printLog = new Boolean("false");


    //debug开关
    public static boolean isDebug;

    public static boolean checkMemoryLeak = false; //默认关闭内存泄露检测


    //内存监控开关, 默认关闭
    public static boolean monitorOpen = false;


    /*配置application信息
     */
    public static void init(Context context){
        version = context.getString(R.string.config_version);
        channel = context.getString(R.string.config_channel);
        symbols = context.getString(R.string.config_symbols);
        platform = context.getString(R.string.config_platform);
        initialEnvironment = context.getString(R.string.config_initialEnv);
        buildNumber = context.getString(R.string.config_buildNumber);
        //printLog, string --> Boolean
        printLog = new Boolean(context.getString(R.string.config_printLog));
        isDebug = false;
    }

}
