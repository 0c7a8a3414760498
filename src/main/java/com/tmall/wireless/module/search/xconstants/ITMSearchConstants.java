/*
 * Shared key names and flag values for the search module, declared in an interface that extends
 * ITMBaseConstants, so each field is implicitly public static final and any implementing class can
 * use them unqualified. The string keys fall into groups: intent extras (KEY_INTENT_*), filter
 * state keys (SEARCH_KEY_*), and local broadcast actions with their data key. Several values are
 * plain ints that overlap, so a value means something only together with its key.
 */
package com.tmall.wireless.module.search.xconstants;

import com.tmall.wireless.common.core.ITMBaseConstants;

/**
 * 搜索常量结构
 */
public interface ITMSearchConstants extends ITMBaseConstants {
    /**
     * Value 1 is also used by VALUE_LOAD_TYPE_URL and VALUE_ALWAYS_LOAD_INTERNAL, so these flags
     * can't be told apart by number alone.
     */
    int COMMON_FILE = 1; // 公共文件

    String KEY_URL = "url";// 搜索的页面URL

    String KEY_LOAD_TYPE = "load_type";// 加载类型

    String KEY_LOAD_STYLE = "load_style";// 加载样式

    String KEY_USE_WIDEVIEW = "use_wideview";// 是否使用WideViewPort

    /**
     * The detail and WAP-view callback values are 1 and 3.
     */
    int VALUE_SEARCH_CONTEXT_MENU_DETAIL = 1; // searchContextMenu的回调Value, 详情

    int VALUE_SEARCH_CONTEXT_MENU_WAP_VIEW = 3; // searchContextMenu的回调Value, WAP查看

    int VALUE_LOAD_TYPE_URL = 1; // 加载类型: 加载URL

    int VALUE_ALWAYS_LOAD_INTERNAL = 1; // 始终加载机制控制

    String G_EXTENT_PARAM = "g_extendParam"; // 扩展

    /**
     * Holds the same string as SEARCH_KEYWORD in ITMSearchProtocolConstants, "q".
     */
    String QUERY = "q";

    /**
     * Same string as PARAM_ORDER_BY in ITMSearchProtocolConstants, "sort".
     */
    String SORT = "sort";

    /**
     * Same string as PARAM_SEARCH_TYPE_WEEX in ITMSearchProtocolConstants.
     */
    String SEARCH_TYPE = "searchType";

    String KEY_INTENT_SEARCH_KEY = "key_intent_search_key"; // 搜索关键字

    String KEY_INTENT_SEARCH_CATEGORY = "key_intent_search_category"; // 分类参数

    String KEY_INTENT_SEARCH_MIAOSHA = "key_intent_search_miaosha"; // 是否开启秒杀

    String KEY_INTENT_SEARCH_TYPE = "key_intent_search_type"; // 搜索类型（tmail/taobao）

    String KEY_INTENT_SEARCH_CATEGORY_ID = "key_intent_search_category_id"; // 分类id

    String KEY_INTENT_SEARCH_BRAND_ID = "key_intent_search_brand_id"; // 品牌id

    String KEY_INTENT_SEARCH_PROP = "key_intent_search_prop"; // 属性参数

    String KEY_INTENT_SEARCH_AUCTION_TAG = "key_intent_search_auction_tag";

    String KEY_INTENT_SEARCH_COMBO = "key_intent_search_combo"; // 组合搜索参数

    String KEY_INTENT_SEARCH_POST_FEE = "key_intent_search_post_fee"; // 淘宝专用

    String KEY_INTENT_SEARCH_MANY_POINTS = "key_intent_search_many_points"; // 淘宝专用

    String KEY_INTENT_SEARCH_LOC = "key_intent_search_loc"; // 地域条件

    String KEY_INTENT_SEARCH_REGULATION = "key_intent_search_regulation"; // 调控项目

    String KEY_INTENT_SEARCH_SELLER_ID = "key_intent_search_seller_id"; // 店铺id

    String KEY_INTENT_SEARCH_SORT = "key_intent_search_sort";

