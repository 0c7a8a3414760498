/*
 * Holds a named picture entry, with its name and an image address read from the key "url".
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DaPeiItemBean implements Serializable {

    /**
     * 名称
     */
    @JSONField(name = "name")
    public String name;

    /**
     * 图片
     */
    @JSONField(name = "url")
    public String url;
}
