/*
 * Registers a Lua library named Mtop whose creator builds a UDMtop userdata from a script's
 * arguments, with its methods supplied by MtopMethodMapper.
 */
package com.taobao.ju.luaview.fun.binder.net;

import com.taobao.ju.luaview.fun.mapper.net.MtopMethodMapper;
import com.taobao.ju.luaview.userdata.net.UDMtop;
import com.taobao.luaview.fun.base.BaseFunctionBinder;
import com.taobao.luaview.fun.base.BaseVarArgCreator;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.LibFunction;

/**
 * mtop函数映射器
 */
public class MtopBinder extends BaseFunctionBinder {
    public MtopBinder() {
        super("Mtop");
    }

    @Override
    public Class<? extends LibFunction> getMapperClass() {
        return MtopMethodMapper.class;
    }

    public LuaValue createCreator(LuaValue env, LuaValue meta) {
        // checkglobals raises a Lua error unless env is a Globals table.
        return new BaseVarArgCreator(env.checkglobals(), meta, this.getMapperClass()) {
            @Override
            public LuaValue createUserdata(final Globals globals, final LuaValue metaTable, final Varargs args) {
                // Each creation yields a new UDMtop sharing the same globals and metatable, given
                // the caller's argument list.
                return new UDMtop(globals, metaTable, args);
            }
        };
    }
}
