/*
 * Holds one desktop shortcut's data, filled from a fastjson object by reading four string keys.
 */
package com.taobao.ju.android.shortcut.desktop.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.util.ParamUtil;

public class DesktopShortcutItem {
    /*
     * 网络图片地址
     * */
    public String icon;
    /*
     * 本地默认图标
     * */
    public String defaultIcon;

    public String url;

    public String name;

    /**
     * Each field copies the string under its same-named key via ParamUtil.getString, so a missing
     * key or null object yields whatever that helper returns.
     */
    public DesktopShortcutItem(JSONObject jsonObject) {
        this.icon = ParamUtil.getString(jsonObject, "icon");
        this.defaultIcon = ParamUtil.getString(jsonObject, "defaultIcon");
        this.url = ParamUtil.getString(jsonObject, "url");
        this.name = ParamUtil.getString(jsonObject, "name");
    }
}
