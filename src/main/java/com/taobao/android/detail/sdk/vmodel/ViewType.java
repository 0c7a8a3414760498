/*
 * Assigns an int code to each detail-page view kind and maps the string keys used in component
 * data to those codes. The codes are grouped by their leading digits as the class comment lays
 * out, with further blocks such as 34xxx, 35xxx and 40000 to 48001. viewTypeMap is filled once in
 * the static initializer when the class is initialized, and getViewTypeByKey reads it, falling
 * back to T_UNKNOWN for any unregistered key. Every constant holds a distinct value.
 */
package com.taobao.android.detail.sdk.vmodel;

import java.util.HashMap;

/** 视图类型。
 * 视图类型定义遵循如下结构
 * 0 未知
 * 10000 系统视图
 * 20000 底部bar、导航bar相关组件
 * 30000 详情切图
 * 40000 组合vmodel
 * 50000 多App
 *
 */

public class ViewType {

    /**
     * Zero is what getViewTypeByKey returns for any key that viewTypeMap does not contain, null
     * included.
     */
    public final static int T_UNKNOWN = 0;

    /**
     * The 10001 to 10003 block is reached through the keys sys_button, sys_label and sys_list.
     */
    public final static int T_SYS_BUTTON = 10001;

    public final static int T_SYS_LABEL = 10002;

    public final static int T_SYS_LIST = 10003;

    /**
     * The 200xx block runs from 20001 to 20019 with no gaps, so 20020 is the next unused number in
     * it.
     */
    public final static int T_NAVI_BAR = 20001;

    public final static int T_BOTTOM_BAR = 20002;

    public final static int T_BOTTOM_BAR_SECKILL = 20003;

    public final static int T_NAVI_ITEM = 20004;

    public final static int T_NAVI_ITEM_GROUP = 20005;

    public final static int T_BOTTOM_BAR_BUY = 20006;

    public final static int T_BOTTOM_BAR_CART = 20007;

    public final static int T_BOTTOM_BAR_FAV = 20008;

    public final static int T_BOTTOM_BAR_SHOP = 20009;

    public final static int T_BOTTOM_BAR_LINE = 20010;

    public final static int T_BOTTOM_BAR_WANG_WANG = 20011;

    /**
     * Has its own key, bottom_bar_buy_jhs, separate from bottom_bar_buy, which gives 20006.
     */
    public final static int T_BOTTOM_BAR_BUY_JHS = 20012;

    public final static int T_BOTTOM_BAR_SM_CART = 20013;

    public final static int T_BOTTOM_BAR_HOT_SPOT = 20014;

    // 预售
    public final static int T_BOTTOM_BAR_PRE_SALE = 20015;
    // 预约即将上架
    public final static int T_BOTTOM_BAR_WAIT_FOR_SATRT = 20016;
    // icon类型bar视图
    public final static int T_BOTTOM_BAR_ICON = 20017;
    // 预约执行视图实现
    public final static int T_BOTTOM_BAR_REMINDER = 20018;

    /**
     * Registered as "bottom_bar_reserve", the last code in the 200xx block.
     */
    public final static int T_BOTTOM_BAR_RESERVE = 20019;

    /**
     * The 300xx block starts here. Its numbers are not contiguous (30006, 30010, 30016 and others
     * are skipped), so a new code has to be checked against every value in this class.
     */
    public final static int T_PIC_GALLERY = 30001;

    /**
     * Bound to the key "title_share". The plain "title" key maps instead to T_NEW_TITLE (30031).
     */
    public final static int T_TITLE = 30002;

    public final static int T_PRICE = 30003;

    public final static int T_PRICE_TAGS = 30004;

    public final static int T_TIP = 30005;

    public final static int T_SUBINFO = 30007;

    public final static int T_RIGHTS = 30008;

    /**
     * Reached through "right_vertical", a key that differs from the constant name.
     */
    public final static int T_RIGHTS_VERTICAL = 30009;

    public final static int T_SHOP_PROMOTION = 30011;

    public final static int T_SKU = 30012;

    public final static int T_RATE_HEADER = 30013;

    /**
     * Keys and names differ here: "rate_tags" gives this value and "rate_single" gives
     * T_RATE_CONTENTS.
     */
    public final static int T_RATE_KEYWORDS = 30014;

