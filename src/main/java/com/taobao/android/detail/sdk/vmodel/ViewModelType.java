/*
 * Assigns an int type code to each kind of detail-page module and maps string keys to those codes.
 * The static block fills viewTypeMap once during class initialization, so the map is complete
 * before getViewTypeByKey first reads it. The lookup returns T_UNKNOWN for any key the map lacks.
 * Codes fall into numeric bands set out by the header comments, and every constant holds a
 * distinct value, so a returned code identifies exactly one constant.
 */
package com.taobao.android.detail.sdk.vmodel;

import java.util.HashMap;

/**
 * vm的type
 *
 */
public class ViewModelType {
    //未知的ViewModel的
    public static final int T_UNKNOWN = 0;

    /** 系统级 10000: */
    // 系统原子按钮
    public static final int T_SYS_BUTTON = 10001;

    // 系统原子标签
    public static final int T_SYS_LABEL = 10002;

    // 系统原子列表
    public static final int T_SYS_LIST = 10003;

    /** 导航模块，20000 */
    // 导航栏
    public static final int T_NAVI_BAR = 20001;
    // 底部Bar
    public static final int T_BOTTOM_BAR = 20002;
    /**
     * Resolved from the key "bottom_bar_seckill". Its value must stay distinct from every other
     * code, or two module keys would return the same type.
     */
    public static final int T_BOTTOM_BAR_SECKILL = 20003;
    /**
     * Key "navi_item"; it sits between the seckill bar and the item group in the 20000 band.
     */
    public static final int T_NAVI_ITEM = 20004;
    // 导航按钮组
    public static final int T_NAVI_ITEM_GROUP = 20005;
    // 购买按钮
    public static final int T_BOTTOM_BAR_BUY = 20006;
    // 加入购物车
    public static final int T_BOTTOM_BAR_CART = 20007;
    // 收藏按钮
    public static final int T_BOTTOM_BAR_FAV = 20008;
    // 进店按钮
    public static final int T_BOTTOM_BAR_SHOP = 20009;
    public static final int T_BOTTOM_BAR_LINE = 20010;
    //旺旺icon
    public static final int T_BOTTOM_BAR_WANG_WANG = 20011;
    //拼团的bottom bar
    public static final int T_BOTTOM_BAR_BUY_JHS = 20012;
    // 超市的业务bar
    public static final int T_BOTTOM_BAR_SM_CART = 20013;
    //热点item下底部bottom bar
    public static final int T_BOTTOM_BAR_HOT_SPOT = 20014;
    /**
     * The key "bottom_bar_presale" maps here, while "bottom_bar_group_presale" maps to the
     * separate T_PRESALE_BOTTOM_BAR (43001), so the two presale keys give different types.
     */
    public static final int T_BOTTOM_BAR_PRE_SALE = 20015;
    /**
     * Reached through the key "bottom_bar_timing_shelves", which does not echo the constant name,
     * so searching for the name will not find its key.
     */
    public static final int T_BOTTOM_BAR_WAIT_FOR_SATRT = 20016;
    public static final int T_BOTTOM_BAR_ICON = 20017; //只有图标的不带文案的底部按钮
    /**
     * Codes 20018 to 20020 come from the keys "bottom_bar_remind", "bottom_bar_reserve" and
     * "bottom_bar_gradient", in that order.
     */
    public static final int T_BOTTOM_BAR_REMINDER = 20018;
    public static final int T_BOTTOM_BAR_RESERVE = 20019;
    public static final int T_BOTTOM_BAR_GRADIENT = 20020;

    /** 公共模块 30000 */
    // 首图
    public static final int T_PIC_GALLERY = 30001;
    // 标题
    public static final int T_TITLE = 30002;
    // 价格
    public static final int T_PRICE = 30003;
    // 标签
    public static final int T_PRICE_TAGS = 30004;
    // 小贴士
    public static final int T_TIP = 30005;
    // 子信息
    public static final int T_SUBINFO = 30007;
    // 权益
    public static final int T_RIGHTS = 30008;
    // 多权益
    public static final int T_RIGHTS_VERTICAL = 30009;
    // 优惠
    public static final int T_SHOP_PROMOTION = 30011;
    /**
     * The key "sku" gives 30012, while "xsku" gives T_XSKU at 30047, the highest code in the 30000
     * band, although the two are declared side by side.
     */
    public static final int T_SKU = 30012;
    public static final int T_XSKU = 30047;

