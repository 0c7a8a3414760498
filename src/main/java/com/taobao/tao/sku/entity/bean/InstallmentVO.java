/*
 * Plain holder for one installment option; its fields default to null, 0 and false.
 */
package com.taobao.tao.sku.entity.bean;

public class InstallmentVO {
    public String title;
    public String subTitle;
    public String coupon;
    public int count;
    public double ratio;
    public boolean canSelect;
}