    public final static int T_RATE_CONTENTS = 30015;

    public final static int T_SHOP_HEADER = 30017;

    public final static int T_SHOP_INFO = 30018;

    public final static int T_DIVISION = 30020;

    public final static int T_PAIRS = 30022;

    public final static int T_MAGIC_PAIRS = 30024;

    public final static int T_COMMON_PICTURE_JUMPER = 30025;

    public final static int T_IMAGE_BAR = 30027;

    public final static int T_QUESTION_ALL = 30028;

    public final static int T_O2O = 30029;

    public final static int T_COMBO = 30030;
    // 标题，图片+文字通用样式
    public final static int T_NEW_TITLE = 30031;

    public final static int T_RELATED_PRODUCTION = 30032;

    public final static int T_TMALL_VIP = 30033;

    public final static int T_SHOP_PROMOTION_2 = 30034;

    /**
     * Registered as "coupon_info". The "desc_coupon" key maps to a separate code, T_COUPON
     * (35008).
     */
    public final static int T_COUPON_INFO = 30035;

    // 详情切换
    /**
     * 多图容器
     */
    public final static int T_MULTI_PIC_CONTAINER = 35001;

    /**
     * 横向滚动容器
     */
    public final static int T_SCROLLABLE_CONTAINER = 35002;

    /**
     * 横向等分容器
     */
    public final static int T_SPLITABLE_CONTAINER = 35003;
    // 多尺码组
    public final static int T_COMPOSITE_CONTAINER = 35004;
    // 优惠券
    public final static int T_COUPON = 35008;
    // 单个图片-无比例高度
    public final static int T_PIC_CONTAINER = 35017;

    public final static int T_NB_VIDEO = 35024;

    // AppSegment 相关的
    public final static int T_JHS_APP_SEGMENT = 70000;
    /**
     * The four app segment codes sit on round ten-thousands from 50000 to 80000, above every other
     * code in this class.
     */
    public final static int T_TB_APP_SEGMENT = 50000;
    public final static int T_CT_APP_SEGMENT = 80000;
    public final static int T_TM_APP_SEGMENT = 60000;
    
    //预售下单区域
    public final static int T_PRESALE_BOTTOM_BAR = 43001;

    /**
     * These 400xx codes are reached through "price_jhs", "bottom_bar_group_jhs" and
     * "bottom_bar_group_waiting".
     */
    public final static int T_JHS_PRICE = 40002;
    public final static int T_JHS_BOTTOM_BAR = 40003;
    public final static int T_JHS_WAITING_BOTTOM_BAR = 40004;

    // 超市需求
    public final static int T_MARKET_RECOMMEND = 41001;
    /**
     * Keys ending in _chaoshi select 41001 to 41003. The two market bar codes are reached through
     * bottom_bar_group_market and bottom_bar_group_market_presale.
     */
    public final static int T_MARKET_HOT_ACTIVITY = 41002;
    public final static int T_MARKET_TIME_LIMIT = 41003;
    public final static int T_MARKET_BOTTOM_BAR = 41004;
    public final static int T_MARKET_PRESALE_BOTTOM_BAR = 41005;

    /**
     * Reached through "desc_simple_text", listed under the text types in the initializer.
     */
    public final static int T_DETAIL_FULLTEXT = 35023;

    public final static int T_HK_TIP = 42001;
    public final static int T_HOT_BOTTOM_BAR = 43002;

    public final static int T_GOODS_MATCHING = 35013;
    /**
     * T_ITEM_INFO (35007) and T_ITEM_INFO_2 (35012) are separate codes, chosen by desc_item_info
     * and desc_simple_item_info.
     */
    public final static int T_ITEM_INFO = 35007;
    public final static int T_DIVISION_TITLE = 35009;
    public final static int T_ITEM_INFO_2 = 35012;
    /**
     * 34002 is the only code in the 34xxx range, and it is registered as "h5".
     */
    public final static int T_H5 = 34002;
    public final static int T_SKU_BAR = 35010;

