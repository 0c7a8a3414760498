/*
 * Serializable delivery details: a title, a fee type code held as an int, and a destination
 * string.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 物流信息
 * 
 */
public class Delivery implements Serializable {
    private static final long serialVersionUID = -2803043364298675013L;

    /** 标题 **/
    public String title;
    /** 运费 **/
    public int deliveryFeeType;
    public String destination;
}
