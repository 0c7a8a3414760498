/*
 * Describes one changed module (its name, version and modification time) as fastjson maps it from
 * JSON.
 */
package com.tmall.oreo.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoChangeListItem implements Serializable {

    @JSONField(name = "lastModifyTime")
    public long lastModifyTime;

    @JSONField(name = "moduleName")
    public String moduleName;

    @JSONField(name = "version")
    public String version;

    /**
     * Only moduleName is checked, and it must be non-null and non-empty, so an entry with a zero
     * lastModifyTime or no version still counts as valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(moduleName);
    }
}
