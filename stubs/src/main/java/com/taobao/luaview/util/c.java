// Stand-in for the older LuaView SDK's asset helper under its short name (com.taobao.luaview.util.c).
package com.taobao.luaview.util;

public class c extends AssetUtil {
}
