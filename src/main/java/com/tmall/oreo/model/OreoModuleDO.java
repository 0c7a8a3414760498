/*
 * Full module record with its data payload, environment and disableUiCache flag, filled by
 * fastjson, where isValid tells whether the record is usable.
 */
package com.tmall.oreo.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoModuleDO implements Serializable {

    @JSONField(name = "moduleName")
    public String moduleName;

    @JSONField(name = "version")
    public String version;

    @JSONField(name = "lastModifyTime")
    public long lastModifyTime;

    @JSONField(name = "moduleData")
    public String moduleData;

    @JSONField(name = "env")
    public String env;

    @JSONField(name = "disableUiCache")
    public boolean disableUiCache;

    public boolean isValid() {
        // All three must hold: non-empty moduleName, non-empty moduleData and a positive
        // lastModifyTime, so a time of 0 makes the record invalid even when data is present.
        return !(TextUtils.isEmpty(moduleName)
                || TextUtils.isEmpty(moduleData)
                || (0 >= lastModifyTime));
    }
}
