/*
 * A service filter tag with a name, an image string, a selection flag and a map of values.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

public class ServiceTag implements Serializable {
    /**
     * The map values are untyped Objects, so callers must cast each entry to the type they expect.
     */
    @JSONField(name ="value")
    public Map<String, Object> value;
    @JSONField(name ="image")
    public String image;
    @JSONField(name ="name")
    public String name;
    @JSONField(name ="selected")
    public boolean isSelected;
}
