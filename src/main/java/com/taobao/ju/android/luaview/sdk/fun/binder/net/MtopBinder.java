package com.taobao.ju.android.luaview.sdk.fun.binder.net;

import com.taobao.ju.android.luaview.sdk.net.UDMtop;
import com.taobao.luaview.fun.base.BaseFunctionBinder;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

/**
 * Binds Lua's Mtop(params, callback) to a UDMtop request.
 */
public class MtopBinder extends BaseFunctionBinder {
    public MtopBinder() {
        super("Mtop");
    }

    @Override
    public LuaValue createCreator(final LuaValue env, final LuaValue metaTable) {
        return new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                return new UDMtop(env.checkglobals(), metaTable, args);
            }
        };
    }
}
