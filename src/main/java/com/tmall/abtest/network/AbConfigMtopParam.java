/*
 * Request parameter object for the A/B configuration MTOP call, written with fastjson names. The
 * upper-case fields name the API and its call settings, and the lower-case fields travel with it.
 * AbConfigFetcher sets only releaseCode, so debug stays false and onlineDebugKey null.
 */
package com.tmall.abtest.network;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AbConfigMtopParam implements Serializable, IMTOPDataObject  {

    @JSONField(name = "API_NAME")
    public String API_NAME = "mtop.tmall.coldsteel.abtest.AbtestDeviceFilterService";
    @JSONField(name = "VERSION")
    public String VERSION = "1.0";
    @JSONField(name = "NEED_ECODE")
    public boolean NEED_ECODE = false;
    @JSONField(name = "NEED_SESSION")
    public boolean NEED_SESSION = false;

    @JSONField(name = "version")
    public int version = 2;
    @JSONField(name = "debug")
    public boolean debug;
    @JSONField(name = "onlineDebugKey")
    public String onlineDebugKey;
    @JSONField(name = "releaseCode")
    public String releaseCode;
}
