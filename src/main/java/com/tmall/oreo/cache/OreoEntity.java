/*
 * Serializable cache record for one module, with field names pinned for fastjson so the JSON keys
 * stay fixed. An entity built with the default constructor stays invalid until mapFrom copies an
 * OreoModuleDO into it.
 */
package com.tmall.oreo.cache;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.oreo.model.OreoModuleDO;

import java.io.Serializable;

public class OreoEntity implements Serializable {
    @JSONField(name = "oreoName")
    public String oreoName;
    @JSONField(name = "data")
    public String oreoData;
    @JSONField(name = "isValid")
    public boolean isValid = false;
    @JSONField(name = "disableUiCache")
    public boolean disableUiCache;
    @JSONField(name = "env")
    public String env;
    @JSONField(name = "lastModifyTime")
    public long lastModifyTime;
    @JSONField(name = "version")
    public String version;

    /**
     * LRU weight: the name length plus the data length plus 4, e.g. name "ab" and data "xyz" give
     * 9.
     */
    public int size() {
        int length = 0;
        length += (this.oreoName == null ? 0 : this.oreoName.length());
        length += (this.oreoData == null ? 0 : this.oreoData.length());
        length += 4;
        return length;
    }

    /**
     * Marks the entity valid whatever the source holds, and always returns true.
     */
    public boolean mapFrom(OreoModuleDO oreoModuleDO) {
        this.isValid = true;
        this.oreoName = oreoModuleDO.moduleName;
        this.oreoData = oreoModuleDO.moduleData;
        this.lastModifyTime = oreoModuleDO.lastModifyTime;
        this.env = oreoModuleDO.env;
        this.version = oreoModuleDO.version;
        this.disableUiCache = oreoModuleDO.disableUiCache;
        return true;
    }
}
