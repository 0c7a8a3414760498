// Stand-in for the LuaView SDK's LVCustomPanel: a native view that Lua creates by name; the subclass fills it in initPanel and reports events to the Lua callback.
package com.taobao.luaview.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.taobao.luaview.userdata.ui.UDView;
import com.taobao.luaview.view.interfaces.ILVView;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

public abstract class LVCustomPanel extends RelativeLayout implements ILVView {
    private final UDView mUserdata;

    public LVCustomPanel(Globals globals, LuaValue metaTable, Varargs varargs) {
        super((Context) globals.get("__context").touserdata(Context.class));
        mUserdata = new UDView(this, varargs);
        mUserdata.setCallback(varargs != null ? varargs.arg(varargs.narg()) : null);
        initPanel();
    }

    public abstract void initPanel();

    @Override
    public UDView getUserdata() {
        return mUserdata;
    }

    /** Calls the Lua callback (a function, or the named field of a callback table) with the given values. */
    public void callLuaCallback(Object... args) {
        LuaValue callback = mUserdata.getCallback();
        if (callback == null || callback.isnil()) {
            return;
        }
        LuaValue fn = callback;
        int from = 0;
        if (callback.istable() && args.length > 0) {
            fn = callback.get(String.valueOf(args[0]));
            from = 1;
        }
        if (fn.isfunction()) {
            LuaValue[] values = new LuaValue[args.length - from];
            for (int i = from; i < args.length; i++) {
                values[i - from] = CoerceJavaToLua.coerce(args[i]);
            }
            fn.invoke(values);
        }
    }
}
