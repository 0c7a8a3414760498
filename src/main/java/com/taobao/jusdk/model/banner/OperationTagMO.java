/*
 * Banner entry bound from JSON by Jackson, where the payload key image_url fills imageUrl;
 * bannerAttrMo holds a BannerAttrMO next to the raw attributes string.
 */
package com.taobao.jusdk.model.banner;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * banner实体
 * 
 */
public class OperationTagMO {

    /** 名称 */
    public String name;
    /** 图片 */
    @JsonProperty("image_url")
    public String imageUrl;
    /** 类型 */
    public int type;
    /** 点击跳转的数据 */
    public String attributes;
    /** 格式化的跳转 */
    public BannerAttrMO bannerAttrMo;

    @Override
    public String toString() {
        return "OperationTagMO [name=" + name + ", imageUrl=" + imageUrl + ", type=" + type + ", attributes=" + attributes
            + ", bannerAttrMo=" + bannerAttrMo + "]";
    }

}
