/*
 * Gathers shared constants for the detail module: an empty array and string, the yuan sign, a
 * space, default button, prompt and rating texts, and one shared string converter, all static
 * final so callers read them without creating the class.
 */
package com.taobao.android.detail.sdk.model.constants;

import com.taobao.android.detail.sdk.utils.DataUtils;

/**
 * 字符串常量类，这里用于统一处理Detail中可能使用到的公共字符串
 *
 */
public class DetailStrings {

    /**
     * A zero-length array has no elements to change, so this one instance can be returned or
     * passed wherever an empty result is needed instead of allocating a new array.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static final String EMPTY_STRING = "";

    /**
     * Holds the yuan sign on its own, so any price text built from it needs a number appended
     * after it.
     */
    public static final String DETAIL_CHINA_YUAN = "¥";

    public static final String BLANK_SPACE = " ";

    /**
     * 立即购买文案
     */
    public static final String BUY_NOW_DEFAULT_TEXT = "立即购买";

    /**
     * 加入购物车文案
     */
    public static final String ADD_CART_DEFAULT_TEXT = "加入购物车";

    /**
     * 选择配送区域
     */
    public static final String SKU_PICK_DEFAULT_AREA = "选择配送区域";

    /**
     * 选择商品属性
     */
    public static final String SKU_PICK_DEFAULT_PROMPT = "选择商品属性";

    /**
     * 获取得券文案
     */
    public static final String FETCH_COUPON_DEFAULT_TITLE = "点击领取优惠劵";

    /**
     * 表达式首个字符
     */
    public static final String EXPR_START_CHAR = "$";

    /**
     * 宝贝评价区无评论状态文案
     */
    public static final String RATE_NO_COMMENT_TITLE = "暂无评价";

    /**
     * 查看更多的评论
     */
    public static final String RATE_READ_MORE_TITLE = "查看全部评价";

    /**
     * 宝贝评价正常状态文案
     */
    public static final String RATE_NORMAL_TITLE = "宝贝评价";

    /**
     * 商品评价-天猫文案
     */
    public static final String RATE_NORMAL_TITLE_TMALL = "商品评价";



    /**
     * 共享的字符串条目转换器
     */
    public static final DataUtils.StringConverter STRING_ENTRY_CONVERTER = new DataUtils.StringConverter();

}
