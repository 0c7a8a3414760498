// Stand-in for the LuaView SDK's LVViewGroup: the relative layout that a Lua page's container views are, made in the
// context that the page's globals carry.
package com.taobao.luaview.view;

import android.content.Context;
import android.widget.RelativeLayout;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class LVViewGroup extends RelativeLayout {
    public LVViewGroup(Globals globals, LuaValue metaTable, Varargs initParams) {
        super((Context) globals.get("__context").touserdata(Context.class));
    }
}
