package com.taobao.ju.android.luaview.delegate.http;

import org.luaj.vm2.LuaValue;

/**
 * The page service's answer: its status and its JSON body as a Lua value.
 */
public class BaseResponse {
    public int statusCode;
    public LuaValue jsonData = LuaValue.NIL;
}
