/*
 * Holds the request parameters for the funny search mtop call, serialized under the name in each
 * JSONField annotation. The API name, version and session flags are fixed. sendRequest overwrites
 * q, currentPage, callType and pageDiff, copies the category fields only when mapped parameters
 * exist, and sets actKeys and actTags only when they are present.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseRequestParam;

public class TMSearchFunnySearchRequestParam extends TMSearchBaseRequestParam {

    @JSONField(name = "API_NAME")
    public String API_NAME = "mtop.tmall.search.funnySearch";
    @JSONField(name = "VERSION")
    public String VERSION = "1.0";
    @JSONField(name = "NEED_ECODE")
    public boolean NEED_ECODE = false;
    @JSONField(name = "NEED_SESSION")
    public boolean NEED_SESSION = true;

    @JSONField(name = "q")
    public String q = "连衣裙";
    @JSONField(name = "currentPage")
    public int currentPage = 1;
    /**
     * sendRequest never changes this, so every request asks for 15 items, the same count the
     * business uses to detect a short final page.
     */
    @JSONField(name = "pageSize")
    public int pageSize = 15;

    @JSONField(name = "cat")
    public String cat = null;
    @JSONField(name = "brand")
    public String brand = null;
    @JSONField(name = "prop")
    public String prop = null;
    @JSONField(name = "spos")
    public String spos;
    @JSONField(name = "appSpos")
    public String appSpos;
    /**
     * -1 is sent whenever no mapped parameter supplies a bucket.
     */
    @JSONField(name = "bucket_id")
    public long bucket_id = -1;
    @JSONField(name = "callType")
    public int callType;
    @JSONField(name = "pageDiff")
    public int pageDiff;
    @JSONField(name = "actKeys")
    public String actKeys;
    @JSONField(name = "actTags")
    public String actTags;

}
