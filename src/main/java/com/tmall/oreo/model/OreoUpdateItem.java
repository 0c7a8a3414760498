/*
 * Serializable fastjson bean for one update entry: a module name, its version string and
 * last-modified time, with no validation.
 */
package com.tmall.oreo.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoUpdateItem implements Serializable {

    @JSONField(name = "lastModifyTime")
    public long lastModifyTime;

    @JSONField(name = "moduleName")
    public String moduleName;

    @JSONField(name = "version")
    public String version;
}
