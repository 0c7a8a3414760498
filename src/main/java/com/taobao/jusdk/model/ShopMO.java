/*
 * Plain serializable holder for a store's id, name, contact, address, city and distance, with the
 * position values posx and posy kept as strings.
 */
package com.taobao.jusdk.model;

import java.io.Serializable;

public class ShopMO implements Serializable {
    public String contact;
    public String distance;
    public String storeAddress;
    public String city;
    public String cityId;
    public String storeId;
    public String storeName;
    public String posx;
    public String posy;
}
