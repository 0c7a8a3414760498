/*
 * Plain data holder for a banner's name, image URL, type and attribute text.
 */
package com.taobao.jusdk.model.banner;

/**
 * 图片和实体
 * 
 */
public class Banner {
    public String name;
    public String imageUrl;
    public String type;
    public String attributes;

}
