/*
 * Query input for item lookups: one item id or a list of ids, a query type, a scanned barcode URL,
 * a title and a tag.
 */
package com.taobao.jusdk.model;

import java.util.ArrayList;

public class ItemQuery {
    /**
     * 商品Id
     */
    public String itemId;
    /**
     * 商品id列表
     */
    public ArrayList<String> itemIds;
    /**
     * 查询类型
     */
    public String queryType;
    /**
     * 扫描到的条形码
     */
    public String url;
    public String title;
    public String tag;
}
