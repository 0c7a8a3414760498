// Stand-in for the LuaView SDK's BaseUserdata: a Lua userdata for a Java object, with its globals and init arguments; Lua calls the subclass's public methods by name (ud:method(...)).
package com.taobao.luaview.userdata.base;

import android.content.Context;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

public abstract class BaseUserdata extends LuaUserdata {
    public final Globals globals;
    public final Varargs initParams;

    public BaseUserdata(Globals globals, LuaValue metaTable, Varargs varargs) {
        super(null, metaTable != null && metaTable.istable() ? metaTable : new LuaTable());
        m_instance = this;
        this.globals = globals;
        this.initParams = varargs;
        if (m_metatable.get(INDEX).isnil()) {
            m_metatable.set(INDEX, CoerceJavaToLua.coerce(getClass()));
        }
    }

    public Context getContext() {
        return globals != null ? (Context) globals.get("__context").touserdata(Context.class) : null;
    }
}
