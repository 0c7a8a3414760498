/*
 * One hot query entry: query text, the highlight and xiaoer flags and a jumpUrl, each bound to its
 * same-named key.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotqueryItemBean implements Serializable {
    @JSONField(name = "query")
    public String query;
    @JSONField(name = "highlight")
    public boolean highlight;
    @JSONField(name = "xiaoer")
    public boolean xiaoer;
    @JSONField(name = "jumpUrl")
    public String jumpUrl;
}
