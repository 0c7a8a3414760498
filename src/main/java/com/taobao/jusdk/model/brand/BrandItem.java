/*
 * Serializable item entry listed under a brand, with snake_case fields for ids, titles, pictures,
 * sales, prices, categories, status, online window, postage and shop type; toString prints all of
 * them.
 */
package com.taobao.jusdk.model.brand;

import java.io.Serializable;

/**
 * 品牌对应的活动列表
 * 
 */
public class BrandItem implements Serializable {

    private static final long serialVersionUID = -1104100385356487262L;
    /**
     * Every numeric field is a primitive, so a value that is never set reads as 0 rather than
     * null, and an absent id cannot be told apart from zero.
     */
    public long item_id;
    /** 限购数量 */
    public int limit_num;
    public String pic_url;
    public String pic_wide_url;
    /** 标题长标题 */
    public String long_name;
    /** 标题短标题 */
    public String short_name;
    /** 现在销量 */
    public long sold_count;
    /** 原始价格 */
    public long original_price;
    /** 当前价格 */
    public long activity_price;
    public long category_id;
    public long child_category;
    public String city;
    /**
     * discount is held as a String while both prices are long, so no arithmetic is done on it
     * here.
     */
    public String discount;
    public long group_id;
    public String image_label;
    public String item_guarantee;
    /** 商品状态 */
    public int item_status;
    /** 活动结束时间 */
    public long online_end_time;
    /** 活动开始时间 */
    public long online_start_time;
    public long parent_category;
    public int pay_postage;
    public long platform_id;
    public long seller_id;
    /** 商家类型 */
    public int shop_type;

    @Override
    public String toString() {
        // Fields appear in declaration order, so a new field shows in the output only once it is
        // added to this string.
        return "BrandItem [item_id=" + item_id + ", limit_num=" + limit_num + ", pic_url=" + pic_url + ", pic_wide_url=" + pic_wide_url
            + ", long_name=" + long_name + ", short_name=" + short_name + ", sold_count=" + sold_count + ", original_price="
            + original_price + ", activity_price=" + activity_price + ", category_id=" + category_id + ", child_category="
            + child_category + ", city=" + city + ", discount=" + discount + ", group_id=" + group_id + ", image_label=" + image_label
            + ", item_guarantee=" + item_guarantee + ", item_status=" + item_status + ", online_end_time=" + online_end_time
            + ", online_start_time=" + online_start_time + ", parent_category=" + parent_category + ", pay_postage=" + pay_postage
            + ", platform_id=" + platform_id + ", seller_id=" + seller_id + ", shop_type=" + shop_type + "]";
    }

}
