package com.taobao.ju.android.shortcut.desktop.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.util.ParamReader;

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
     * Each field is read from the JSON key of the same name.
     */
    public DesktopShortcutItem(JSONObject jsonObject) {
        this.icon = ParamReader.getString(jsonObject, "icon");
        this.defaultIcon = ParamReader.getString(jsonObject, "defaultIcon");
        this.url = ParamReader.getString(jsonObject, "url");
        this.name = ParamReader.getString(jsonObject, "name");
    }
}
