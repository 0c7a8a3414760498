/*
 * The tracking event to fire when a test item is exposed; eventId defaults to -1, which
 * commitExposureUt treats as absent.
 */
package com.tmall.abtest.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AbExposeBean implements Serializable {

    @JSONField(name = "event_id")
    public int eventId = -1;

    @JSONField(name = "page")
    public String page;

    @JSONField(name = "arg1")
    public String arg1;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "memo")
    public String memo;

}
