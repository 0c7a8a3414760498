/*
 * Defines the string keys used to pass values through Intent extras, Bundles and parameter maps,
 * each constant wrapping its key. parse looks a constant up by key. The convertParam helpers read
 * a value stored in a map under one constant's key and copy it into an Intent extra, into the same
 * map under another key, or into a Bundle through a typed put chosen from the value's runtime
 * class. Several constants share one key, which decides what parse returns.
 */
package com.taobao.ju.android.common.global;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.taobao.ju.android.sdk.util.StringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * intent或bundle参数key
 *
 */
public enum ParamType {
    /** common */
    PARAM_TRACK_PARAMS("trackParams"),
    PARAM_PAGE("_page"),
    PARAM_SPM("spm"),
    /**
     * Same key as PARAM_SPM, so parse("spm") returns PARAM_SPM, the first declared, never this
     * constant.
     */
    PARAM_SPM_URL("spm"),
    PARAM_CTRL("ctrl"),
    PARAM_IDS("ids"),
    PARAM_ITEM_ID("item_id"),
    PARAM_ITEM_NAME("item_name"),
    PARAM_ITEM_TYPE("item_type"),
    PARAM_JU_ID("ju_id"),
    PARAM_JU_NAME("ju_name"),
    PARAM_GROUP_ID("groupId"),
    PARAM_OBJECT_ID("object_id"),
    PARAM_OBJECT_NAME("object_name"),
    PARAM_OBJECT_TYPE("object_type"),
    PARAM_POS("pos"),
    PARAM_SUB_POS("sub_pos"),
    PARAM_POS_ID("pos_id"),
    PARAM_POS_NAME("pos_name"),
    PARAM_POS_NEED("pos_need"),
    PARAM_CATEGORY_ID("category_id"),
    PARAM_CATEGORY_NAME("category_name"),
    PARAM_EVENT_ID("event_id"),
    PARAM_EVENT_NAME("event_name"),
    PARAM_BRAND_ID("brand_id"),
    PARAM_BRAND_NAME("brand_name"),
    PARAM_BRAND_CAT("brand_cat"),
    PARAM_BRAND_POS("brand_pos"),
    PARAM_SHOW("show"),
    PARAM_HIDE("hide"),
    PARAM_CHECK("check"),
    PARAM_TYPE("type"),
    PARAM_ACTION("action"),
    PARAM_CITY("city"),
    PARAM_AREA("area"),
    PARAM_AREA_ID("area_id"),
    PARAM_AREA_NAME("area_name"),
    /**
     * The keys "sort" and "sort_type" are reused by PARAM_SEARCH_SORT and PARAM_SEARCH_SORT_TYPE
     * below; parse returns these earlier constants for both.
     */
    PARAM_SORT("sort"),
    PARAM_DISTANCE("distance"),
    PARAM_SORT_TYPE("sort_type"),
    PARAM_SORT_NAME("sort_name"),
    PARAM_REVERSES("reverses"),
    PARAM_NEXT_URL("next_url"),
    PARAM_URL("url"),
    PARAM_ORIGINAL_URL("original_url"),
    PARAM_TITLE("title"),
    PARAM_PLATFORM_ID("platform_id"),
    PARAM_SPLASH_IMAGE("splash_image"),//启动页广告图片
    PARAM_SPLASH_DURATIOIN("splash_duration"),//启动页广告停留时间
    PARAM_ORDER_ID("order_id"),
    PARAM_BOX_ID("box_id"),
    PARAM_BOX_NAME("box_name"),
    PARAM_BOX_PAGE_KEY("box_page_key"),
    PARAM_BOX_PAGE_DATA_GROUPNAME("box_page_data_groupname"),
    PARAM_BOX_PAGE_DATA_KEY("box_page_data_key"),
    PARAM_BOX_PAGE_API("api_name"),
    PARAM_BOX_PAGE_VERSION("version"),
    PARAM_BANNER_TYPE("banner_type"),
    PARAM_TAG("tag"),
    PARAM_QUERY_TYPE("query_type"), // 查询类型标识
    PARAM_IMGS("imgs"),
    PARAM_OPT_STRING("opt_string"),
    PARAM_PAGER("pager"), // 翻页标志
    PARAM_TOTAL("total"),
    PARAM_TIME("time"),
    PARAM_NAME("name"),
    PARAM_STATUS("status"),
    PARAM_CODE("code"),
    PARAM_MESSAGE("message"),
    PARAM_ERROR("error"),
    PARAM_COMMENT_ATTRIBUTE("comment_tagIndex"),
    PARAM_BUNDLE("bundle"),
    PARAM_KEYWORD("keyword"),
    PARAM_SEARCH_SORT("sort"),
    PARAM_SEARCH_SORT_TYPE("sort_type"),
    /**
     * Shares "title" with PARAM_TITLE, which parse returns instead.
     */
    PARAM_SEARCH_TITLE("title"), // 用于search title
    PARAM_LIST_TYPE("list_type"),
    PARAM_MESSAGE_ID("message_id"),
    PARAM_MESSAGE_NAME("message_name"),
    PARAM_MESSAGE_TYPE_ID("message_type_id"),
    PARAM_PAGER_POS("pager_pos"),
    PARAM_SHOP_ID("shop_id"),
    PARAM_POST_DATA("post_data"),//post到webview的数据
    PARAM_IS_POST_URL("is_post_url"),//post webview url
    PARAM_CART_SHOWBACK("showBack"),//跳转到购物车的showback参数
    PARAM_SELLER_ID("seller_id"),

