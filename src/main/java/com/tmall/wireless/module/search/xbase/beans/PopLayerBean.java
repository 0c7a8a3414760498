/*
 * Holds the request address and layer type that fastjson reads from the url and type keys.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PopLayerBean implements Serializable {
    /**
     * 请求地址
     */
    @JSONField(name = "url")
    public String url;
    /**
     * 弹层类型
     */
    @JSONField(name = "type")
    public String type;
}
