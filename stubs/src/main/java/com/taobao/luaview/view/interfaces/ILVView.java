// Stand-in for the LuaView SDK's ILVView: a view that knows its Lua-side handle.
package com.taobao.luaview.view.interfaces;

import com.taobao.luaview.userdata.ui.UDView;

public interface ILVView {
    UDView getUserdata();
}
