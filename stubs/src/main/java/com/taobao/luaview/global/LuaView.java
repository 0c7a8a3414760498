// Stand-in for the LuaView SDK's LuaView (a Lua-scripted view renderer, not rebuilt): a container whose luaj globals hold the registered bridges, libs and panels, and which runs a script's text; it draws no Lua UI.
package com.taobao.luaview.global;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaView extends FrameLayout {
    private static Class<?> sImageProviderClass;
    private final Globals mGlobals = JsePlatform.standardGlobals();

    public LuaView(Context context) {
        super(context);
        mGlobals.set("__context", CoerceJavaToLua.coerce(context));
    }

    public static void registerImageProvider(Class<?> clazz) {
        sImageProviderClass = clazz;
    }

    public static Class<?> getImageProviderClass() {
        return sImageProviderClass;
    }

    public Globals getGlobals() {
        return mGlobals;
    }

    public LuaView registerLibs(LuaValue... binders) {
        for (LuaValue binder : binders) {
            mGlobals.load(binder);
        }
        return this;
    }

    public LuaView register(String name, Object bridge) {
        mGlobals.set(name, CoerceJavaToLua.coerce(bridge));
        return this;
    }

    public LuaView registerPanel(Class<? extends LVCustomPanel> clazz) {
        return registerPanel(clazz.getSimpleName(), clazz);
    }

    public LuaView registerPanel(String name, Class<? extends LVCustomPanel> clazz) {
        mGlobals.set(name, CoerceJavaToLua.coerce(clazz));
        return this;
    }

    /** Compiles and runs a script's text; a compile or runtime error is thrown as luaj's LuaError. */
    public LuaValue load(String script, String chunkName) {
        return mGlobals.load(script, chunkName).call();
    }
}
