/*
 * Plain data holder for one search result card, filled by fastjson, which maps each JSON key named
 * in @JSONField onto the public field below. It is Serializable so instances can be written with
 * Java serialization.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FunnySearchListItemBean implements Serializable {
    @JSONField(name = "actId")
    public long actId;
    @JSONField(name = "actTitle")
    public String actTitle;
    @JSONField(name = "actDesc")
    public String actDesc;
    @JSONField(name = "actUrl")
    public String actUrl;
    @JSONField(name = "moduleType")
    public int moduleType;
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "actCover")
    public FunnySearchActCoverBean actCover;
    /**
     * Products shown on the card. This may be null or empty, which UgcEvaluationMoreListener
     * checks before it reads index 0.
     */
    @JSONField(name = "productInfoDOs")
    public FunnySearchItemInfoBean[] productInfoDOs;
    @JSONField(name = "source")
    public String source;
    @JSONField(name = "actTag")
    public String actTag;
    @JSONField(name = "referId")
    public String referId;
    @JSONField(name = "brand")
    public String brand;

}
