package com.tmall.wireless.module.search.xmodel;

import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseRequestParam;

/**
 * Stand-in for the search module's shop search request (in no part): the fields that the shop
 * search fills, beside the search parameters that are bound into it by name.
 */
public class TMSearchShopRequestParam extends TMSearchBaseRequestParam {
    public String API_NAME = "mtop.tmall.search.searchShop";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String q;
    public long page_size;
    public long page_no;
    public String from;
    public boolean is_debug;
    public long bucket_id;
    public String sp_type;
    public String net_type;
    public String screen;
    public long v;
    public String args;
}
