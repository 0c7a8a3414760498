/*
 * Stores the app key, version, context and environment in the global config, then branches by
 * process. A process that is not the main one only binds to ZCacheServer, so it can query the main
 * process. The main process sets up ZCache over HTTP, logging, preferences, the slide-cache proxy
 * and the Datalab listener.
 */
package com.taobao.zcache;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.emas.datalab.DatalabBizType;
import com.alibaba.emas.datalab.DatalabService;
import com.taobao.zcache.global.ZCacheGlobalConfig;
import com.taobao.zcache.log.ZCacheLog;
import com.taobao.zcache.slide.SlideCacheManager;
import com.taobao.zcache.util.ProcessUtils;

import java.util.HashMap;

public class ZCacheInitializer {
    
    public void init(Application app, HashMap<String,Object> param){
        
    }
    
    public static void init(Context mContext, String appKey, String appVersion, int env, boolean degradation) {
        ZCacheGlobalConfig.instance().setAppKey(appKey);
        ZCacheGlobalConfig.instance().setAppVersion(appVersion);
        ZCacheGlobalConfig.instance().setContext(mContext);
        ZCacheGlobalConfig.instance().setEnv(env);
        // The config is written before this check, so both kinds of process hold the same values.
        if (!ProcessUtils.isMainProcess(mContext)) {
            ZCacheLog.info("子进程无需初始化zcache，启动主进程service");
            Intent s = new Intent();
            s.setClass(mContext, ZCacheServer.class);
            mContext.bindService(s, ZCacheProxyHolder.instance().zcacheProxy, Context.BIND_AUTO_CREATE);
        } else {
            ZCacheLog.info("zcache 3.0 init");
            ZCacheCore.getInstance().setupWithHTTP(appKey, appVersion, degradation);
            ZCacheCore.getInstance().setEnv(env);
            ZCacheLog.init(mContext);
            // Preference setup errors are swallowed so startup goes on, and the preference getters
            // then return their defaults.
            try{
                AppPreferenceHolder.getInstance().init();
            }catch (Throwable e){

            }
            SlideCacheManager.getInstance().setProxy(ZCacheCore.getInstance());
            // Registration errors are only printed. Without this listener, Datalab download lists
            // never reach ZCacheCore.
            try {
                DatalabService.getInstance().registDatalabListener(DatalabBizType.zcache,DatalabZCacheListener.getInstance());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
