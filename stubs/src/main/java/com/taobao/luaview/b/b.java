// Stand-in for the older LuaView SDK's script bundle under its short name (com.taobao.luaview.b.b), which the older
// Lua page's loader callback receives: the scripts of the bundle it was made from.
package com.taobao.luaview.b;

import com.taobao.luaview.scriptbundle.ScriptBundle;

public class b extends ScriptBundle {
    public b(ScriptBundle from) {
        super(from);
    }
}