    // 评价头view
    public static final int T_RATE_HEADER = 30013;
    /**
     * The rating keys differ from the constant names: "rate_tags" gives T_RATE_KEYWORDS (30014)
     * and "rate_single" gives T_RATE_CONTENTS (30015).
     */
    public static final int T_RATE_KEYWORDS = 30014;
    public static final int T_RATE_CONTENTS = 30015;
    /**
     * Codes 30035 and 30036 are declared among the rating codes but come from the keys
     * "coupon_info" and "good_quality".
     */
    public static final int T_COUPON_INFO = 30035;
    public static final int T_GOOD_QUALITY = 30036;

    // 店铺相关
    public static final int T_SHOP_HEADER = 30017;
    /**
     * Key "shop_info"; the separate key "shop_info_item" gives T_SHOP_INFO_ITEM (48001).
     */
    public static final int T_SHOP_INFO = 30018;

    //division
    public static final int T_DIVISION = 30020;
    //魔术数对儿
    public static final int T_MAGIC_PAIRS = 30024;
    // 数对儿
    public static final int T_PAIRS = 30022;

    /**
     * The key "title" gives this code, while "title_share" gives T_TITLE (30002), so the two title
     * keys never give the same type.
     */
    public static final int T_NEW_TITLE = 30031;

    // common Picture Jumper 类似搭配选组合跳转
    public static final int T_COMMON_PICTURE_JUMPER = 30025;
    // 轮播滚动条 类似Image Bar
    public static final int T_IMAGE_BAR = 30027;
    // 问大家
    @Deprecated
    public static final int T_QUESTION_ALL = 30028;
    /**
     * The key "o2o" gives 30029, while "dinamic_o2o" gives T_DINAMIC_O2O (30046).
     */
    public static final int T_O2O = 30029;
    // combo
    public static final int T_COMBO = 30030;
    // 相关宝贝
    public static final int T_RELATED_PRODUCTION = 30032;
    // T_TMALL_VIP
    public static final int T_TMALL_VIP = 30033;
    // T_SHOP_PROMOTION_2
    public static final int T_SHOP_PROMOTION_2 = 30034;
    //众人团进度条
    public static final int T_ZHONG_REN_TUAN_PROGRESSBAR = 30037;
    /**
     * The key "ask_all" gives 30038. The deprecated T_QUESTION_ALL still receives "question_all",
     * so both keys resolve.
     */
    public static final int T_ASK_ALL = 30038;
    /**
     * Key "shop_card_rcmd"; the abbreviation in the key must be matched exactly.
     */
    public static final int T_SHOP_CARD_RECOMMEND = 30039;
    public static final int T_PRICE_XINXUAN = 30040;


    /**
     * Resolved from the key "tb_tmall_feature".
     */
    public static final int T_TMALL_FEATURE = 30044;
    /**
     * The keys "dinamic" and "dinamic_o2o" give 30045 and 30046, while "weex" resolves into the
     * 35000 band instead (T_WEEX, 35034).
     */
    public static final int T_DINAMIC = 30045;
    public static final int T_DINAMIC_O2O = 30046;

    /**
     * 21000
     */
    public static final int T_DESC_RECOMMEND = 21009;
    /**
     * The 21000 codes are declared in descending order. Declaration order has no effect on the
     * values, and each one is tied to a camelCase key at the top of the static block.
     */
    public static final int T_DETAIL_DESC = 21008;
    public static final int T_WEEX_CONTAINER = 21007;
    public static final int T_DETAIL_INFO = 21006;
    public static final int T_DETAIL_NAVI_TAB_ITEM = 21005;
    public static final int T_DETAIL_NAVI_ITEM = 21004;
    public static final int T_DETAIL_NAVI_TAB = 21003;
    public static final int T_DETAIL_NAVI_BAR = 21002;
    public static final int T_DETAIL = 21001;
    /**
     * The key "detailHome" gives 21010, which lies outside the descending run 21009 to 21001 above
     * it.
     */
    public static final int T_DETAIL_HOME = 21010;