    String KEY_INTENT_SEARCH_SHOP_ID = "key_intent_search_shop_id"; // shop

    /**
     * The stored key is "key_intent_search_hint", without the "_text" suffix that the field name
     * has, so code that reads the extra must use this constant rather than a spelled-out name.
     */
    String KEY_INTENT_SEARCH_HINT_TEXT = "key_intent_search_hint"; // 搜索输入框初始值

    String KEY_INTENT_UNID = "key_intent_unid"; // 会话ID

    String KEY_INTENT_NO_REGULATION = "key_intent_no_regulation"; // 不调控标示

    String KEY_INTENT_SEARCH_START_PRICE = "key_intent_search_start_price";// 开始价格

    String KEY_INTENT_SEARCH_END_PRICE = "key_intent_search_end_price"; // 结束价格

    String KEY_INTENT_SEARCH_LIST_MODE = "key_intent_search_list_mode";

    /**
     * Key string is "feedId", not in the "key_" style of its neighbours.
     */
    String KEY_ID = "feedId";

    String SEARCH_KEY_BRAND_LIST = "brand_list"; // 品牌列表

    String SEARCH_KEY_CATEGORY_LIST = "cat_list"; // 分类列表

    /**
     * Same string as PARAM_USER_LOCATION in ITMSearchProtocolConstants, "userloc".
     */
    String SEARCH_KEY_USER_LOCATION = "userloc"; // 用户地址

    String SEARCH_KEY_FILTER_SHOP_TYPE = "shop_type"; // 商城搜索标志

    String SEARCH_KEY_FILTER_INFO = "filter_info"; // 过滤项值

    String SEARCH_KEY_LOCATION = "location"; // 位置

    String SEARCH_KEY_PRICE_RANGE = "price_range"; // 价格范围

    String SEARCH_KEY_MIN_PRICE = "min_price"; // 最低价格

    String SEARCH_KEY_MAX_PRICE = "max_price"; // 最高价格

    String SEARCH_KEY_CURRENT_CHOOSE_CAT = "current_cat"; // 当前选择的分类

    String SEARCH_KEY_CURRENT_CHOOSE_CAT_LIST = "current_cat_list"; // 当前选择的分类列表

    String SEARCH_KEY_CURRENT_LEVEL_PARENTS = "level_parents";

    String SEARCH_KEY_BRAND_CHOOSE = "brand_list_choose";

    String SEARCH_KEY_PROP_CHOOSE = "prop_choose";

    /**
     * Same string as KEY_PROP_LIST in ITMSearchProtocolConstants, "prop_list".
     */
    String SEARCH_KEY_PROP_LIST = "prop_list";

    String SEARCH_RESULT_MODEL_FROM_PRE_ACTIVITY = "result_model_from_pre_activity";

    /**
     * 用来通知WeexFragment需要合并搜索词并刷新搜索结果。
     * 与LOCAL_BROADCAST_ACTION_CLEAR_QUERY一样都会发生刷新webview的动作。
     */
    String LOCAL_BROADCAST_ACTION_MERGE_QUERY = "tm_search_weex_merge_and_search";

    /**
     * Clears the query and searches again, and, like the merge action, makes the receiving
     * fragment refresh its view.
     */
    String LOCAL_BROADCAST_ACTION_CLEAR_QUERY = "tm_search_weex_clear_and_search";

    /**
     * Local broadcast action string for closing the assisting Weex view.
     */
    String LOCAL_BROADCAST_ACTION_CLOSE_ASSIST_WEEX_VIEW = "tm_search_weex_close_assist_weex_view";

    /**
     * LOCAL_BROADCAST_ACTION_MERGE_QUERY transfer reset data
     */
    String LOCAL_BROADCAST_KEY_QUERY_DATA = "tm_search_weex_query_data";

    /**
     * Full URL with its query parameters already attached, so any extra parameter must be appended
     * with "&", not "?".
     */
    public static final String SIZE_INFO_EDIT_URL = "http://shop.example/go/market/fushi/sizehelper.php?from=nativelist&needClientLogin=true&refresh=false";
}
