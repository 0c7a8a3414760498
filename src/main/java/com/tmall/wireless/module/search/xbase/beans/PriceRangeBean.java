/*
 * One price range entry, with its bounds as doubles, an int percentage and a selection flag, read
 * by fastjson.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PriceRangeBean implements Serializable {
    /**
     * The JSON key is "selected", without the "is" prefix of the field name.
     */
    @JSONField(name ="selected")
    public boolean isSelected;
    @JSONField(name ="percentage")
    public int percentage;
    @JSONField(name ="endPrice")
    public double endPrice;
    @JSONField(name ="startPrice")
    public double startPrice;
}
