/*
 * Holds one SKU's index, module name, prices, property name and id as strings.
 */
package com.tmall.wireless.module.search.xbase.beans;

public class SkuInfo implements java.io.Serializable{

//    此字段用来标识个性化参数顺序的index
    public String index;
    /**
     * All fields are strings, so prices arrive unparsed and are filled by SkuInfo_JsonLubeParser.
     */
    public String moduleName;
    public String price;
    public String originalPrice;
    public String propertyName;
    public String skuId;
}
