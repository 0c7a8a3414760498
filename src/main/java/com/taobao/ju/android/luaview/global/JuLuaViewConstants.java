/*
 * Holds shared string constants for LuaView pages: intent and URL parameter keys, routing URLs for
 * each platform, platform names, display modes and name prefixes.
 */
package com.taobao.ju.android.luaview.global;

public class JuLuaViewConstants {
    // 是否处于首页
    public static final String PARAM_LV_IN_HOME_PAGE = "lv_in_home_page";

    public static final String PARAM_LV_URL_JIANZHAN = "luaview_jianzhan_url";

    /**
     * Unlike the bare keys around it, this holds a whole key=value pair.
     */
    public static final String LV_DEGRADE_NATIVE_EQUALS_TRUE = "lv_degrade_native=true";

    public static final String PARAM_LV_AC_MODE = "lv_ac_mode";

    public static final String PARAM_NETWORK_FIRST = "networkFirst";
    public static final String PARAM_LV_FLOAT_ACT = "lua_floate_act";
    public static final String URL_NAV_TMALL = "com.tmall.wireless.navigator.orgin.url";

    /**
     * Ends in an open url= parameter, as URL_WEBVIEW_TMALL does; the schemes jhs and tmall equal
     * PLATFORM_JU and PLATFORM_TMALL below.
     */
    public static final String URL_WEBVIEW_JU = "jhs://go/ju/webview?url=";

    public static final String URL_LUAVIEW_JU = "jhs://go/ju/luaview";

    public static final String URL_WEBVIEW_TMALL = "tmall://page.tm/webview?url=";

    public static final String URL_LUAORH5_TMALL = "tmall://page.tm/lua_or_h5";

    public static final String CATEGORY_WEBVIEW_TAOBAO = "com.taobao.intent.category.HYBRID_UI";

    public static final String PARAM_ACTIVITY_NAME = "ActivityName";

    public static final String MODE_FULL_SCREEN = "fullscreen";
    public static final String MODE_NO_ACTION_BAR = "noactionbar";

    public static final String PARAM_ORIGINAL_URL = "original_url";

    public static final String PARAM_TAG = "tag";
    public static final String PARAM_IS_TAB = "is_tab";

    public static final String PLATFORM_TAOBAO = "taobao";
    public static final String PLATFORM_JU = "jhs";
    public static final String PLATFORM_TMALL = "tmall";

    public static final String PARAM_WITH_ACTION_BAR = "actionBar";

    /**
     * PREFIX_LUA_NOT_JIAN_ZHAN starts with this value, so a startsWith test on PREFIX_LUA also
     * matches it.
     */
    public static final String PREFIX_LUA = "Lua-";
    public static final String PREFIX_LUA_NOT_JIAN_ZHAN = "Lua-notJianZhan";
}
