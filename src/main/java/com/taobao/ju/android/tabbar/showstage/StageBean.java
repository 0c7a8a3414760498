/*
 * Plain data bean that fastjson fills for a show stage; TabbarManager exposes it from the tab bar
 * model.
 */
package com.taobao.ju.android.tabbar.showstage;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StageBean implements Serializable {
    /**
     * Bound to the JSON name "package", which is a Java keyword.
     */
    @JSONField(name = "package")
    public String luaPackage;
    public String url;
    public String sha256;
    public String burl;
    public String bsha256;
    public String timeOut;
    public String showSceneId;
}