    /** webview */
    PARAM_HTML_CONTENT("html_content"),
    PARAM_HTML_BODY("htmlbody"), //web页面拼装html元素
    PARAM_WIDE_VIEW_PORT("wideviewport"), //是否使用广视图viewport
    PARAM_IS_USE_WIDE_VIEW_PORT("isUseWideViewPort"), //css布局使用广视图viewport
    PARAM_IS_LOAD_WITH_OVERVIEW_MODE("isLoadWithOverviewMode"), //默认加载效果，页面缩放
    PARAM_DISABLE_ACTION_BAR_ACTION("disableActionBarAction"),
    PARAM_DISABLE_NAV("disableNav"),
    PARAM_IS_100_SCALE("is_100_scale"), // h5页面是否100%的页面
    PARAM_DISABLE_INTERCEPT("disableIntercept"), // h5页面加载本次内容url不拦截
    PARAM_NEEDS_UPDATE_ACTION_BAR("needs_update_action_bar"),//页面自动更新actionbar字段


    /** 品牌团增加的埋点参数 */
    PARAM_HY_ITEM_ID("HY_ITM_NUMID"),

    /** 本地生活增加的埋点参数*/
    PARAM_ORDER_RATE("param_order_rate"),//商家订单评价指标

    SYSTEM_PARAM_FLAG_ACTIVITY("flag_activity"),
    SYSTEM_PARAM_NEED_LOGIN("need_login"),
    SYSTEM_PARAM_REQUEST_CODE("request_code"),

    /** package */
    PARAM_PACKAGE("package"),

    /** luaview */
    PARAM_LV_SCRIPT_URL("luaview_script_url"), // luaview 脚本 url
    PARAM_LV_DEGRADE_URL("luaview_degrade_url"), // 降级 h5 URL
    PARAM_LV_JIANZHAN_URL("luaview_jianzhan_url"), // 建站地址

    PARAM_DEGRADE("ju_degrade"), // 是否降级

    /** 插件sha256校验 */
    PARAM_SHA256("sha256"),
    PARAM_B_SHA256("bsha256"),
    PARAM_B_URL("burl"),
    PARAM_S_URL("surl"),
    PARAM_S_SHA256("ssha"),


    /** json params */
    PARAM_IS_TAB("is_tab"),

    /** PageParams */
    PARAM_PAGE_PARAMS("_pageParams"),
    PARAM_PAGE_NAME("_pageName"),

    /** 是否展示 bar */
    PARAM_WITH_ACTION_BAR("actionBar"),

    /** 微d团 */
    PARAM_FEED_ID("feed_id"),
    PARAM_FEED_TYPE("feed_type"),

    /** 卖家中心 */
    PARAM_ACCOUNT_ID("account_id"),
    PARAM_ACCOUNT_TYPE("account_type"),
    PARAM_SCM("scm"),

