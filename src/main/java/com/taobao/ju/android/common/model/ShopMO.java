/*
 * Serializable store record with a fixed serialVersionUID of 1. Every field, distance included, is
 * a String and nothing is parsed here.
 */
package com.taobao.ju.android.common.model;

import java.io.Serializable;

public class ShopMO implements Serializable {
    private static final long serialVersionUID = 1;
    public String city;
    public String cityId;
    public String contact;
    public String distance;
    public String posx;
    public String posy;
    public String storeAddress;
    public String storeId;
    public String storeName;
}
