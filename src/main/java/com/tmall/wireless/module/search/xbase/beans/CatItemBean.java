/*
 * Holds one category node, its numeric id and display name, mapped from JSON by fastjson.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CatItemBean implements Serializable {

    @JSONField(name = "catId")
    public long catId;

    @JSONField(name = "catName")
    public String catName;

}
