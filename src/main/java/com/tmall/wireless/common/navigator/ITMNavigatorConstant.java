/*
 * Shared string constants for navigation within the app. They cover the intent action, category,
 * scheme and hosts for internal navigation, and the key for the original URL. They also name the
 * metadata keys read from URLs, such as login and intent-flag settings, along with tracking and ad
 * parameter names and a log tag. Interface fields are implicitly public static final, so every
 * value here is a compile-time constant.
 */
package com.tmall.wireless.common.navigator;

public interface ITMNavigatorConstant {
    public static final String FLAG_NAVIGATOR_UT_EMPTY = "__flag_ut_empty__";

    public final static String FLAG_INTERNAL_URL_FROM_OUTER = "com.tmall.wireless.common.navigator.from.outer";
    public final static String DATA_HOST_INTERNAL_NAVIGATION = "page.tm";
    public final static String ACTION_INTERNAL_NAVIGATION = "com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION";
    public final static String CATEGORY_INTERNAL_NAVIGATION = "com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION";
    public final static String DATA_SCHEME_INTERNAL_NAVIGATION = "tmall";
    public final static String DATA_ORIGIN_URL_INTERNAL_NAVIGATION = "com.tmall.wireless.navigator.orgin.url";
    public final static String DATA_HOST_MAINTAB_INTERNAL_NAVIGATION = "tab.switch";
    public final static String DATA_KEY_FOR_META_IN_URL = "__meta__";
    public final static String DATA_KEY_FOR_META_NEED_LOGIN = "needLogin";
    public final static String DST_INTENT_FOR_FLAG_NEED_LOGIN = "login_dst_page";
    public final static String DATA_KEY_FOR_META_INTENT_FLAG = "intentFlag";

    public static final String KEY_ALIMAMA_AD_CLICK_ID = "clickid";

    public static final String INTENT_SPM_KEY = "spm_key";
    public static final String KEY_TAOKE_UNID = "unid";
    public static final String KEY_TAOKE_TYPE = "type";
    public static final String KEY_TAOKE_FLAG = "e";

    public static final String LOG_TAG = "TMNavigation";

    /**
     * Same scheme as DATA_SCHEME_INTERNAL_NAVIGATION, with host go and a fixed ju path segment.
     */
    public static final String JU_URL_PREFIX = "tmall://go/ju/";

    /**
     * url 参数信息中的字段
     */
    public static final String URL_KEY_SPM = "spm";
    /**
     * Like URL_KEY_SPM above it, these are query parameter names, not values.
     */
    public static final String URL_KEY_SCM = "scm";
    public static final String URL_KEY_ACM = "acm";
    public static final String URL_KEY_STA = "sta";
    public static final String URL_KEY_GCCPM = "gccpm";

}
