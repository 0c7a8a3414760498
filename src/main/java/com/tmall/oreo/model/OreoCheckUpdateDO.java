/*
 * Check-update reply holding changed-module entries and full module records, each array mapped by
 * fastjson from its JSON key.
 */
package com.tmall.oreo.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoCheckUpdateDO implements Serializable {

    @JSONField(name = "changeList")
    public OreoChangeListItem[] changeList;

    @JSONField(name = "requiredList")
    public OreoModuleDO[] requiredList;

}
