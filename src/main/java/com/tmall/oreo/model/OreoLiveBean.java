/*
 * Plain serializable bean that fastjson fills from the JSON keys template, name, bundleUrl and
 * type, with no logic of its own.
 */
package com.tmall.oreo.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoLiveBean implements Serializable {

    @JSONField(name = "template")
    public String template;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "bundleUrl")
    public String bundleUrl;

    @JSONField(name = "type")
    public String type;

}
