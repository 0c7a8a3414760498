/*
 * MTOP request object for the suggestion call. It defaults to mtop.tmall.suggest.main and its
 * constructor switches the API for "juapp". q carries the typed text. Other defaults set area,
 * result count n, code, bucketid, src and status, and u, pro, tag and userid start empty.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMInputSuggestParams implements IMTOPDataObject {
    @JSONField(name = "API_NAME")
    public String API_NAME = "mtop.tmall.suggest.main";
    @JSONField(name = "VERSION")
    public String VERSION = "1.0";

    @JSONField(name = "NEED_ECODE")
    public boolean NEED_ECODE = false;

    @JSONField(name = "NEED_SESSION")
    public boolean NEED_SESSION = false;


    @JSONField(name = "u")
    public String u = null;

    @JSONField(name = "area")
    public String area = "b2c_app_mtop";

    @JSONField(name = "q")
    public String q = null;

    @JSONField(name = "pro")
    public String pro = null;

    /**
     * The count is a string, "30", not an int.
     */
    @JSONField(name = "n")
    public String n = "30";

    @JSONField(name = "callback")
    public String callback = "";

    @JSONField(name = "code")
    public String code = "utf-8";
    @JSONField(name = "bucketid")
    public String bucketid = "-1";

    @JSONField(name = "tag")
    public String tag = null;

    @JSONField(name = "userid")
    public String userid;
    @JSONField(name = "src")
    public String src = "tmall_app";
    @JSONField(name = "searchType")
    public String searchType;
    @JSONField(name = "g_extendParam")
    public String g_extendParam;
    /**
     * The only numeric parameter; it starts at 0.
     */
    @JSONField(name = "status")
    public int status = 0;

    public TMInputSuggestParams(String searchType) {
        // Like the hot query params, the argument only picks the API name and leaves the
        // searchType field unset.
        if("juapp".equals(searchType)){
            API_NAME = "mtop.tmall.search.suggest.think";
        }
    }
}
