/*
 * Holds a category link's address, display name and extra string, each bound to its same-named
 * key.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class StandardCatItemBean {
    @JSONField(name = "urlStr")
    public String urlStr;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "extendStr")
    public String extendStr;
}
