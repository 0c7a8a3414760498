/*
 * Unpacks the zip bundles under the app's "luaview/bundle" assets folder, using a LuaView
 * LuaScriptLoader built on the given context.
 */
package com.taobao.ju.android.luaview;

import android.content.Context;

import com.taobao.luaview.global.LuaScriptLoader;

/**
 * LuaView的配置类
 *
 */
public class JuLuaViewConfig {
    /**
     * 解压里面的包
     * @param context
     */
    public static void unpackAssets(final Context context) {
        /**==解压指定文件夹下的zip包*/
        LuaScriptLoader loader = new LuaScriptLoader(context);
        loader.unpackAllAssetBundle("luaview/bundle");
    }
}
