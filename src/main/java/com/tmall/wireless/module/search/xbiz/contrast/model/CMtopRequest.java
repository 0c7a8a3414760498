/*
 * Request parameters for the product comparison MTOP call: the API name and version are preset,
 * and items is the only field without a default.
 */
package com.tmall.wireless.module.search.xbiz.contrast.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 商品对比的mtop请求参数
 * API="mtop.tmall.coldsteel.assistant.productscompare"
 */
public class CMtopRequest implements Serializable, IMTOPDataObject{

    @JSONField(name="API_NAME")
    public String API_NAME = "mtop.tmall.coldsteel.assistant.productscompare";
    @JSONField(name="VERSION")
    public String  VERSION = "1.0";
    /**
     * Both flags default to false and change only by assigning the public fields.
     */
    @JSONField(name="NEED_ECODE")
    public boolean NEED_ECODE = false;
    @JSONField(name="NEED_SESSION")
    public boolean NEED_SESSION = false;

    @JSONField(name="items")
    public String items;//商品对象
}
