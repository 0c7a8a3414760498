// Stand-in for the LuaView SDK's refresh listener of a refreshable Lua container.
package com.taobao.luaview.userdata.refreshable;

public interface OnLVRefreshListener {
    void onRefresh(Object lvRefreshable);
}
