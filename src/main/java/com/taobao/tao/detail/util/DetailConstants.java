/*
 * Shared constants for the detail module: default Chinese labels for cart, purchase, rate and SKU
 * prompts, blank and empty strings, and a reusable string converter.
 */
package com.taobao.tao.detail.util;

public class DetailConstants {
    /**
     * 默认“加入购物车”文本
     */
    public static final String ADD_CART_DEFAULT_TEXT = "加入购物车";
    /**
     * 默认“立即购买”文本
     */
    public static final String BUY_NOW_DEFAULT_TEXT = "立即购买";
    /**
     * 空白字符
     */
    public static final String BLANK_SPACE = " ";
    /**
     * 空字符串
     */
    public static final String EMPTY_STRING = "";

    /**
     * Shared zero-length array so callers can return an empty result without allocating a new one.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * 表达式开始字符
     */
    public static final String EXPR_START_CHAR = "$";

    /**
     * 默认“领取优惠劵”的标题文案
     */
    public static final String FETCH_COUPON_DEFAULT_TITLE = "点击领取优惠劵";

    /**
     * 默认的评价提示文案
     */
    public static final String RATE_NO_COMMENT_TITLE = "暂无评价";

    /**
     * 宝贝-通用订单评价
     */
    public static final String RATE_NORMAL_TITLE = "宝贝评价";

    /**
     * 天猫评价
     */
    public static final String RATE_NORMAL_TITLE_TMALL = "商品评价";

    /**
     * 默认的阅读详细评价文案
     */
    public static final String RATE_READ_MORE_TITLE = "查看全部评价";

    /**
     * 默认选择配送区域
     */
    public static final String SKU_PICK_DEFAULT_AREA = "选择配送区域";

    /**
     * 默认选择提示
     */
    public static final String SKU_PICK_DEFAULT_PROMPT = "选择商品属性";

    /**
     * A single StringConverter instance that can be reused for every JSON string conversion, since
     * the converter keeps no fields.
     */
    public static final JsonConverters.StringConverter STRING_ENTRY_CONVERTER
            = new JsonConverters.StringConverter();

}
