// Stand-in for the LuaView SDK's BaseFunctionBinder: a lib that, when loaded, sets each of its Lua names in the globals to what createCreator gives.
package com.taobao.luaview.fun.base;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.TwoArgFunction;

public abstract class BaseFunctionBinder extends TwoArgFunction {
    private final String[] mLuaNames;

    public BaseFunctionBinder(String... luaNames) {
        mLuaNames = luaNames;
    }

    public abstract LuaValue createCreator(LuaValue env, LuaValue metaTable);

    @Override
    public LuaValue call(LuaValue modname, LuaValue env) {
        LuaValue creator = createCreator(env, new LuaTable());
        for (String name : mLuaNames) {
            env.set(name, creator);
        }
        return creator;
    }
}
