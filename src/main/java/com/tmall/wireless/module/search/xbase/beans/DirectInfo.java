/*
 * Pairs an int type code with a string value parsed from JSON; type is 0 when the key is absent.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DirectInfo implements Serializable {

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "value")
    public String value;

}
