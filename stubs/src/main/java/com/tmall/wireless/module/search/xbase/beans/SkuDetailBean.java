package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the search answer's SKU property (not in the first commit): a property id and its
 * values, as the held {@link SkuSubDetailBean} is one value.
 */
public class SkuDetailBean implements Serializable {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "value")
    public ArrayList<SkuSubDetailBean> value;
}
