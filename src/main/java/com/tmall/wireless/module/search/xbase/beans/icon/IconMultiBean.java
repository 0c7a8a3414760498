/*
 * Holds one icon entry read by fastjson: a type string, a bizUt string and a nested IconProp.
 */
package com.tmall.wireless.module.search.xbase.beans.icon;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class IconMultiBean implements Serializable{

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "value")
    public IconProp iconProp;

    @JSONField(name = "bizUt")
    public String bizUt;
}
