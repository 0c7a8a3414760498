/*
 * Holds one desktop shortcut's icon, fallback icon, display name and link. The constructor reads
 * each field by key from a fastjson object through ParamUtil.getString.
 */
package com.taobao.ju.android.shortcut.desktop.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.util.ParamUtil;

public class DesktopShortcut {
    /**
     * 默认图标
     */
    public String defaultIcon;

    /**
     * 图标
     */
    public String icon;

    /**
     * 名字
     */
    public String name;

    /**
     * 链接
     */
    public String url;

    public DesktopShortcut(JSONObject json) {
        icon = ParamUtil.getString(json, "icon");
        defaultIcon = ParamUtil.getString(json, "defaultIcon");
        url = ParamUtil.getString(json, "url");
        name = ParamUtil.getString(json, "name");
    }

}
