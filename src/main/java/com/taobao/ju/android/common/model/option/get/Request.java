/*
 * Cacheable request for options by platform and option string, with paging fields; getCacheKey
 * turns the request into a key, and OptionType holds a platform ID.
 */
package com.taobao.ju.android.common.model.option.get;

import com.taobao.ju.android.common.base.mtopWrapper.CachableRequest;
import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest implements CachableRequest {
    public String API_NAME = "mtop.ju.option.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String optStr;
    public String platformId;
    public int currentPage;
    public int pageSize;

    @Override
    public String getCacheKey() {
        return API_NAME + VERSION + platformId + optStr + currentPage + pageSize;
    }

    public static class OptionType {
        public String platformId;

        public OptionType(String id) {
            this.platformId = id;
        }

        /**
         * Declared without initializers, so each of these is null until assigned.
         */
        public static OptionType Today ;
        public static OptionType Jutou;  
        public static OptionType Brand;
        public static OptionType Category;
        public static OptionType JuMingPin;
        public static OptionType SellerGoods;
        public static OptionType Life;
        public static OptionType ZhengDianJu;
        public static OptionType NotifShortcutContent;
        public static OptionType ZaoWanShi;
        public static OptionType TodayAll;
    }

}