    /** h5/weex 频道ID */
    PARAM_CHANNEL_ID("channel_id"),

    PARAM_WEEX_RENDER_URL("render_url"),
    PARAM_WEEX_DEGRADE_URL("degrade_url"),
    PARAM_WEEX_NAV_OVERLAY("wx_navbar_transparent"),

    PARAM_UMP_CHANNEL("umpChannel"),
    PARAM_U_CHANNEL("u_channel"),

    /**
     * The lone semicolon ends the constant list, so every constant above can end with a comma.
     */
    ;

    /**
     * Public and final, so callers can read the key directly or through getName with the same
     * result.
     */
    public final String name;

    ParamType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returning the key means string concatenation or String.valueOf on a constant produces the
     * key itself.
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Linear scan in declaration order; returns null when StringUtils.isEmpty rejects the name or
     * no key equals it, and the first declared match when a key is shared.
     */
    public static ParamType parse(String name) {
        if (!StringUtils.isEmpty(name)) {
            for (ParamType item : ParamType.values()) {
                if (name.equals(item.getName())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * A missing map, absent key or null value leaves the intent untouched; otherwise clazz.cast
     * throws ClassCastException if the value is not of that class. Because the cast result is only
     * known as some Serializable type, the call resolves to the Serializable putExtra overload.
     */
    public static void convertParam(Intent intent, Map<String, Object> map, ParamType originalParamType, String desParamType, Class<? extends Serializable> clazz) {
        if (map != null && map.containsKey(originalParamType.getName())) {
            Object get = map.get(originalParamType.getName());
            if (get != null) {
                intent.putExtra(desParamType, clazz.cast(get));
            }
        }
    }

    /**
     * The value stays under the original key and is also put under desParamType, replacing
     * anything there; with PARAM_ITEM_ID, "id" and Integer.class, a map {item_id=5} becomes
     * {item_id=5, id=5}.
     */
    public static void convertParam(Map<String, Object> map, ParamType originalParamType, String desParamType, Class<? extends Serializable> clazz) {
        if (map != null && map.containsKey(originalParamType.getName())) {
            Object get = map.get(originalParamType.getName());
            if (get != null) {
                map.put(desParamType, clazz.cast(get));
            }
        }
    }

    /**
     * Stores the value under the source constant's own key; a null value or a type matching none
     * of the tests writes nothing.
     */
    public static void convertParam(Bundle bundle, Map<String, Object> map, ParamType originalParamType, String des) {
        if (map != null && map.containsKey(originalParamType.getName())) {
            Object obj = map.get(originalParamType.getName());
            // The first matching test wins, and the wrapper checks come before Serializable, which
            // Integer, Boolean, Float and Double all implement, so an Integer is stored with
            // putInt and reads back with getInt; a Long has no own branch and is stored with
            // putSerializable.
            if (obj instanceof Integer) {
                bundle.putInt(originalParamType.getName(), (Integer) obj);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(originalParamType.getName(), (Boolean) obj);
            } else if (obj instanceof String) {
                bundle.putString(originalParamType.getName(), (String) obj);
            } else if (obj instanceof CharSequence) {
                bundle.putCharSequence(originalParamType.getName(), (CharSequence) obj);
            } else if (obj instanceof Float) {
                bundle.putFloat(originalParamType.getName(), (Float) obj);
            } else if (obj instanceof Double) {
                bundle.putDouble(originalParamType.getName(), (Double) obj);
            } else if (obj instanceof Serializable) {
                bundle.putSerializable(originalParamType.getName(), (Serializable) obj);
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(originalParamType.getName(), (Parcelable) obj);
            } else if (obj instanceof String[]) {
                bundle.putStringArray(originalParamType.getName(), (String[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(originalParamType.getName(), (int[]) obj);
            } else if (obj instanceof boolean[]) {
                bundle.putBooleanArray(originalParamType.getName(), (boolean[]) obj);
            } else if (obj instanceof double[]) {
                bundle.putDoubleArray(originalParamType.getName(), (double[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(originalParamType.getName(), (float[]) obj);
            }
        }
    }
}
