/*
 * Request parameter names and fixed values for search calls, declared in an interface that extends
 * ITMProtocolConstants, so each field is implicitly public static final. Two naming schemes sit
 * side by side: camelCase names marked WEEX, and snake_case names under the query parameter
 * heading. The same idea often has one constant in each scheme, such as "orderBy" against "sort",
 * or "startPrice" against "start_price", so callers must pick the set that matches the request
 * they build.
 */
package com.tmall.wireless.module.search.xconstants;

import com.tmall.wireless.common.network.ITMProtocolConstants;

/**
 * 天猫搜索常量结构 <br/>
 * 
 */
public interface ITMSearchProtocolConstants extends ITMProtocolConstants {
    /**** 搜索常量配置结构****/

    String SEARCH_KEYWORD = "q"; //搜索关键字
    
    /**
     * Number of items requested per page; paging arithmetic that uses it yields offsets 0, 20, 40
     * for pages one to three.
     */
    int PAGE_SIZE = 20;//查询每页items数
    
    /**
     * The WEEX-suffixed names below are the camelCase counterparts of the snake_case query
     * parameters further down.
     */
    String PARAM_SEARCH_TYPE_WEEX = "searchType";
    String PARAM_CATEGORY_WEEX = "categoryId"; // 类目参数
    String PARAM_COUPON_ID = "couponId"; // 有券的id
    String PARAM_COUPON_FROM = "couponFrom"; // 优惠券来源
    String PARAM_COUPON_GRUOP_ID = "couponGroupId"; // 优惠券的groupId（如果有）
    String PARAM_COUPON_NP = "np";
    String PARAM_KEY_EXTEND_KEY = "extend_key";
    String PARAM_KEY_EXTEND_VALUE = "extend_value";
    String PARAM_KEY_EXTEND_PARAM = "extendparam";
    String PARAM_KEY_GUIDE_TAGS = "guideTags";
    String PARAM_COUPON_START_FEE = "startFee";
    String PARAM_USER_LOCATION = "userloc";
    String PARAM_FROM = "from"; //请求来源
    String PARAM_STRATEGY_PROP_WEEX = "sProp"; // 策略prop
    String PARAM_STRATEGY_PROP = "strategyProp"; // 策略prop
    String PARAM_BRAND_WEEX = "brandIds";
    String PARAM_AUCTION_TAG_WEEX = "auctionTag";
    String PARAM_PROP_NAME = "propName";
    String PARAM_BRAND_NAME = "brandName";
    String PARAM_CAT_NAME = "catName";
    String PARAM_SPOS_KEY = "sposKey";
    String PARAM_SPOS_VALUE = "sposValue";
    String PARAM_APP_SPOS = "appSpos";

    String PARAM_LOCATION_WEEX = "location";
    String PARAM_ORDER_BY_WEEX = "orderBy";
    String PARAM_START_PRICE_WEEX = "startPrice";
    String PARAM_END_PRICE_WEEX = "endPrice";
    String PARAM_SHOP_TYPE_WEEX = "shopType";

    //布局
    String KEY_STYLE = "style";
    /**
     * Possible values for KEY_STYLE: a list layout or a tile layout.
     */
    String VALUE_STYEL_LIST = "list";
    String VALUE_STYEL_TILE = "tile";

    String PARAM_SIZE_PERSONAL_CANCEL = "size_cancel";


    /**** 查询参数****/
    String PARAM_CATEGORY = "cat"; // 类目参数
    String PARAM_BRAND = "brand"; // 品牌参数
    String PARAM_PROP = "prop"; // 属性参数
    String PARAM_USER_ID = "user_id";
    String PARAM_ORDER_BY = "sort"; // 排序项
    String PARAM_COMBO = "combo"; // 组合搜索
    String PARAM_START_PRICE = "start_price"; // 开始价格
    String PARAM_END_PRICE = "end_price"; // 结束价格
    /**
     * PARAM_MIAO_SHA and PARAM_MIAOSHA hold the same string "miaosha", so either constant writes
     * the same request parameter.
     */
    String PARAM_MIAO_SHA = "miaosha"; // 是否开启秒杀
    String PARAM_LOCATION = "loc"; // 地域条件
    String PARAM_SHOP_TYPE = "shop_type"; // 商城搜索标志
    String PARAM_POST_FEE = "post_fee"; // 淘宝专用
    String PARAM_MANY_POINTS = "many_points"; // 淘宝专用
    String PARAM_AUCTION_TAG = "auction_tag";
    String PARAM_PROMOTION = "promo"; // 天猫优惠搜索
    String PARAM_CHANNEL = "channel";
    String PARAM_CUSTOM_CATEGORY = "category"; // 自定义类目
    String KEY_JUDGE_NET_STATE = "judgeNetState"; //判断网络状态
    String PARAM_MIAOSHA = "miaosha"; // 秒杀标签
    String PARAM_SUGGEST_APP_LOG = "appSugLog";

    /***** Feed Key 高亮Key *****/
    public static final String KEY_HIGHLIGHT = "highlight";

    /*** 本地图标*****/
    public static final String KEY_ICON_8 = "iconPic";// 本地图标
    public static final String KEY_TYPE_8 = "typeName";

    //关键词相关
    public static final String KEY_QUERY = "query"; // 搜索关键词
    /**
     * The keyword status codes are declared out of numeric order: default is 0, a new keyword is
     * 1, a same-group word is 2.
     */
    public static final int PAGE_LOAD_KEYWORD_STATUS_DEFAULT = 0;
    public static final int PAGE_LOAD_KEYWORD_STATUS_SAME = 2;//同组词
    public static final int PAGE_LOAD_KEYWORD_STATUS_NEW = 1; //新的关键词
    
    public static final String KEY_PROP_LIST = "prop_list";

    public static final String KEY_PLACE_HOLDER = "placeholder";// 输入框搜索词内容文字提示
    public static final String KEY_XIAOER = "xiaoer";
    public static final String KEY_LIST = "list";
    public static final String KEY_RN = "rn";
    /**
     * Kept as a String, not an int, so it can be put straight into a parameter map.
     */
    public static final String AUCTION_TAG_TMALL_GUOJI = "27841";
    public static final String KEY_TRICK = "trick";
    public static final String KEY_TYPE = "type";

}