    /** 40000 */
    // unifrom price
    public static final int T_UNIFORM_PRICE = 40010;
    // 拼团的价格
    public static final int T_JHS_PRICE = 40002;
    // 拼团底部等待期主色容器
    public static final int T_JHS_BOTTOM_BAR = 40003;
    // 拼团底部等待期浅色容器(拼团失败、拼团成功、未开始)
    public static final int T_JHS_WAITING_BOTTOM_BAR = 40004;
    // 超市推荐
    public static final int T_MARKET_RECOMMEND = 41001;
    // 超市热门活动
    public static final int T_MARKET_HOT_ACTIVITY = 41002;
    // 限时购
    public static final int T_MARKET_TIME_LIMIT = 41003;
    // 超市底部bar
    public static final int T_MARKET_BOTTOM_BAR = 41004;
    //超市预售的bottom bar
    public static final int T_MARKET_PRESALE_BOTTOM_BAR = 41005;
    //////

    /** 43000 */
    // 预热期主色容器;
    public static final int T_PRESALE_BOTTOM_BAR = 43001;
    /**
     * The key "bottom_bar_hot" resolves here in the 43000 band, not in the 20000 band with most
     * bottom bars; "bottom_bar_hotspot" gives T_BOTTOM_BAR_HOT_SPOT (20014).
     */
    public static final int T_HOT_BOTTOM_BAR = 43002;
    //////

    /** 42000 */
    public static final int T_HK_TIP = 42001;
    ////

    /*
     *涉及中国质造的模块,44000
     */
    //中国质造的价格
    public static final int T_CHINA_QUALITY_PRICE = 44001;

    //抢购的价格
    public static final int T_QIANG_GOU_PRICE = 44002;

    /** 
     * 布局模块,35000
     */
    public static final int T_MULTI_PIC_CONTAINER = 35001;
    // 可滚动容器
    public static final int T_SCROLLABLE_CONTAINER = 35002;
    // 可切换容器
    public static final int T_SPLITABLE_CONTAINER = 35003;
    /**
     * Reached by the key "desc_size_chart_group", not by a key that names a composite.
     */
    public static final int T_COMPOSITE_CONTAINER = 35004;
    // 图文混排
    public static final int T_PIC_WITH_TITLE = 35016;
    /**
     * Key "desc_single_image".
     */
    public static final int T_PIC_CONTAINER = 35017;
    /**
     * Key "desc_video"; the separate keys "desc_video_info" and "desc_threefigures_container" give
     * 35041 and 35040.
     */
    public static final int T_NB_VIDEO = 35024;

    /** H5模块 */
    // h5
    public static final int T_H5 = 34002;
    //weex模块;
    public static final int T_WEEX = 35034;

    /** App分段 */
    public static final int T_TB_APP_SEGMENT = 50000;
    public static final int T_TM_APP_SEGMENT = 60000;
    public static final int T_JHS_APP_SEGMENT = 70000;

    /**ct模块 */
    public static final int T_CT_APP_SEGMENT = 80000;
    /**
     * The key "price_pack_trade" gives 80001, one above T_CT_APP_SEGMENT.
     */
    public static final int T_CT_PACK_TRADE = 80001;
    
    //服务模块，包括单个服务与套餐
    public static final int T_SERVICE = 35021;

    /**
     * Key "desc_user_talk".
     */
    public static final int T_USER_TALK = 35031;
    /**模块 */
    public static final int T_COUPON = 35008;
    // 详情模块；
    public static final int T_DIVISION_TITLE = 35009;
    /**
     * Key "desc_sku_bar", a different type from the "sku" code 30012.
     */
    public static final int T_SKU_BAR = 35010;
    /**
     * "desc_item_info" gives 35007 and "desc_simple_item_info" gives T_ITEM_INFO_2 (35012).
     */
    public static final int T_ITEM_INFO = 35007;
    public static final int T_ITEM_INFO_2 = 35012; 
    public static final int T_PRODUCT_INFO = 35015;
    /**
     * Key "desc_single_size_chart"; the grouped chart key "desc_size_chart_group" gives
     * T_COMPOSITE_CONTAINER instead.
     */
    public static final int T_SIZE_CHART = 35014;
    /**
     * Key "desc_packing_list".
     */
    public static final int T_PACKING_LIST = 35018;
    // 热区模块
    public static final int T_HOT_AREA = 35019;
    //拼图模块
    public static final int T_PICTURE_JUMPER = 35011;
    //搭配模块
    public static final int T_GOODS_MATCHING = 35013;
    //自定义模块
    public static final int T_CUSTOM_MODULE = 35022;
    /**
     * The key "desc_simple_text" is put among the common-module keys, far from the other desc_
     * keys.
     */
    public static final int T_DETAIL_FULLTEXT = 35023;
    //模特试衣
    public static final int T_MODEL_WEAR = 35020;

