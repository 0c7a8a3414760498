/*
 * Entry point for the app process. Before onCreate it registers fifteen injection binding classes
 * under the tag "ju". At creation it runs the startup hook, environment configuration and the
 * LuaView app, then drives a shared AppBootstrap through initialize, start and pause; onTerminate
 * stops it.
 */
package com.taobao.ju.android;

import android.app.Application;
import android.content.Context;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.luaview.app.JuLuaViewApp;

import unnamed.AppBootstrap;
import unnamed.EventRegistry;
import unnamed.JuInjectBinding1;
import unnamed.JuInjectBinding10;
import unnamed.JuInjectBinding11;
import unnamed.JuInjectBinding12;
import unnamed.JuInjectBinding13;
import unnamed.JuInjectBinding14;
import unnamed.JuInjectBinding15;
import unnamed.JuInjectBinding2;
import unnamed.JuInjectBinding3;
import unnamed.JuInjectBinding4;
import unnamed.JuInjectBinding5;
import unnamed.JuInjectBinding6;
import unnamed.JuInjectBinding7;
import unnamed.JuInjectBinding8;
import unnamed.JuInjectBinding9;
import unnamed.StartupHook;

public class TmallApp extends Application {
    /**
     * Static, so one AppBootstrap is shared across the process; getJuAppCommon creates it lazily
     * on first use.
     */
    private static AppBootstrap mJuAppCommon;

    private AppBootstrap getJuAppCommon() {
        if (mJuAppCommon == null) {
            mJuAppCommon = new AppBootstrap();
        }
        return mJuAppCommon;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StartupHook.init();
        EnvConfig.init(this);
        new JuLuaViewApp().onCreate();
        // The same lazily created instance receives initialize, start and pause in that order,
        // after EnvConfig and the LuaView app have been set up.
        getJuAppCommon().initialize();
        getJuAppCommon().start();
        getJuAppCommon().pause();

    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the bindings are registered before any of
        // onCreate's startup code runs.
        super.attachBaseContext(base);
        // 以 "ju" 为tag注册注入的类
        initJuInject();

    }


    private void initJuInject() {
        EventRegistry.register("ju", new Class[]{JuInjectBinding1.class, JuInjectBinding2.class, JuInjectBinding3.class,
                JuInjectBinding4.class, JuInjectBinding5.class, JuInjectBinding6.class, JuInjectBinding7.class,
                JuInjectBinding8.class, JuInjectBinding9.class, JuInjectBinding10.class, JuInjectBinding11.class,
                JuInjectBinding12.class, JuInjectBinding13.class, JuInjectBinding14.class, JuInjectBinding15.class});
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops the same shared instance that onCreate started.
        getJuAppCommon().stop();
    }
}