    public final static int T_CHINA_QUALITY_PRICE = 44001;
    public final static int T_QIANG_GOU_PRICE = 44002;    //天猫抢购
    public final static int T_PICTURE_JUMPER = 35011;
    /**
     * Each of the 46xxx to 48xxx codes is registered once, near the top of the initializer beside
     * the bottom bar keys.
     */
    public final static int T_MULTISTAGE = 46002;
    public final static int T_QUALITY = 35026;
    public final static int T_ENTRANCE = 46001;
    public final static int T_BUTTON_CONTAINER = 47001;
    public final static int T_SHOP_INFO_ITEM = 48001;
    public final static int T_CUSTOM_MODULE = 35022;
    public final static int T_DESC_DIVIDER = 35028;
    public final static int T_PACKING_LIST = 35018;
    public final static int T_PRODUCT_INFO = 35015;
    public final static int T_PLACE_HOLDER = 35027;
    public final static int T_DETAILI_SALE_POINT = 35030;
    public final static int T_HOT_AREA = 35019;
    public final static int T_MODEL_WEAR = 35020;
    public final static int T_SERVICE = 35021;
    public final static int T_USER_TALK = 35031;
    public final static int T_SIZE_CHART = 35014;
    public final static int T_PICTURE_3D = 35029;
    public final static int T_PIC_WITH_TITLE = 35016;
    /**
     * 35032, reached by "desc_3d_model", is the highest 35xxx value, while "desc_3d" maps to
     * T_PICTURE_3D (35029).
     */
    public final static int T_T3D_MODULE = 35032;

