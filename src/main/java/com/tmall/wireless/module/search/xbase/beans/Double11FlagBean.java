/*
 * Holds one string bound by fastjson from the tag key.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Double11FlagBean implements Serializable {

    @JSONField(name = "tag")
    public String tag;

}
