/*
 * Fastjson-mapped holder that turns a JSON "modules" array into OreoDataModel entries.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoDataModelGroup implements Serializable {
    // data
    @JSONField(name = "modules")
    public OreoDataModel[] modules;
}
