/*
 * Plain holder for one image URL and its description text, both null until set.
 */
package com.taobao.tao.sku.entity.dto;

public class SkuImageVO {
    public String mImgUrl;
    public String mDesc;
}
