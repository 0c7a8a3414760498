// Stand-in for the LuaView SDK's VmVersion: the script VM version that the page service is told.
package com.taobao.luaview.global;

public class VmVersion {
    public static String getCurrent() {
        return "4.7.0";
    }
}
