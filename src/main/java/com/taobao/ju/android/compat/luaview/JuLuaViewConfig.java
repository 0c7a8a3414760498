/*
 * Unpacks every LuaView bundle under the "luaview/bundle" assets folder through a new
 * LuaScriptLoader built for the given context.
 */
package com.taobao.ju.android.compat.luaview;

import android.content.Context;

import com.taobao.luaview.global.LuaScriptLoader;

/**
 * Config for LuaView.
 */
public class JuLuaViewConfig {

    /**
     * 解压assets目录下的所有lv.bundle
     */
    public static void unpackAssets(final Context context) {
        LuaScriptLoader loader = new LuaScriptLoader(context);
        loader.unpackAllAssetBundle("luaview/bundle");
    }

}
