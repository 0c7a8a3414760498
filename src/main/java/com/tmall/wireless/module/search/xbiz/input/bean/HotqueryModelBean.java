/*
 * The model inside HotqueryBean: list, placeholder and hotspot arrays plus atmosConfig.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotqueryModelBean implements Serializable {
    @JSONField(name = "list")
    public HotqueryItemBean[] list;
    /**
     * The JSON key is lower-case "placeholder", unlike the field.
     */
    @JSONField(name = "placeholder")
    public PlaceHolderBean[] placeHolder;
    @JSONField(name = "hotspot")
    public HotqueryHotspotBean[] hotspot;
    @JSONField(name = "atmosConfig")
    public HotqueryAtmosConfigBean atmosConfig;
}