    //优品汇
    public static final int T_QUALITY = 35026;
    //占位模块
    public static final int T_PLACE_HOLDER = 35027;

    public static final int T_DETAILI_SALE_POINT = 35030; 

    /**
     * The key "desc_3d" gives 35029, while "desc_3d_model" gives T_T3D_MODULE (35033).
     */
    public static final int T_PICTURE_3D = 35029;

    //描述divider模块
    public static final int T_DESC_DIVIDER = 35028;
    
    // 线下导航模块
    public static final int T_OFFLINE_STORE = 35032;

    // T3D模式的模块
    public static final int T_T3D_MODULE = 35033;

    //weexView
    public static final int T_VESSEL = 35035;

    //视频播放器
    public static final int T_VIDEO_CONTAINER = 35040;
    /**
     * Key "desc_video_info".
     */
    public static final int T_VIDEO_INFO = 35041;
    /**
     * Codes 46003, 46002 and 46001 come from "avatar_groups", "multistage" and "entrance"; they
     * are declared in descending order.
     */
    public static final int T_AVATAR_GROUPS = 46003;

    public static final int T_MULTISTAGE = 46002;

    public static final int T_ENTRANCE = 46001;
    /** 按钮模块 regin*/
    // 按钮外层容器
    public static final int T_BUTTON_CONTAINER = 47001;
    /**
     * Key "main_view_container", next to "button_container" (47001).
     */
    public static final int T_MAIN_VIEW_CONTAINER = 47002;

    public static final int T_SHOP_INFO_ITEM = 48001;

    /**
     * The key "desc_gif" gives 90001, the largest code in the class.
     */
    public static final int T_DESC_GIF = 90001;


    /**
     * 存各类ViewModel type的map关系
     */
    public static final HashMap<String, Integer> viewTypeMap = new HashMap<String, Integer>();

