/*
 * Holds one compared item's id and price, both kept as strings and bound by fastjson to keys of
 * the same name.
 */
package com.tmall.wireless.module.search.xbiz.contrast;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ContrastMetaItem implements Serializable {

    @JSONField(name = "itemId")
    public String itemId;

    @JSONField(name = "price")
    public String price;
}
