/*
 * Builds a red-dot marker for a tab from a fastjson object holding path, version and show flag,
 * through the static parse method only.
 */
package com.taobao.ju.android.tabbar;

import com.alibaba.fastjson.JSONObject;

/**
 * 带红点的Tab
 */
public class TabRedDot {
    /** 红点的位置 */
    public String path;
    /** 红点版本,用于更新判断 */
    public String version;
    /** 是否显示红点 */
    public boolean show;

    private TabRedDot(){
    }

    /**
     * json格式: {"path": string, "version": string, "show": bool}
     */
    public static TabRedDot parse(JSONObject object){
        TabRedDot tabRedDot = new TabRedDot();

        // A failure at any step, including a null object, leaves that field and the later ones at
        // their Java defaults.
        try {
            tabRedDot.path = object.getString("path");

            tabRedDot.version = object.getString("version");

            // fastjson's getBooleanValue yields false when the key is absent, so a missing "show"
            // hides the dot.
            tabRedDot.show = object.getBooleanValue("show");
        }catch (Exception e){
            // 解析失败时返回已解析的部分
        }

        return tabRedDot;
    }
}
