/*
 * Describes a request to the product search API as a flat set of public fields. Each field carries
 * a fastjson @JSONField naming the key it is serialized under. API_NAME and VERSION identify the
 * remote call, and NEED_ECODE and NEED_SESSION carry its call flags. Unset String fields stay
 * null, while numeric fields hold per-field defaults, mostly -1 or 0.
 * TMSearchModel.fillRequestParam adds utdid and login identity through the base class.
 */
package com.tmall.wireless.module.search.xmodel;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseRequestParam;
import com.tmall.wireless.module.search.xutils.SearchHelper;

public class TMSearchItemRequestParam extends TMSearchBaseRequestParam {
    @JSONField(name = "API_NAME")
    public String API_NAME = "mtop.tmall.search.searchProduct";
    @JSONField(name = "VERSION")
    public String VERSION = "1.0";
    @JSONField(name = "NEED_ECODE")
    public boolean NEED_ECODE = false;
    @JSONField(name = "NEED_SESSION")
    public boolean NEED_SESSION = true;
    @JSONField(name = "ttid_channel")
    public String ttid_channel = null;
    /**
     * Numeric fields are primitives and cannot be null, so page_size and page_no carry 0 until a
     * caller sets them.
     */
    @JSONField(name = "page_size")
    public long page_size = 0;
    @JSONField(name = "ttid")
    public String ttid = null;
    @JSONField(name = "promo")
    public long promo = 0;
    @JSONField(name = "is_debug")
    public boolean is_debug = false;
    @JSONField(name = "spos")
    public String spos = null;
    @JSONField(name = "start_dsr")
    public long start_dsr = 0;
    /**
     * Many numeric filters default to -1 rather than 0, so any check for whether one was set must
     * compare against that field's own default.
     */
    @JSONField(name = "vip")
    public long vip = -1;
    @JSONField(name = "nspu")
    public long nspu = -1;
    @JSONField(name = "item_ids")
    public String item_ids = null;
    @JSONField(name = "sp_type")
    public String sp_type = null;
    @JSONField(name = "ttid_app_version")
    public String ttid_app_version = null;
    @JSONField(name = "longitude")
    public String longitude = null;
    @JSONField(name = "size_cancel")
    public String size_cancel = null;
    @JSONField(name = "bucket_id")
    public long bucket_id = -1;
    @JSONField(name = "shopSceneBucket")
    public String shopSceneBucket = null;
    @JSONField(name = "screen")
    public String screen = null;
    @JSONField(name = "imei")
    public String imei = null;
    @JSONField(name = "loc")
    public String loc = null;
    @JSONField(name = "support_cod")
    public long support_cod = -1;
    @JSONField(name = "category")
    public String category = null;
    @JSONField(name = "ip_addr")
    public String ip_addr = null;
    @JSONField(name = "spu_id")
    public long spu_id = -1;
    @JSONField(name = "cspu_id")
    public long cspu_id = -1;
    @JSONField(name = "wwonline")
    public long wwonline = -1;
    @JSONField(name = "latitude")
    public String latitude = null;
    @JSONField(name = "page_no")
    public long page_no = 0;
    @JSONField(name = "imsi")
    public String imsi = null;
    @JSONField(name = "position")
    public String position = null;
    @JSONField(name = "many_points")
    public long many_points = -1;
    @JSONField(name = "cat")
    public String cat = null;
    @JSONField(name = "sort")
    public String sort = null;
    @JSONField(name = "delivery_addr")
    public String delivery_addr = null;
    @JSONField(name = "area_code")
    public String area_code = null;
    @JSONField(name = "old_starts")
    public String old_starts = null;
    @JSONField(name = "lng")
    public String lng = null;
    @JSONField(name = "combo")
    public long combo = -1;
    /**
     * One of the few fields with a non-null default, "app", alongside API_NAME, VERSION and
     * sdkVersion.
     */
    @JSONField(name = "from")
    public String from = "app";
    @JSONField(name = "ttid_platform")
    public String ttid_platform = null;
    @JSONField(name = "user_ids")
    public String user_ids = null;
    @JSONField(name = "login_user_id")
    public String login_user_id = null;
    @JSONField(name = "ttid_app")
    public String ttid_app = null;
    @JSONField(name = "result_show")
    public long result_show = 0;
    @JSONField(name = "size_role")
    public String size_role = null;
    @JSONField(name = "extend_value")
    public String extend_value = null;
    @JSONField(name = "user_id")
    public long user_id = -1;
    @JSONField(name = "lat")
    public String lat = null;
    @JSONField(name = "login_user_nick")
    public String login_user_nick = null;
    @JSONField(name = "auction_tag")
    public String auction_tag = null;
    /**
     * Price bounds are doubles defaulting to -1, while start_dsr and end_dsr are longs defaulting
     * to 0, so the two ranges use different unset values.
     */
    @JSONField(name = "end_price")
    public double end_price = -1;
    @JSONField(name = "end_dsr")
    public long end_dsr = 0;
    @JSONField(name = "prop")
    public String prop = null;
    @JSONField(name = "device_id")
    public String device_id = null;
    @JSONField(name = "net_type")
    public String net_type = null;
    @JSONField(name = "extend_key")
    public String extend_key = null;
    @JSONField(name = "miaosha")
    public long miaosha = -1;
    /**
     * Defaults to -2, not -1 like its neighbouring filters, so code testing for an unset value
     * needs -2 here.
     */
    @JSONField(name = "post_fee")
    public long post_fee = -2;
    @JSONField(name = "shop_type")
    public long shop_type = -1;
    @JSONField(name = "v")
    public long v = 0;
    @JSONField(name = "size_info")
    public String size_info = null;
    @JSONField(name = "brand")
    public String brand = null;
    @JSONField(name = "start_price")
    public double start_price = -1;
    @JSONField(name = "args")
    public String args = null;
    @JSONField(name = "q")
    public String q = null;
    @JSONField(name = "coronetId")
    public String coronetId = null;
    @JSONField(name = "guideTags")
    public String guideTags = null;
    @JSONField(name = "itemNid")
    public String itemNid = null;
    @JSONField(name = "dynamicComponentVersion")
    public int dynamicComponentVersion = 1;
    @JSONField(name = "isInit")
    public int isInit = 0;
    @JSONField(name = "channel")
    public String channel = null;
    @JSONField(name = "searchType")
    public String searchType = null;
    @JSONField(name = "arrive_day")
    public int arrive_day = -1;

    /**
     * A field initializer, so SearchHelper.getSdkVersion runs once for each new instance and the
     * object keeps the value read at construction.
     */
    @JSONField(name = "sdkVersion")
    public String sdkVersion = SearchHelper.getSdkVersion();

    /**
     * From here to the end the fields have no initializer, so each starts as null.
     */
    @JSONField(name = "couponFrom")
    public String couponFrom;
    @JSONField(name = "couponGroupId")
    public String couponGroupId;
    @JSONField(name = "extendparam")
    public String extendparam;
    @JSONField(name = "strategyProp")
    public String strategyProp;
    @JSONField(name = "startFee")
    public String startFee;
    @JSONField(name = "userloc")
    public String userloc;
    @JSONField(name = "couponId")
    public String couponId;
    @JSONField(name = "np")
    public String np;

    @JSONField(name = "appSugLog")
    public String appSugLog;
    @JSONField(name = "appSpos")
    public String appSpos;
    @JSONField(name = "sessionkey")
    public String sessionkey;
}