    static {
        //---------------------ViewStubDetail增加的type--------------------
        viewTypeMap.put("detail", Integer.valueOf(T_DETAIL)); //ViewStubDetail
        // The keys in this group are camelCase while the rest are snake_case. HashMap compares
        // keys with String.equals, so "detailnavibar" would come back as T_UNKNOWN.
        viewTypeMap.put("detailNavibar", Integer.valueOf(T_DETAIL_NAVI_BAR)); //ViewStubDetail
        viewTypeMap.put("detailNaviTabs", Integer.valueOf(T_DETAIL_NAVI_TAB)); //ViewStubDetail
        viewTypeMap.put("detailNaviItem", Integer.valueOf(T_DETAIL_NAVI_ITEM)); //ViewStubDetail
        viewTypeMap.put("detailNaviTabItem", Integer.valueOf(T_DETAIL_NAVI_TAB_ITEM)); //ViewStubDetail
        viewTypeMap.put("detailInfo", Integer.valueOf(T_DETAIL_INFO)); //ViewStubDetail
        // Three weex-related keys give three codes: "weexContainer" 21007, "desc_weex_component"
        // T_VESSEL 35035, and "weex" 35034.
        viewTypeMap.put("weexContainer", Integer.valueOf(T_WEEX_CONTAINER)); //ViewStubDetail /描述
        viewTypeMap.put("detailDesc", Integer.valueOf(T_DETAIL_DESC)); //ViewStubDetail /描述
        viewTypeMap.put("descRecmd", Integer.valueOf(T_DESC_RECOMMEND)); //ViewStubDetail /描述recmd
        viewTypeMap.put("detailHome", Integer.valueOf(T_DETAIL_HOME)); //ViewStubDetail

        // HashMap.put replaces the value of a key that is already present, so adding an existing
        // key later in this block would silently override the earlier mapping. All keys here are
        // currently distinct.
        viewTypeMap.put("sys_button", Integer.valueOf(T_SYS_BUTTON));
        viewTypeMap.put("sys_label", Integer.valueOf(T_SYS_LABEL));
        viewTypeMap.put("sys_list", Integer.valueOf(T_SYS_LIST));

        viewTypeMap.put("navi_bar", Integer.valueOf(T_NAVI_BAR));
        viewTypeMap.put("navi_item", Integer.valueOf(T_NAVI_ITEM));
        viewTypeMap.put("navi_item_group", Integer.valueOf(T_NAVI_ITEM_GROUP));

        viewTypeMap.put("pic_gallery", Integer.valueOf(T_PIC_GALLERY));
        // The key "title_share" gives T_TITLE; the plain key "title" is mapped near the end of the
        // block.
        viewTypeMap.put("title_share", Integer.valueOf(T_TITLE));

        //-----------------------------new type multi price-----------------------------
        viewTypeMap.put("price", Integer.valueOf(T_PRICE));
        viewTypeMap.put("price_tags", Integer.valueOf(T_PRICE_TAGS));
        viewTypeMap.put("subinfo", Integer.valueOf(T_SUBINFO));
        viewTypeMap.put("rights", Integer.valueOf(T_RIGHTS));
        // The key is spelled "right_vertical", singular, and must be matched that way.
        viewTypeMap.put("right_vertical", Integer.valueOf(T_RIGHTS_VERTICAL));
        viewTypeMap.put("shop_promotion", Integer.valueOf(T_SHOP_PROMOTION));
        viewTypeMap.put("sku", Integer.valueOf(T_SKU));
        viewTypeMap.put("xsku", Integer.valueOf(T_XSKU));
        viewTypeMap.put("rate_header", Integer.valueOf(T_RATE_HEADER));
        viewTypeMap.put("rate_tags", Integer.valueOf(T_RATE_KEYWORDS));
        viewTypeMap.put("rate_single", Integer.valueOf(T_RATE_CONTENTS));
        
        //header view
        viewTypeMap.put("shop_header", Integer.valueOf(T_SHOP_HEADER));
        viewTypeMap.put("shop_info", Integer.valueOf(T_SHOP_INFO));
        // "division" gives 30020, while "desc_division" gives T_DESC_DIVIDER (35028).
        viewTypeMap.put("division", Integer.valueOf(T_DIVISION));
        viewTypeMap.put("pairs", Integer.valueOf(T_PAIRS));
        viewTypeMap.put("common_picture_jumper", Integer.valueOf(T_COMMON_PICTURE_JUMPER));
        viewTypeMap.put("image_bar", Integer.valueOf(T_IMAGE_BAR));
        // Still mapped although T_QUESTION_ALL is marked @Deprecated, so "question_all" resolves
        // to 30028 rather than T_UNKNOWN.
        viewTypeMap.put("question_all", Integer.valueOf(T_QUESTION_ALL));
        viewTypeMap.put("o2o", Integer.valueOf(T_O2O));
        viewTypeMap.put("combo", Integer.valueOf(T_COMBO));
        viewTypeMap.put("h5", Integer.valueOf(T_H5));
        viewTypeMap.put("desc_simple_text", Integer.valueOf(T_DETAIL_FULLTEXT));
        viewTypeMap.put("product_relate", Integer.valueOf(T_RELATED_PRODUCTION));
        viewTypeMap.put("tmall_vip_shop", Integer.valueOf(T_TMALL_VIP));
        //众人团的标签type
        viewTypeMap.put("pt_zongrentuan_ progressbar", Integer.valueOf(T_ZHONG_REN_TUAN_PROGRESSBAR));


        // "promotion_info" gives T_SHOP_PROMOTION_2 (30034), while "shop_promotion" gives
        // T_SHOP_PROMOTION (30011).
        viewTypeMap.put("promotion_info", Integer.valueOf(T_SHOP_PROMOTION_2));
        viewTypeMap.put("coupon_info", Integer.valueOf(T_COUPON_INFO));
        viewTypeMap.put("good_quality", Integer.valueOf(T_GOOD_QUALITY));
        viewTypeMap.put("desc_3d_model", Integer.valueOf(T_T3D_MODULE));
        viewTypeMap.put("ask_all", Integer.valueOf(T_ASK_ALL));
        viewTypeMap.put("shop_card_rcmd", Integer.valueOf(T_SHOP_CARD_RECOMMEND));
        viewTypeMap.put("price_xinxuan", Integer.valueOf(T_PRICE_XINXUAN));
        viewTypeMap.put("tb_tmall_feature", Integer.valueOf(T_TMALL_FEATURE));
        viewTypeMap.put("uniform_price", Integer.valueOf(T_UNIFORM_PRICE));
        viewTypeMap.put("magic_pairs", Integer.valueOf(T_MAGIC_PAIRS));
        viewTypeMap.put("price_jhs", Integer.valueOf(T_JHS_PRICE));
        // The three chaoshi keys give the consecutive codes 41001 to 41003.
        viewTypeMap.put("recommend_chaoshi", Integer.valueOf(T_MARKET_RECOMMEND));
        viewTypeMap.put("hot_activity_chaoshi", Integer.valueOf(T_MARKET_HOT_ACTIVITY));
        viewTypeMap.put("timelimit_activity_chaoshi", Integer.valueOf(T_MARKET_TIME_LIMIT));

        viewTypeMap.put("bottom_bar", Integer.valueOf(T_BOTTOM_BAR));
        viewTypeMap.put("bottom_bar_group_jhs", Integer.valueOf(T_JHS_BOTTOM_BAR));
        viewTypeMap.put("bottom_bar_group_waiting", Integer.valueOf(T_JHS_WAITING_BOTTOM_BAR));
        viewTypeMap.put("bottom_bar_group_market", Integer.valueOf(T_MARKET_BOTTOM_BAR));
        viewTypeMap.put("bottom_bar_seckill", Integer.valueOf(T_BOTTOM_BAR_SECKILL));
        viewTypeMap.put("bottom_bar_hot", Integer.valueOf(T_HOT_BOTTOM_BAR));
        viewTypeMap.put("bottom_bar_buy", Integer.valueOf(T_BOTTOM_BAR_BUY));
        viewTypeMap.put("bottom_bar_buy_jhs", Integer.valueOf(T_BOTTOM_BAR_BUY_JHS));
        viewTypeMap.put("bottom_bar_sm_cart", Integer.valueOf(T_BOTTOM_BAR_SM_CART));
        viewTypeMap.put("bottom_bar_cart", Integer.valueOf(T_BOTTOM_BAR_CART));
        viewTypeMap.put("bottom_bar_fav", Integer.valueOf(T_BOTTOM_BAR_FAV));
        viewTypeMap.put("bottom_bar_shop", Integer.valueOf(T_BOTTOM_BAR_SHOP));
        viewTypeMap.put("bottom_bar_ww", Integer.valueOf(T_BOTTOM_BAR_WANG_WANG));
        viewTypeMap.put("bottom_bar_hotspot", Integer.valueOf(T_BOTTOM_BAR_HOT_SPOT));
        viewTypeMap.put("bottom_bar_presale", Integer.valueOf(T_BOTTOM_BAR_PRE_SALE));
        viewTypeMap.put("bottom_bar_timing_shelves", Integer.valueOf(T_BOTTOM_BAR_WAIT_FOR_SATRT));
        viewTypeMap.put("bottom_bar_gradient", Integer.valueOf(T_BOTTOM_BAR_GRADIENT));
        viewTypeMap.put("bottom_bar_icon", Integer.valueOf(T_BOTTOM_BAR_ICON));
        viewTypeMap.put("bottom_bar_remind", Integer.valueOf(T_BOTTOM_BAR_REMINDER));
        viewTypeMap.put("bottom_bar_reserve", Integer.valueOf(T_BOTTOM_BAR_RESERVE));
        viewTypeMap.put("bottom_bar_group_presale", Integer.valueOf(T_PRESALE_BOTTOM_BAR));
        // The key "bottom_bar_group_market_presale" gives 41005, next to the market bottom bar at
        // 41004.
        viewTypeMap.put("bottom_bar_group_market_presale", Integer.valueOf(T_MARKET_PRESALE_BOTTOM_BAR));
        viewTypeMap.put("price_cnquality", Integer.valueOf(T_CHINA_QUALITY_PRICE));
        viewTypeMap.put("price_qianggou", Integer.valueOf(T_QIANG_GOU_PRICE));

        viewTypeMap.put("multi_pic_container", Integer.valueOf(T_MULTI_PIC_CONTAINER));
        viewTypeMap.put("desc_scrollable_container", Integer.valueOf(T_SCROLLABLE_CONTAINER));
        viewTypeMap.put("desc_splitable_container", Integer.valueOf(T_SPLITABLE_CONTAINER));
        viewTypeMap.put("desc_size_chart_group", Integer.valueOf(T_COMPOSITE_CONTAINER));
        viewTypeMap.put("desc_single_image", Integer.valueOf(T_PIC_CONTAINER));
        viewTypeMap.put("desc_video", Integer.valueOf(T_NB_VIDEO));
        viewTypeMap.put("desc_item_info", Integer.valueOf(T_ITEM_INFO));
        viewTypeMap.put("desc_coupon", Integer.valueOf(T_COUPON));
        viewTypeMap.put("desc_user_talk", Integer.valueOf(T_USER_TALK));
        viewTypeMap.put("desc_division_title", Integer.valueOf(T_DIVISION_TITLE));
        viewTypeMap.put("desc_sku_bar", Integer.valueOf(T_SKU_BAR));
        viewTypeMap.put("desc_pic_jumper", Integer.valueOf(T_PICTURE_JUMPER));
        viewTypeMap.put("desc_simple_item_info", Integer.valueOf(T_ITEM_INFO_2));
        viewTypeMap.put("desc_goods_matching", Integer.valueOf(T_GOODS_MATCHING));
        viewTypeMap.put("desc_single_size_chart", Integer.valueOf(T_SIZE_CHART));
        viewTypeMap.put("desc_place_holder", Integer.valueOf(T_PLACE_HOLDER));
        viewTypeMap.put("desc_product_info", Integer.valueOf(T_PRODUCT_INFO));
        viewTypeMap.put("desc_pic_with_title", Integer.valueOf(T_PIC_WITH_TITLE));
        viewTypeMap.put("desc_packing_list", Integer.valueOf(T_PACKING_LIST));
        viewTypeMap.put("desc_hot_area", Integer.valueOf(T_HOT_AREA));
        viewTypeMap.put("model_wear", Integer.valueOf(T_MODEL_WEAR));
        // Key "desc_service", code 35021.
        viewTypeMap.put("desc_service", Integer.valueOf(T_SERVICE));
        viewTypeMap.put("entrance", Integer.valueOf(T_ENTRANCE));
        viewTypeMap.put("multistage", Integer.valueOf(T_MULTISTAGE));
        viewTypeMap.put("avatar_groups", Integer.valueOf(T_AVATAR_GROUPS));
        viewTypeMap.put("button_container", Integer.valueOf(T_BUTTON_CONTAINER));
        viewTypeMap.put("main_view_container", Integer.valueOf(T_MAIN_VIEW_CONTAINER));
        viewTypeMap.put("shop_info_item", Integer.valueOf(T_SHOP_INFO_ITEM));
        viewTypeMap.put("custom_module", Integer.valueOf(T_CUSTOM_MODULE));
        // Key "tip", code 30005, mapped late among the desc_ keys.
        viewTypeMap.put("tip", Integer.valueOf(T_TIP));

        viewTypeMap.put("desc_quality", Integer.valueOf(T_QUALITY));

        viewTypeMap.put("desc_3d", Integer.valueOf(T_PICTURE_3D));

        viewTypeMap.put("desc_division", Integer.valueOf(T_DESC_DIVIDER));

        viewTypeMap.put("desc_store", Integer.valueOf(T_OFFLINE_STORE));
        viewTypeMap.put("desc_gif", Integer.valueOf(T_DESC_GIF));

        //weex
        viewTypeMap.put("weex", Integer.valueOf(T_WEEX));
        viewTypeMap.put("dinamic", Integer.valueOf(T_DINAMIC));
        viewTypeMap.put("dinamic_o2o", Integer.valueOf(T_DINAMIC_O2O));
        // "desc_weex_component" gives T_VESSEL, whose name does not contain weex.
        viewTypeMap.put("desc_weex_component", Integer.valueOf(T_VESSEL));
        viewTypeMap.put("title", Integer.valueOf(T_NEW_TITLE));
        // "desc_threefigures_container" gives T_VIDEO_CONTAINER (35040).
        viewTypeMap.put("desc_threefigures_container", Integer.valueOf(T_VIDEO_CONTAINER));
        viewTypeMap.put("desc_video_info", Integer.valueOf(T_VIDEO_INFO));
        // Last mapping; once class initialization reaches this point, the map holds every key that
        // getViewTypeByKey can resolve.
        viewTypeMap.put("price_pack_trade", Integer.valueOf(T_CT_PACK_TRADE));
    }

    /**
     * Returns the code for an exact key match, else T_UNKNOWN (0). Example: "sku" gives 30012,
     * while "SKU" or "sku " gives 0.
     */
    public static int getViewTypeByKey(String key) {
        // HashMap.get accepts null, and since no null key is stored, a null key also ends up as
        // T_UNKNOWN.
        Integer vtype = viewTypeMap.get(key);

        // The value is unboxed only when it is non-null, which avoids a NullPointerException for
        // keys missing from the map.
        return vtype != null ? vtype.intValue() : T_UNKNOWN;
    }

}
