/*
 * Lists the items to compare, parsed from the JSON key "items" into CItem objects that each hold
 * an item id and a price.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class CompareItemsBean implements Serializable {

    @JSONField(name = "items")
    public ArrayList<CItem> items;

    /**
     * Static, so it can be created without an enclosing CompareItemsBean; the price is kept as a
     * string.
     */
    public static class CItem implements Serializable{
        @JSONField(name = "itemId")
        public String itemId;
        @JSONField(name = "price")
        public String price;
    }

}
