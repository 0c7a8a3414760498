// Stand-in for the LuaView SDK's LuaViewConfig: the settings the host gives LuaView; this app sets no ttid, so there is none.
package com.taobao.luaview.global;

public class LuaViewConfig {
    public static String getTtid() {
        return null;
    }
}
