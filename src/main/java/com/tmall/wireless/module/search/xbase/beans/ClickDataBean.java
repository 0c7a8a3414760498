/*
 * Carries one click-tracking name/value pair parsed from JSON; each field stays null when its key
 * is absent.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 点击埋点数据
 *
 */
public class ClickDataBean implements Serializable{

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "value")
    public String value;

}
