/*
 * Comparison payload mapped by fastjson: per-item property objects plus a key/value property
 * index, both arrays left null until set.
 */
package com.tmall.wireless.module.search.xbiz.contrast.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CDataBean implements Serializable{
    /**
     * 附加属性
     */
    @JSONField(name="itemProp")
    public CItemProp[] itemProp;
    /**
     * 属性索引
     */
    @JSONField(name="propIndex")
    public CPropIndex[] propIndex;
}
