/*
 * Serializable record of one discount option, each field bound by fastjson's @JSONField to the
 * JSON key of the same name. The select-more window reads icon, text and selected.
 */
package com.tmall.wireless.module.search.searchResult.componet;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Discount implements Serializable {
    @JSONField(name = "couponGroupId")
    public String couponGroupId;
    @JSONField(name = "couponId")
    public String couponId;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "selected")
    public boolean selected;
    @JSONField(name = "startFee")
    public String startFee;
    @JSONField(name = "text")
    public String text;
    @JSONField(name = "url")
    public String url;
}
