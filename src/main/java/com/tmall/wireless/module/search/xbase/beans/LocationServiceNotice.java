/*
 * Holds a location service notice that fastjson fills from the JSON keys "desc" and "type".
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LocationServiceNotice implements Serializable{
    @JSONField(name ="desc")
    public String serviceShowDesc;
    @JSONField(name ="type")
    public int serviceShowType;
    /**
     * The three constants give names to the integer values that serviceShowType can be compared
     * against.
     */
    public static final int TYPE_NO_LOGIN = 1;
    public static final int TYPE_NO_DELIVERY_ADDRESS = 2;
    public static final int TYPE_HAS_DELIVERY_ADDRESS = 3;
}
