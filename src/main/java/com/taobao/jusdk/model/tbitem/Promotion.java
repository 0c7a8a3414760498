/*
 * Serializable promotion entry with price, name, type and description, all kept as strings.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 促销信息
 * 
 */
public class Promotion implements Serializable {
    private static final long serialVersionUID = -3813035539734207655L;

    public String price;
    public String name;
    public String type;
    public String description;
}