    /**
     * Public and mutable, so a caller that adds or overwrites an entry changes what
     * getViewTypeByKey returns for every later lookup.
     */
    public final static HashMap<String, Integer> viewTypeMap;
    static {
        // The order of puts does not matter for lookups, but a key put twice keeps only the value
        // of its last put.
        viewTypeMap = new HashMap<String, Integer>();
        viewTypeMap.put("sys_button",ViewType.T_SYS_BUTTON);
        viewTypeMap.put("sys_label",ViewType.T_SYS_LABEL);
        viewTypeMap.put("sys_list",ViewType.T_SYS_LIST);

        // 2000 底部bar、导航bar相关组件
        viewTypeMap.put("navi_bar", ViewType.T_NAVI_BAR);
        viewTypeMap.put("navi_item", ViewType.T_NAVI_ITEM);
        viewTypeMap.put("navi_item_group", ViewType.T_NAVI_ITEM_GROUP);

        // bottom bar
        viewTypeMap.put("bottom_bar", ViewType.T_BOTTOM_BAR); // 活动底部bar
        // Group bar keys select codes outside the 200xx block: 40003, 40004 and 41004 here, and
        // 43001 and 41005 further down.
        viewTypeMap.put("bottom_bar_group_jhs", ViewType.T_JHS_BOTTOM_BAR); // 聚划算底部bar
        viewTypeMap.put("bottom_bar_group_waiting", ViewType.T_JHS_WAITING_BOTTOM_BAR); // 聚划算待开始底部bar
        viewTypeMap.put("bottom_bar_group_market", ViewType.T_MARKET_BOTTOM_BAR); // 超市底部bar
        viewTypeMap.put("bottom_bar_seckill", ViewType.T_BOTTOM_BAR_SECKILL); // 秒杀底部bar
        viewTypeMap.put("bottom_bar_hot", ViewType.T_HOT_BOTTOM_BAR); // 活动辣椒bar
        viewTypeMap.put("bottom_bar_buy", ViewType.T_BOTTOM_BAR_BUY); // 开始购买按钮
        viewTypeMap.put("bottom_bar_buy_jhs", ViewType.T_BOTTOM_BAR_BUY_JHS); // 开始购买按钮
        viewTypeMap.put("bottom_bar_sm_cart", ViewType.T_BOTTOM_BAR_SM_CART); // 小辣椒连续购买按钮
        viewTypeMap.put("bottom_bar_cart", ViewType.T_BOTTOM_BAR_CART);// 购物车按钮
        viewTypeMap.put("bottom_bar_fav", ViewType.T_BOTTOM_BAR_FAV);// 收藏按钮
        viewTypeMap.put("bottom_bar_shop", ViewType.T_BOTTOM_BAR_SHOP); // 进店按钮
        viewTypeMap.put("bottom_bar_ww", ViewType.T_BOTTOM_BAR_WANG_WANG);// 联系客服按钮
        viewTypeMap.put("bottom_bar_hotspot", ViewType.T_BOTTOM_BAR_HOT_SPOT); // 热区按钮，放工具条中
        viewTypeMap.put("bottom_bar_presale", ViewType.T_BOTTOM_BAR_PRE_SALE); // 预售
        // Key and constant name differ here: timing_shelves selects the 20016 code.
        viewTypeMap.put("bottom_bar_timing_shelves", ViewType.T_BOTTOM_BAR_WAIT_FOR_SATRT); // 预约即将开始
        viewTypeMap.put("bottom_bar_icon", ViewType.T_BOTTOM_BAR_ICON); // 底部bar 图标
        viewTypeMap.put("bottom_bar_remind", ViewType.T_BOTTOM_BAR_REMINDER); // 底部bar 预约执行
        viewTypeMap.put("bottom_bar_reserve", ViewType.T_BOTTOM_BAR_RESERVE); // 底部bar 订金预售
        viewTypeMap.put("bottom_bar_group_presale", ViewType.T_PRESALE_BOTTOM_BAR); // 预售下单区域
        viewTypeMap.put("bottom_bar_group_market_presale", ViewType.T_MARKET_PRESALE_BOTTOM_BAR); // 超市预售

        viewTypeMap.put("entrance",ViewType.T_ENTRANCE);
        viewTypeMap.put("multistage",ViewType.T_MULTISTAGE);
        viewTypeMap.put("sys_button",ViewType.T_SYS_BUTTON); // 重复的
        viewTypeMap.put("button_container",ViewType.T_BUTTON_CONTAINER);
        viewTypeMap.put("shop_info_item",ViewType.T_SHOP_INFO_ITEM);
        viewTypeMap.put("custom_module", ViewType.T_CUSTOM_MODULE);

        // 3000 详情切图
        viewTypeMap.put("pic_gallery", ViewType.T_PIC_GALLERY);
        viewTypeMap.put("title_share", ViewType.T_TITLE);
        viewTypeMap.put("price", ViewType.T_PRICE);
        viewTypeMap.put("price_tags", ViewType.T_PRICE_TAGS);
        viewTypeMap.put("subinfo", ViewType.T_SUBINFO);
        viewTypeMap.put("rights", ViewType.T_RIGHTS);
        viewTypeMap.put("right_vertical", ViewType.T_RIGHTS_VERTICAL);
        viewTypeMap.put("shop_promotion", ViewType.T_SHOP_PROMOTION);
        viewTypeMap.put("sku", ViewType.T_SKU);
        viewTypeMap.put("rate_header", ViewType.T_RATE_HEADER);
        viewTypeMap.put("rate_tags", ViewType.T_RATE_KEYWORDS);
        viewTypeMap.put("rate_single", ViewType.T_RATE_CONTENTS);
        viewTypeMap.put("shop_header", ViewType.T_SHOP_HEADER);
        viewTypeMap.put("shop_info", ViewType.T_SHOP_INFO);
        viewTypeMap.put("division", ViewType.T_DIVISION);
        viewTypeMap.put("pairs", ViewType.T_PAIRS);
        viewTypeMap.put("common_picture_jumper", ViewType.T_COMMON_PICTURE_JUMPER);
        viewTypeMap.put("image_bar", ViewType.T_IMAGE_BAR);
        viewTypeMap.put("question_all", ViewType.T_QUESTION_ALL); // 问大家
        viewTypeMap.put("o2o", ViewType.T_O2O);
        viewTypeMap.put("combo", ViewType.T_COMBO);
        viewTypeMap.put("h5", ViewType.T_H5);
        viewTypeMap.put("product_relate", ViewType.T_RELATED_PRODUCTION);
        viewTypeMap.put("tmall_vip_shop", ViewType.T_TMALL_VIP);
        viewTypeMap.put("desc_3d_model", ViewType.T_T3D_MODULE);
        viewTypeMap.put("promotion_info", ViewType.T_SHOP_PROMOTION_2);
        viewTypeMap.put("coupon_info", ViewType.T_COUPON_INFO);
        viewTypeMap.put("magic_pairs", ViewType.T_MAGIC_PAIRS);

        // 聚划算
        viewTypeMap.put("price_jhs", ViewType.T_JHS_PRICE);

        // 超市
        viewTypeMap.put("recommend_chaoshi", ViewType.T_MARKET_RECOMMEND); // 大家都在用
        viewTypeMap.put("hot_activity_chaoshi", ViewType.T_MARKET_HOT_ACTIVITY); // 超市热销
        viewTypeMap.put("timelimit_activity_chaoshi", ViewType.T_MARKET_TIME_LIMIT); // 超市限时抢购

        viewTypeMap.put("price_cnquality", ViewType.T_CHINA_QUALITY_PRICE);    // 国内电商详情主价格模块
        viewTypeMap.put("price_qianggou", ViewType.T_QIANG_GOU_PRICE);          // 抢购


        // 商品基础信息集合
        viewTypeMap.put("desc_division", ViewType.T_DESC_DIVIDER);
        // Several keys map to constants with other names, such as desc_single_image to
        // T_PIC_CONTAINER (35017) and desc_size_chart_group to T_COMPOSITE_CONTAINER (35004).
        viewTypeMap.put("desc_single_image", ViewType.T_PIC_CONTAINER);
        viewTypeMap.put("multi_pic_container", ViewType.T_MULTI_PIC_CONTAINER);
        viewTypeMap.put("desc_scrollable_container", ViewType.T_SCROLLABLE_CONTAINER);
        viewTypeMap.put("desc_splitable_container", ViewType.T_SPLITABLE_CONTAINER);
        viewTypeMap.put("desc_size_chart_group", ViewType.T_COMPOSITE_CONTAINER);
        viewTypeMap.put("desc_video", ViewType.T_NB_VIDEO); // 视频
        viewTypeMap.put("desc_item_info", ViewType.T_ITEM_INFO); // 商品参数半通栏
        viewTypeMap.put("desc_coupon", ViewType.T_COUPON);
        viewTypeMap.put("desc_user_talk", ViewType.T_USER_TALK); // 买家说
        viewTypeMap.put("desc_division_title", ViewType.T_DIVISION_TITLE); // 分割线标题
        viewTypeMap.put("desc_sku_bar", ViewType.T_SKU_BAR);
        viewTypeMap.put("desc_pic_jumper", ViewType.T_PICTURE_JUMPER);
        viewTypeMap.put("desc_simple_item_info", ViewType.T_ITEM_INFO_2); // 商品参数半通栏第2代
        viewTypeMap.put("desc_goods_matching", ViewType.T_GOODS_MATCHING); // 拍挂麦搭半通栏
        viewTypeMap.put("desc_single_size_chart", ViewType.T_SIZE_CHART); // 单尺码表

        viewTypeMap.put("desc_place_holder", ViewType.T_PLACE_HOLDER);

        viewTypeMap.put("desc_product_info", ViewType.T_PRODUCT_INFO); // BBC 商品集合
        viewTypeMap.put("desc_pic_with_title", ViewType.T_PIC_WITH_TITLE); // 图片加标题

        viewTypeMap.put("desc_packing_list", ViewType.T_PACKING_LIST); // 包装清单

        viewTypeMap.put("desc_hot_area", ViewType.T_HOT_AREA); // 热区
        // Unlike its neighbours, this key has no desc_ prefix.
        viewTypeMap.put("model_wear", ViewType.T_MODEL_WEAR); // 模特试戴
        viewTypeMap.put("desc_service", ViewType.T_SERVICE); // 导购服务
        viewTypeMap.put("desc_quality", ViewType.T_QUALITY);
        viewTypeMap.put("desc_3d", ViewType.T_PICTURE_3D);


        // 文本类型
        viewTypeMap.put("desc_simple_text", ViewType.T_DETAIL_FULLTEXT);
        // Maps "title" to T_NEW_TITLE, not T_TITLE, so only "title_share" yields 30002.
        viewTypeMap.put("title", ViewType.T_NEW_TITLE);
        viewTypeMap.put("tip", ViewType.T_TIP);
    }

    /**
     * A null or unknown key finds no entry and yields T_UNKNOWN (0). For example, "price" gives
     * 30003 and "Price" gives 0, since HashMap keys match exactly.
     */
    public static int getViewTypeByKey(String key){
        Integer integer = viewTypeMap.get(key);
        // The stored Integer is unboxed only after the null check, so a missing key gives 0 here
        // and not a NullPointerException.
        return integer != null ? integer : ViewType.T_UNKNOWN;
    }

}
