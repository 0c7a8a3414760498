/*
 * Serializable item description: status, stock, sku flag, sales, price, title, picture paths,
 * favorites, ratings, location, ids and URL.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

public class Item implements Serializable {
    private static final long serialVersionUID = 5315141269862627730L;
    /** 类别 **/
    public String itemStatus;
    /** 库存 **/
    public Integer quantity;
    /** 是否含有sku **/
    public Boolean sku;
    /** 销量 **/
    public Integer totalSoldQuantity;
    /** 价格 **/
    public Double price;
    /** 标题 **/
    public String title;
    /** 图片 **/
    public String[] picsPath;
    /** 是否卖空 **/
    public Boolean soldout;
    /** 收藏数 **/
    public Integer favcount;
    /** 评分 **/
    public Double itemGradeAvg;
    /** 评分数 **/
    public Integer evaluateCount;
    public Tag tag;
    /** 寄送地 **/
    public String location;
    /** taobaoId **/
    public Long itemNumId;
    public String stuffStatus;
    public String itemUrl;

	
}
