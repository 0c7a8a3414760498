/*
 * Holds suggestion SKU data: a list of detail beans under pro and plain strings under accessory.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class SkuBean implements Serializable {
    @JSONField(name = "pro")
    public ArrayList<SkuDetailBean> pro;
    @JSONField(name = "accessory")
    public ArrayList<String> accessory;
}
