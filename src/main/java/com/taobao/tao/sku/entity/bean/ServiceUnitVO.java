/*
 * Plain holder for one service entry; the price is kept as display text rather than a number, and
 * the booleans default to false.
 */
package com.taobao.tao.sku.entity.bean;

public class ServiceUnitVO {
    /**
     * 服务项ID
     */
    public String serviceId;
    /**
     * 服务项名称
     */
    public String name;
    /**
     * 服务项的价格
     */
    public String priceText;
    /**
     * 是否可用
     */
    public boolean canCheck;
    /**
     * 是否是免费服务
     */
    public boolean isFree;
    /**
     * 是否被选中
     */
    public boolean checked;
}
