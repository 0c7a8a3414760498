/*
 * Holds the list of compared items, which fastjson fills from the "items" key.
 */
package com.tmall.wireless.module.search.xbiz.contrast;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 元数据
 */
public class ContrastMeta implements Serializable {

    @JSONField(name = "items")
    public List<ContrastMetaItem> items;
}
