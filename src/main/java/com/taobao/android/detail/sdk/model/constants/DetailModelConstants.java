/*
 * Shared constant values for the detail model: an empty string, a single space, a yuan currency
 * sign, fixed Chinese display texts for rating, cart, purchase, SKU and coupon prompts, a "$"
 * marker character, a reusable zero-length String array and one shared StringEntryConverter
 * instance.
 */
package com.taobao.android.detail.sdk.model.constants;

import com.taobao.android.detail.sdk.utils.DetailModelUtils;

/**
 * 详情模型常量
 * 
 */
public class DetailModelConstants {

    /**
     * NodeBundleWrapper returns this as its fallback when there is no bundle, so those getters
     * give an empty string rather than null.
     */
    public static final String EMPTY_STRING                = ""; //$NON-NLS-1$
    public static final String BLANK_SPACE                 = " "; //$NON-NLS-1$  
    public static final String DETAIL_CHINA_YUAN           = "¥"; //$NON-NLS-1$
    public static final String RATE_NO_COMMENT_TITLE       = "暂无评价"; //$NON-NLS-1$
    public static final String RATE_NORMAL_TITLE           = "宝贝评价"; //$NON-NLS-1$
    public static final String RATE_NORMAL_TITLE_TMALL     = "商品评价"; //$NON-NLS-1$
    public static final String ADD_CART_DEFAULT_TEXT       = "加入购物车";
    public static final String BUY_NOW_DEFAULT_TEXT        = "立即购买";
    public static final String EXPR_START_CHAR             = "$";
    public static final String SKU_PICK_DEFAULT_AREA       = "选择配送区域";
    public static final String SKU_PICK_DEFAULT_PROMPT     = "选择商品属性";
    public static final String FETCH_COUPON_DEFAULT_TITLE  = "点击领取优惠劵";
    public static final String RATE_READ_MORE_TITLE        = "查看全部评价";
    /** 空字符串数组 */
    public static final String[] EMPTY_STRING_ARRAY        = new String[0];
    /** String.Entry转换器 */
    public static final DetailModelUtils.StringEntryConverter STRING_ENTRY_CONVERTER = new DetailModelUtils.StringEntryConverter();
}
