// Stand-in for the LuaView SDK's UDLoadingView: the Lua-side handle of a loading view.
package com.taobao.luaview.userdata.ui;

import android.view.View;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class UDLoadingView extends UDView {
    public UDLoadingView(View view, Globals globals, LuaValue metaTable, Varargs initParams) {
        super(view, initParams);
    }
}
