/*
 * Holds one product entry that fastjson parses from the matching JSON keys: id, image, title,
 * texts, price, action and an anchor position. The adapters load img into image slots and pass
 * whole beans as click tags.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FunnySearchItemInfoBean implements Serializable {

    @JSONField(name = "itemId")
    public long itemId;

    @JSONField(name = "img")
    public String img;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "source")
    public String source;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "contentAdd")
    public String contentAdd;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "action")
    public String action;

    @JSONField(name = "anchor")
    public FunnySearchAnchorBean anchor;

    public FunnySearchItemInfoBean() {
    }

}
