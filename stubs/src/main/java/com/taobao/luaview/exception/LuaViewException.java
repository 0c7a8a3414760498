// Stand-in for the LuaView SDK's LuaViewException: a Lua page that can't be loaded.
package com.taobao.luaview.exception;

public class LuaViewException extends Exception {
    public LuaViewException(String message) {
        super(message);
    }
}
