/*
 * Application that, on start, configures LuaView with a LuaNav navigator and the app id, and
 * unpacks bundled scripts from the assets folder luaview/bundle. It then registers the "luaview"
 * box type. The static helpers can also be called without an instance to re-register the box type
 * or clear the LuaView cache.
 */
package com.taobao.ju.android.luaview.app;

import android.app.Application;

import com.taobao.ju.android.luaview.box.LuaViewBox;
import com.taobao.ju.android.luaview.box.LuaViewBoxModel;
import com.taobao.ju.android.luaview.delegate.global.LVConfig;
import com.taobao.ju.android.luaview.extend.LuaNav;
import com.taobao.luaview.cache.AppCache;

import unnamed.AppInfoProxy;
import unnamed.ApplicationHolder;
import unnamed.BoxManager;

/**
 * 支持luaview的app
 */
public class JuLuaViewApp extends Application {

    /**
     * Lua渲染容器
     */
    private static final String BOX_TYPE_LUAVIEW = "luaview";

    /**
     * 系统assets中luaview目录
     */
    private static final String ASSETS_LUAVIEW_BUNDLE = "luaview/bundle";


    @Override
    public void onCreate() {
        super.onCreate();
        LVConfig.init(new LuaNav(), AppInfoProxy.getAppId());
        LVConfig.unpackAssets(ApplicationHolder.getApplication(), ASSETS_LUAVIEW_BUNDLE);
        initLuaViewBoxsys();
    }

    /**
     * 初始化LuaView容器
     */
    public static void initLuaViewBoxsys() {
        // Ties the type string "luaview" to LuaViewBoxModel as its model class and LuaViewBox as
        // its box class.
        BoxManager.register(BOX_TYPE_LUAVIEW, LuaViewBoxModel.class, LuaViewBox.class);
    }

    /**
     * 清理LuaView的缓存
     */
    public static void clear() {
        // Static, so cached LuaView data can be cleared from anywhere without this Application
        // instance.
        AppCache.clear();
    }
}
