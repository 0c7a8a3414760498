/*
 * Describes a tag icon parsed from JSON; unlike the other beans, it does not implement
 * Serializable.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class IconBean {

    @JSONField(name = "auctionTag")
    public String auctionTag;

    @JSONField(name = "href")
    public String href;

    @JSONField(name = "locPri")
    public String locPri;//priority

    @JSONField(name = "iconType")
    public String iconType;

    @JSONField(name = "title")
    public String title;

    /**
     * The field img is filled from the JSON key "imgUrl", not "img".
     */
    @JSONField(name = "imgUrl")
    public String img;
}
