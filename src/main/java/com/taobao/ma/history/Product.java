/*
 * Serializable product details shown in a history row: title, picture, price and kind.
 */
package com.taobao.ma.history;

import java.io.Serializable;

public class Product implements Serializable {
    public String title;
    public String pic;
    public String price;
    // 1：商家商品 2：医药
    public int type = 1;   // 默认为商家商品
}
