/*
 * MTOP request object for the hot query call. As an IMTOPDataObject, its annotated fields carry
 * the API name, version, session flags and query parameters. Defaults fix area, code, bucketid and
 * from. The constructor only chooses the API name.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMInputHotqueryParams implements IMTOPDataObject {
    @JSONField(name = "API_NAME")
    public String API_NAME = "mtop.tmall.suggest.hq";
    @JSONField(name = "VERSION")
    public String VERSION = "1.0";

    @JSONField(name = "NEED_ECODE")
    public boolean NEED_ECODE = false;

    @JSONField(name = "NEED_SESSION")
    public boolean NEED_SESSION = false;

    @JSONField(name = "g_extendParam")
    public String g_extendParam;

    @JSONField(name = "u")
    public String u;

    @JSONField(name = "area")
    public String area = "tmall-hq-mtop";

    @JSONField(name = "activity")
    public String activity;
    @JSONField(name = "searchType")
    public String searchType;

    @JSONField(name = "code")
    public String code = "utf-8";

    @JSONField(name = "src")
    public String src = null;
    @JSONField(name = "rf")
    public String rf = null;

    @JSONField(name = "bucketid")
    public String bucketid = "-1";

    @JSONField(name = "from")
    public String from = "tmall_app";

    @JSONField(name = "userid")
    public String userid;

    /**
     * The argument is not stored; callers fill the searchType field separately.
     */
    public TMInputHotqueryParams(String searchType) {
        // Any other value, including null, keeps mtop.tmall.suggest.hq; calling equals on the
        // literal avoids a null dereference.
        if("juapp".equals(searchType)){
            API_NAME = "mtop.tmall.search.suggest.like";
        }
    }
}
