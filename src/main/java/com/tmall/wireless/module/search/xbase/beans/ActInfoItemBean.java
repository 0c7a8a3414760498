/*
 * Holds one activity entry that fastjson parses from JSON, with each public field filled from the
 * key named in its @JSONField annotation. Each key here matches its field name, and a key missing
 * from the JSON leaves its field at the default value.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Implements Serializable, so any field type added here must be serializable too; a missing "type"
 * key leaves type at 0, and missing strings stay null.
 */
public class ActInfoItemBean implements Serializable {
    /**
     * 活动类型
     */
    @JSONField(name = "type")
    public int type;

    /**
     * 协议链接
     */
    @JSONField(name = "action")
    public String action;

    /**
     * 活动标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 主图
     */
    @JSONField(name = "pic")
    public String pic;

    /**
     * 品牌
     */
    @JSONField(name = "brand")
    public String brand;

    /**
     * logoUrl
     */
    @JSONField(name = "iconPic")
    public String iconPic;

    /**
     * 店铺名称
     */
    @JSONField(name = "shopName")
    public String shopName;

    /**
     * 类型标题（如抽奖，限购）
     */
    @JSONField(name = "typeName")
    public String typeName;

    /**
     * 附加信息
     */
    @JSONField(name = "moreUrl")
    public String moreUrl;

    /**
     * 活动内部单元组id
     */
    @JSONField(name = "id")
    public String id;

}
