/*
 * Data model for LuaViewBox, naming the data map keys the box reads: the action URL and three
 * script URL/hash pairs. LuaViewBox checks these pairs in the order b, s, plain. All parsing is
 * left to BoxModel.
 */
package com.taobao.ju.android.luaview.box;

import java.util.Map;

import unnamed.BoxModel;

/**
 * LuaViewBox对应的数据模型
 */
public class LuaViewBoxModel extends BoxModel {

    /**
     * LuaViewBox reads this key into internalUrl, which becomes the bridge's action URL.
     */
    public static final String KEY_ACTION_URL = "actionURL";

    //Lua脚本三种格式: burl/bsha256, surl/ssha, url/sha256
    public static final String KEY_B_URL = "burl";
    public static final String KEY_B_SHA256 = "bsha256";
    public static final String KEY_S_URL = "surl";
    public static final String KEY_S_SHA256 = "ssha";
    public static final String KEY_URL = "url";
    public static final String KEY_SHA256 = "sha256";

    /**
     * 解析数据，交由父类处理
     *
     * @param type  json中的type值
     * @param param json中的data字段
     */
    @Override
    public boolean load(String type, Map param) {
        // Only delegates to BoxModel; the override adds no behavior.
        return super.load(type, param);
    }
}
