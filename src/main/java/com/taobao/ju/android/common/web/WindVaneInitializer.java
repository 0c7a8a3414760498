/*
 * Configures the WindVane web container for one run environment. The three-argument init starts
 * the SDK with the app's parameters and then hands off to the two-argument init. That init turns
 * logging on only for DAILY and PRE, sets the environment, and registers offline-package handling,
 * scheme and URL interceptors, the JS bridge and its APIs, camera uploads and monitoring. Calling
 * the two-argument init on its own skips WindVaneSDK.init.
 */
package com.taobao.ju.android.common.web;

import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.config.ModuleConfig;
import android.taobao.windvane.extra.WVSchemeProcessor;
import android.taobao.windvane.extra.jsbridge.TBJsApiManager;
import android.taobao.windvane.extra.jsbridge.TBUploadService;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.jsbridge.api.WVCamera;
import android.taobao.windvane.monitor.WVMonitor;
import android.taobao.windvane.packageapp.WVPackageAppConfig;
import android.taobao.windvane.packageapp.WVPackageAppManager;
import android.taobao.windvane.packageapp.WVPackageAppService;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;
import android.taobao.windvane.webview.WVSchemeInterceptService;

/**
 * Only static methods, with no fields, so any state lives in the SDK's own singletons.
 */
public class WindVaneInitializer {
    /** Starts the SDK with the app's parameters, then sets it up for the run mode. */
    public static void init(Context context, WVAppParams params, EnvEnum envMode) {
        WindVaneSDK.init(context, params);
        init(context, envMode);
    }

    /**
     * Steps run in the written order, and each registration call is repeated every time this is
     * invoked.
     */
    public static void init(Context context, EnvEnum envMode) {
        // One try wraps every step, so a throw partway stops the rest. For example, if the package
        // manager init fails, the interceptors, JS bridge and APIs are never registered.
        try {
            // 设置是否打开Log
            WindVaneSDK.openLog(envMode == EnvEnum.DAILY || envMode == EnvEnum.PRE);
            // 设置当前环境
            WindVaneSDK.setEnvMode(envMode);
            // 配置离线包信息
            WVPackageAppService.registerWvPackageAppConfig(new WVPackageAppConfig());
            // 初始化离线包管理器
            WVPackageAppManager.getInstance().init(context, true);
            // 是否同步ModuleConfig文件
            ModuleConfig.getInstance().url_updateConfig = true;
            // 初始化schemeActivity拦截器
            WVSchemeInterceptService.registerWVURLintercepter(new WVSchemeProcessor());
            // 初始化URL拦截器
            WVURLInterceptService.registerWVURLIntercepter(new WVURLIntercepterDefault());
            // 初始化jsbridge,用于windvane内部的jsapi
            WVJsBridge.getInstance().init();
            // 注册windvane内部默认提供的API
            WVAPI.setup();
            // 设置WVCamera的上传服务，如拍照上传等
            WVCamera.registerUploadService(TBUploadService.class);
            // windvane性能监控初始化
            WVMonitor.init();
            // 初始化TBJsBridge默认的WVApi
            TBJsApiManager.initJsApi();
        } catch (Exception e) {
            // Failures are only printed. The caller is not told that initialisation stopped.
            e.printStackTrace();
        }
    }
}
