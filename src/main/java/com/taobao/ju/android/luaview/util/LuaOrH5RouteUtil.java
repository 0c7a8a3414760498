/*
 * Case-insensitive checks of a platform string against three fixed names; a null platform gives
 * false from each.
 */
package com.taobao.ju.android.luaview.util;

public class LuaOrH5RouteUtil {
    public static boolean isJu(String platform) {
        return "jhs".equalsIgnoreCase(platform);
    }

    public static boolean isTaobao(String platform) {
        return "taobao".equalsIgnoreCase(platform);
    }

    public static boolean isTmall(String platform) {
        return "tmall".equalsIgnoreCase(platform);
    }
}
