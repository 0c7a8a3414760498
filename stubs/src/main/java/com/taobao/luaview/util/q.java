// Stand-in for the older LuaView SDK's view helper under its short name (com.taobao.luaview.util.q).
package com.taobao.luaview.util;

public class q extends LuaViewUtil {
}
