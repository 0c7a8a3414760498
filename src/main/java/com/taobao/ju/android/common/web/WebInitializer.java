/*
 * Sets up the WindVane web container for a given environment: logging and environment mode, the
 * offline package service, URL interceptors, the JS bridge and its APIs, camera uploads and
 * monitoring, all inside one try block.
 */
package com.taobao.ju.android.common.web;

import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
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
 * webview相关的初始化工具类.
 */
public class WebInitializer {

	/**
	 * 初始化WindVane
	 * */
    public static void init(Context context, EnvEnum env){
        // Log output is on only for the DAILY and PRE environments, and the environment mode is
        // set before any service is registered.
        try{
        	// 开关log输出
            WindVaneSDK.openLog(env == EnvEnum.DAILY || env == EnvEnum.PRE);
          //设置WindVane运行环境  ONLINE  PRE DAILY
            WindVaneSDK.setEnvMode(env);
            //WindVane 离线包服务
            WVPackageAppService.registerWvPackageAppConfig(new WVPackageAppConfig());// 使用默认配置
            // The offline package config is registered just before the package manager is
            // initialized.
            WVPackageAppManager.getInstance().init(context, true);// 初始化

            ModuleConfig.getInstance().url_updateConfig = true;
          
            //定制URL Intercept
            WVSchemeInterceptService.registerWVURLintercepter(new WVSchemeProcessor());
            WVURLInterceptService.registerWVURLIntercepter(new WVURLIntercepterDefault());  //appurl 拦截器

            WVJsBridge.getInstance().init();
            WVAPI.setup();
            
            WVCamera.registerUploadService(TBUploadService.class);

          //Monitor Start
            WVMonitor.init();
            TBJsApiManager.initJsApi();
        }catch (Exception e){
            // The first exception skips every remaining step; it is only printed and init returns
            // normally.
            e.printStackTrace();
        }
    }
}
