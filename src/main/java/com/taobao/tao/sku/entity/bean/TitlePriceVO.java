/*
 * Plain holder for price, sub-price and label strings, all null until they are set.
 */
package com.taobao.tao.sku.entity.bean;

public class TitlePriceVO {

    public TitlePriceVO() {
    }

    public String price;
    public String subPrice;
    public String monetary;
    public String subMonetary;
    public String priceName;
    public String subPriceName;
}
