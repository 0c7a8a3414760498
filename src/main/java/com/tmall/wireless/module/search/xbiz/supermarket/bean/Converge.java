/*
 * Serializable JSON bean for one item entry; fastjson maps five fields by explicit names, while rn
 * and picUrl are bound by their own field names.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Converge implements Serializable {

    @JSONField(name = "price")
    public String price;
    @JSONField(name = "reduce")
    public String reduce;
    @JSONField(name = "reduceUrl")
    public String reduceUrl;
    @JSONField(name = "shortTitle")
    public String shortTitle;
    @JSONField(name = "itemId")
    public String itemId;

    public String rn;
    public String picUrl;


}
