package com.taobao.ju.android.luaview.delegate.global;

import com.taobao.ju.android.R;

/**
 * Ids shared by the LuaView pages.
 */
public class Constants {
    /** The container that holds the loading, LuaView or H5 child page. */
    public static final int ID_LUA_OR_H5_CONTENT = R.id.jhs_lua_or_h5_content;
}
