/*
 * Tracking strings for search pages. The B-area values are page identifiers kept as digit strings,
 * and the C-area values are action names. SPM_KEY is the only field that is not final, so it can
 * be reassigned.
 */
package com.tmall.wireless.module.search.xconstants;

public final class SpmConstants {

    public static String SPM_KEY = "spm";
    public static final String searchInShopSpm = "7762544"; // 店内搜索SPM

    // B区
    public static final String B_SEARCH_INPUT = "7757874"; // 搜索输入页面
    public static final String B_SEARCH_RESULT = "7754815"; // 搜索结果页面
    public static final String B_SIMILAR_RESULT = "7757884"; // 相似结果页面
    public static final String B_MARKET_RESULT = "7757886"; // 市场结果页面

    // 国际站B区
    public static final String B_GUOJI_RESULT = "7771942"; // 国际站结果页

    // C区行为点
    public static final String C_SUBSCRIBE = "subscribe";

    public static final String C_DEFAULT = "default";

    /**
     * The C-area action names below are plain words, some of which repeat strings used elsewhere,
     * such as "voice" in SposConstants.SPOS_VOICE and "category" in PARAM_CUSTOM_CATEGORY, so a
     * value alone does not tell which table it came from.
     */
    public static final String C_GO_WANGXIN = "wangxin"; // 阿里旺旺跳转

    public static final String C_GO_CART = "cart"; // 搜索结果点击购物车

    public static final String C_GO_CATEGORY = "category"; // 分类选择

    public static final String C_SIMILAR_ITEM = "similaritem";

    public static final String C_VOICE = "voice";

    public static final String C_FIND_SIMILAR = "findsimilar";

    public static final String C_QUERY_TAG = "querytag";

    public static final String C_FOOTPRINT = "footprint";

    public static final String C_WEAPP = "weapp";

    // weex-start
    public static final String C_FUNNY_ITEM = "funnyitem";

    public static final String C_HOTSPOT = "hotspot"; // 热点

    public static final String C_COMP_CAROUSEL = "ccarousel";// 轮播图片模块

    public static final String C_COMP_PERSONAL_BUTTON = "cpersonbutton";// 权益按钮模块

    public static final String C_COMP_TEXT_BUTTON = "ctextbutton";// 文字按钮模块

    public static final String C_SHOP_ITEM = "shopitem";// 店铺
    /**
     * "shop" marks a store entry, while C_SHOP_ITEM above marks an item shown inside a store.
     */
    public static final String C_SHOP_SHOP = "shop";

    public static final String C_ITEM = "item";

    public static final String C_MINISITE = "minisite";
    // weex-end
}
