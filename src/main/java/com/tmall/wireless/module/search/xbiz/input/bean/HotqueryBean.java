/*
 * Top of the hot query payload: a success flag and a model object, with getters that reach into
 * the model.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotqueryBean implements Serializable {
    @JSONField(name = "success")
    public boolean success;
    @JSONField(name = "model")
    public HotqueryModelBean model;

    /**
     * Has no JSONField annotation, so it binds under its own field name.
     */
    public String errMsg;
    /**
     * Returns null when model is absent; a present model can still hold a null array.
     */
    public HotqueryItemBean[] getList() {
        return model != null ? model.list : null;
    }
    public PlaceHolderBean[] getPlaceHolder() {
        return model != null ? model.placeHolder : null;
    }
    public HotqueryHotspotBean[] getHotspot() {
        return model != null ? model.hotspot : null;
    }
    public HotqueryAtmosConfigBean getAtmosConfig(){
        return model !=null? model.atmosConfig:null;
    }

}
