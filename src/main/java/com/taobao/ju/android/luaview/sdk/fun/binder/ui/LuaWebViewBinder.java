package com.taobao.ju.android.luaview.sdk.fun.binder.ui;

import android.content.Context;
import android.webkit.WebView;

import com.taobao.luaview.fun.base.BaseFunctionBinder;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

/**
 * Binds Lua's WebView() to a web view on the page's context; Lua calls its methods (loadUrl,
 * goBack, reload, ...) directly.
 */
public class LuaWebViewBinder extends BaseFunctionBinder {
    public LuaWebViewBinder() {
        super("WebView");
    }

    @Override
    public LuaValue createCreator(final LuaValue env, LuaValue metaTable) {
        return new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                Context context = (Context) env.get("__context").touserdata(Context.class);
                return CoerceJavaToLua.coerce(new WebView(context));
            }
        };
    }
}
