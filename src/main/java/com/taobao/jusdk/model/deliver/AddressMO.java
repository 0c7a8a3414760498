/*
 * Serializable shipping address: recipient name and mobile, post code, province, city, area,
 * street detail, division code and an address id. status is a boxed Long, so it stays null when
 * unset.
 */
package com.taobao.jusdk.model.deliver;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressMO implements Serializable {

    /**
     * 收货人姓名
     */
    public String fullName;

    /**
     * 收货手机
     */
    public String mobile;

    /**
     * 邮编
     */
    public String post;

    /**
     * 所在省份(例如：北京)
     */
    public String province;

    /**
     * 所在市(例如：杭州)
     */
    public String city;

    /**
     * 所在地区(例如：西湖)
     */
    public String area;

    /**
     * 详细地址
     */
    public String addressDetail;

    /**
     * 城市代码
     */
    public String divisionCode;

    public Long status;
    /**
     * 地址Id
     */
    public String deliverId;

}
