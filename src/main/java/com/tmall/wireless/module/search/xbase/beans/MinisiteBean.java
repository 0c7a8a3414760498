/*
 * Data holder that fastjson fills from a JSON object, with each field bound to the key named in
 * its annotation.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MinisiteBean implements Serializable {
    /**
     * sellerId is a String while shopId and id below are long, so the ids must be converted to one
     * type before they are compared.
     */
    @JSONField(name ="sellerId")
    public String sellerId;
    @JSONField(name ="url")
    public String url;
    @JSONField(name ="type")
    public int type;
    @JSONField(name ="shopName")
    public String shopName;
    @JSONField(name ="shopId")
    public long shopId;
    @JSONField(name ="logo")
    public String logo;
    @JSONField(name ="name")
    public String name;
    @JSONField(name ="id")
    public long id;
}
