/*
 * Defines an int view type for each detail-page component and resolves a component's string key to
 * that int. The constants are grouped into numeric ranges by module. The static block registers
 * string keys in VIEW_TYPE_BY_KEY when the class is first initialized, and getViewTypeByKey does
 * the lookup, falling back to T_UNKNOWN. A constant with no key put in the static block is never
 * returned by the lookup. So adding a component means declaring a constant and also registering
 * its key.
 */
package com.taobao.android.detail.sdk.vmodel;

import java.util.HashMap;

/**
 * 视图类型定义，命名规范 T_开头
 *
 */
public class ViewTypes {
    /**
     * The map is filled only by the static block below and read by getViewTypeByKey. Keys are
     * matched by exact, case-sensitive String equality. Because it is a public mutable HashMap,
     * anything that puts into it later changes what the lookup returns for that key.
     */
    public static final HashMap<String, Integer> VIEW_TYPE_BY_KEY = new HashMap<String, Integer>();
    /**
     * 未知组件
     */
    public static final int T_UNKNOWN = 0;
    /**
     * 系统组件 10000-19999
     */
    public static final int T_SYS_BUTTON = 10001; // 按钮
    /**
     * The system components take the 10000 range; here 10001 to 10003 are reached through the keys
     * "sys_button", "sys_label" and "sys_list".
     */
    public static final int T_SYS_LABEL = 10002; // 文本
    public static final int T_SYS_LIST = 10003; // 列表

    //模块：导航相关的fragment 20000
    public static final int T_NAVI_BAR = 20001; // 如左右2个tab，如交易，美食的Tab标签
    /**
     * The bottom bar constants run from 20002 to 20020. Most are reached through keys that start
     * with "bottom_bar_", and the plain key "bottom_bar" gives 20002.
     */
    public static final int T_BOTTOM_BAR = 20002; // 默认底bar，包含购买，购物车，收藏按钮
    public static final int T_BOTTOM_BAR_SECKILL = 20003; // 秒杀底bar
    public static final int T_NAVI_ITEM = 20004; // 详情顶bar上的标签
    public static final int T_NAVI_ITEM_GROUP = 20005; // 详情顶bar的标签Group
    public static final int T_BOTTOM_BAR_BUY = 20006; // 底bar购买按钮
    public static final int T_BOTTOM_BAR_CART = 20007; // 底bar加入购物车按钮
    public static final int T_BOTTOM_BAR_FAV = 20008; // 底bar收藏按钮
    public static final int T_BOTTOM_BAR_SHOP = 20009; // 底bar进入店铺按钮
    public static final int T_BOTTOM_BAR_LINE = 20010; // 底bar中间的分割线
    public static final int T_BOTTOM_BAR_WANG_WANG = 20011; // 底bar联系卖家按钮
    public static final int T_BOTTOM_BAR_BUY_JHS = 20012; // 聚花算底bar购买按钮
    public static final int T_BOTTOM_BAR_SM_CART = 20013; // 有店购物车
    public static final int T_BOTTOM_BAR_HOT_SPOT = 20014; // 直播预约
    public static final int T_BOTTOM_BAR_PRE_SALE = 20015; // 预售
    public static final int T_BOTTOM_BAR_WAIT_FOR_SATRT = 20016;//待开始
    public static final int T_BOTTOM_BAR_ICON = 20017;//立即购买
    public static final int T_BOTTOM_BAR_REMINDER = 20018;//提醒我
    public static final int T_BOTTOM_BAR_RESERVE = 20019;//已预约
    public static final int T_BOTTOM_BAR_GRADIENT = 20020;//立即购买带渐变色
    /**
     * 头部信息区模块 30000
     *
     */
    public static final int T_PIC_GALLERY = 30001; // 大图区
    /**
     * This type is registered under "title_share". The key "title" maps to T_NEW_TITLE (30031), so
     * the two keys give different view types.
     */
    public static final int T_TITLE = 30002; // 标题
    public static final int T_PRICE = 30003; // 阶梯价格等
    public static final int T_PRICE_TAGS = 30004; // 优惠
    /**
     * Registered under the key "tip".
     */
    public static final int T_TIP = 30005;
    public static final int T_SUBINFO = 30007;
    public static final int T_RIGHTS = 30008;
    //sys_rights_vertical 竖排右边栏
    public static final int T_RIGHTS_VERTICAL = 30009;
    public static final int T_SHOP_PROMOTION = 30011; // 店铺优惠
    public static final int T_SKU = 30012;
    /**
     * The value 30047 sits after the 30040s rather than next to T_SKU, and it is registered under
     * "xsku".
     */
    public static final int T_XSKU = 30047;
    /**
     * The rate constants are registered as "rate_header", "rate_tags" for the keyword list and
     * "rate_single" for the content block.
     */
    public static final int T_RATE_HEADER = 30013; //评价头部，带输入框
    public static final int T_RATE_KEYWORDS = 30014; // 评价关键字列表
    public static final int T_RATE_CONTENTS = 30015; // 评价内容多纬度数据
    public static final int T_SHOP_HEADER = 30017; //店铺卡片信息
    public static final int T_SHOP_INFO = 30018; //店铺卡片信息
    public static final int T_DIVISION = 30020; // 分割线
    public static final int T_PAIRS = 30022; // 一行两个同尺寸图片
    public static final int T_MAGIC_PAIRS = 30024; // 特殊尺寸两张图0.38:1 , 0.37:1
    public static final int T_COMMON_PICTURE_JUMPER = 30025; // 新样式的两张图片通栏组件
    public static final int T_IMAGE_BAR = 30027;
    /**
     * The constant is still put in the map under "question_all", so lookups keep returning 30028.
     * The annotation only produces compile-time warnings for Java code that refers to it.
     */
    @Deprecated
    public static final int T_QUESTION_ALL = 30028; //问大家
    public static final int T_O2O = 30029;
    public static final int T_COMBO = 30030;//一键购买
    public static final int T_NEW_TITLE = 30031;// 有来源的标题
    public static final int T_RELATED_PRODUCTION=30032; //相关产品
    public static final int T_TMALL_VIP = 30033;//tmall VIP卡优惠
    public static final int T_SHOP_PROMOTION_2 = 30034; //商家促销的新样式
    public static final int T_COUPON_INFO = 30035; //用户级别优惠等信息
    public static final int T_GOOD_QUALITY = 30036; //抽检检测信息
    /**
     * 拼团有的 进度条
     */
    public static final int T_ZHONG_REN_TUAN_PROGRESSBAR = 30037;
    /**
     * Reached through the key "ask_all", a separate entry from "question_all".
     */
    public static final int T_ASK_ALL = 30038;
    public static final int T_SHOP_CARD_RECOMMEND = 30039; //店铺卡片推荐
    public static final int T_PRICE_XINXUAN = 30040; //心选类型价格
    /**
     * T_DINAMIC and T_DINAMIC_O2O are registered as "dinamic" and "dinamic_o2o", so each key
     * resolves to its own view type.
     */
    public static final int T_DINAMIC = 30045; //基线难那个中间角色，根据type和viewType创建ViewHolder后动态创建Viewmodel
    public static final int T_DINAMIC_O2O = 30046; //基线难那个中间角色，根据type和viewType创建ViewHolder后动态创建Viewmodel,

    /**
     * 其他模块 35000
     */
    public static final int T_MULTI_PIC_CONTAINER = 35001; // 图片容器，最简单的实现即单张图片
    /**
     * The scrollable and splittable containers use "desc_scrollable_container" and
     * "desc_splitable_container". The composite container's key is "desc_size_chart_group", so its
     * lookup key does not repeat the constant's name.
     */
    public static final int T_SCROLLABLE_CONTAINER = 35002;
    public static final int T_SPLITABLE_CONTAINER = 35003;
    public static final int T_COMPOSITE_CONTAINER = 35004;
    /**
     * 35017 is reached through "desc_single_image", and "multi_pic_container" gives 35001.
     */
    public static final int T_PIC_CONTAINER = 35017;
    public static final int T_COUPON = 35008; //优惠券 model
    public static final int T_DIVISION_TITLE = 35009;
    public static final int T_SKU_BAR = 35010;
    public static final int T_PICTURE_JUMPER = 35011; // 两张图片通栏组件
    public static final int T_SIZE_CHART = 35014;
    public static final int T_PRODUCT_INFO = 35015;     //产品信息
    public static final int T_PIC_WITH_TITLE = 35016;     //带标题的图片展示
    public static final int T_PACKING_LIST = 35018;//打包商品
    public static final int T_HOT_AREA = 35019;     //热区
    public static final int T_MODEL_WEAR = 35020;//模特试穿
    public static final int T_SERVICE = 35021;
    public static final int T_CUSTOM_MODULE = 35022;
    public static final int T_DETAIL_FULLTEXT = 35023; //桌面端全文描述文字 model
    public static final int T_NB_VIDEO = 35024;
    /**
     * The value 34002 lies outside the 35000 block it is declared in. It is reached through the
     * key "h5".
     */
    public static final int T_H5 = 34002;
    public static final int T_ITEM_INFO_2 = 35012; //宝贝信息 ,两个int数值展示
    /**
     * "desc_item_info" resolves to this constant (35007), and "desc_simple_item_info" resolves to
     * T_ITEM_INFO_2 (35012).
     */
    public static final int T_ITEM_INFO = 35007; //宝贝信息 ,相对于T_ITEM_INFO_2名字间距大些  --> 替代ITEM_INFO_2
    public static final int T_VESSEL = 35035;
    /**
     * Both prices use the 44000 range and are registered as "price_cnquality" and
     * "price_qianggou".
     */
    public static final int T_CHINA_QUALITY_PRICE = 44001;// 中国质造价格
    public static final int T_QIANG_GOU_PRICE = 44002; // 抢购 的 价格概要
    public static final int T_HK_TIP = 42001;
    public static final int T_GOODS_MATCHING = 35013;      // 搭配
    public static final int T_MULTISTAGE = 46002;

    /*描述中的组件*/
    public static final int T_QUALITY = 35026;
    public static final int T_PICTURE_3D = 35029;     //3d组件
    public static final int T_DESC_DIVIDER = 35028;//分割符组件
    public static final int T_PLACE_HOLDER = 35027; //占位符组件
    public static final int T_USER_TALK = 35031; //用户说
    public static final int T_OFFLINE_STORE = 35032;//门店库存
    public static final int T_T3D_MODULE = 35033;//3D模型
    public static final int T_WEEX = 35034;//weex
    //tmall  feature 基础信息组件
    public static final int T_TMALL_FEATURE = 30044;

    public static final int T_VIDEO_CONTAINER = 35040;  // 视频容器
    public static final int T_VIDEO_INFO = 35041;       // 视频信息
    public static final int T_AVATAR_GROUPS = 46003;

    /**
     * 预售模块
     */
    public static final int T_PRESALE_BOTTOM_BAR = 43001;
    public static final int T_HOT_BOTTOM_BAR = 43002;//热销组件


    /**
     * 超市项目
     */
    public static final int T_MARKET_RECOMMEND = 41001;//猜你喜欢
    public static final int T_MARKET_HOT_ACTIVITY = 41002;//热销活动
    public static final int T_MARKET_TIME_LIMIT = 41003;//限时活动
    public static final int T_MARKET_BOTTOM_BAR = 41004;//超市底bar
    public static final int T_MARKET_PRESALE_BOTTOM_BAR = 41005;//超市预售底bar


    /**
     * 聚划算项目
     */
    public static final int T_JHS_APP_SEGMENT = 70000;
    /**
     * The JHS price (40002) is registered as "price_jhs", and T_UNIFORM_PRICE (40010) as
     * "uniform_price". The JHS bottom bars come in through "bottom_bar_group_jhs" and
     * "bottom_bar_group_waiting".
     */
    public static final int T_JHS_PRICE = 40002;//聚花算价格模块
    public static final int T_JHS_BOTTOM_BAR = 40003;
    public static final int T_JHS_WAITING_BOTTOM_BAR = 40004;
    public static final int T_UNIFORM_PRICE = 40010;


    /**
     * TM项目
     */
    public static final int T_TM_APP_SEGMENT = 60000;

    /**
     * TB项目
     */
    public static final int T_TB_APP_SEGMENT = 50000;
    /**
     * Entrance, multistage and avatar groups use 46001 to 46003, registered as "entrance",
     * "multistage" and "avatar_groups".
     */
    public static final int T_ENTRANCE = 46001; // 利其模块Entrance组件的类型常量
    public static final int T_BUTTON_CONTAINER = 47001;//TAO按钮容器组件
    public static final int T_MAIN_VIEW_CONTAINER = 47002;//TAO主视图容器组件
    public static final int T_SHOP_INFO_ITEM = 48001;

    /**
     * 测试的类型
     */

    public static final int T_CT_APP_SEGMENT = 80000;
    /**
     * Registered as "price_pack_trade", so that key resolves into the 80000 range.
     */
    public static final int T_CT_PACK_TRADE = 80001;


    /***
     * Desc内
     */
    public static final int T_DESC_GIF = 90001;

    public static final int T_DETAILI_SALE_POINT = 35030;
    /**
     * navi 内的类型 21000~
     */
    public static final int T_DETAIL = 21001;
    /**
     * The navi-layer keys in the static block are camelCase, for example "detailNavibar", and they
     * match only with that exact spelling and case.
     */
    public static final int T_DETAIL_NAVI_BAR = 21002;
    public static final int T_DETAIL_NAVI_TAB = 21003;
    public static final int T_DETAIL_NAVI_ITEM = 21004;
    public static final int T_DETAIL_NAVI_TAB_ITEM = 21005;
    public static final int T_DETAIL_INFO = 21006;
    public static final int T_WEEX_CONTAINER = 21007;
    public static final int T_DETAIL_DESC = 21008;
    public static final int T_DESC_RECOMMEND = 21009;
    public static final int T_DETAIL_HOME = 21010;

    static {
        // This block runs once, during class initialization, after the map field above has been
        // created. A repeated put replaces the value for a key: "sys_button" is put again further
        // down with the same constant, so its mapping stays 10001.
        VIEW_TYPE_BY_KEY.put("sys_button", T_SYS_BUTTON);
        VIEW_TYPE_BY_KEY.put("sys_label", T_SYS_LABEL);
        VIEW_TYPE_BY_KEY.put("sys_list", T_SYS_LIST);
        VIEW_TYPE_BY_KEY.put("navi_bar", T_NAVI_BAR);
        VIEW_TYPE_BY_KEY.put("navi_item", T_NAVI_ITEM);
        VIEW_TYPE_BY_KEY.put("navi_item_group", T_NAVI_ITEM_GROUP);
        VIEW_TYPE_BY_KEY.put("pic_gallery", T_PIC_GALLERY);
        // "title_share" maps to T_TITLE, which is a separate entry from the "title" key registered
        // below.
        VIEW_TYPE_BY_KEY.put("title_share", T_TITLE);
        VIEW_TYPE_BY_KEY.put("price", T_PRICE);
        VIEW_TYPE_BY_KEY.put("price_tags", T_PRICE_TAGS);
        VIEW_TYPE_BY_KEY.put("subinfo", T_SUBINFO);
        VIEW_TYPE_BY_KEY.put("rights", T_RIGHTS);
        VIEW_TYPE_BY_KEY.put("right_vertical", T_RIGHTS_VERTICAL);
        VIEW_TYPE_BY_KEY.put("shop_promotion", T_SHOP_PROMOTION);
        VIEW_TYPE_BY_KEY.put("sku", T_SKU);
        VIEW_TYPE_BY_KEY.put("xsku", T_XSKU);
        VIEW_TYPE_BY_KEY.put("rate_header", T_RATE_HEADER);
        VIEW_TYPE_BY_KEY.put("rate_tags", T_RATE_KEYWORDS);
        VIEW_TYPE_BY_KEY.put("rate_single", T_RATE_CONTENTS);
        VIEW_TYPE_BY_KEY.put("shop_header", T_SHOP_HEADER);
        VIEW_TYPE_BY_KEY.put("shop_info", T_SHOP_INFO);
        VIEW_TYPE_BY_KEY.put("division", T_DIVISION);
        VIEW_TYPE_BY_KEY.put("pairs", T_PAIRS);
        VIEW_TYPE_BY_KEY.put("common_picture_jumper", T_COMMON_PICTURE_JUMPER);
        VIEW_TYPE_BY_KEY.put("image_bar", T_IMAGE_BAR);
        VIEW_TYPE_BY_KEY.put("question_all", T_QUESTION_ALL);
        VIEW_TYPE_BY_KEY.put("o2o", T_O2O);
        VIEW_TYPE_BY_KEY.put("combo", T_COMBO);
        VIEW_TYPE_BY_KEY.put("h5", T_H5);
        VIEW_TYPE_BY_KEY.put("desc_simple_text", T_DETAIL_FULLTEXT);
        VIEW_TYPE_BY_KEY.put("product_relate", T_RELATED_PRODUCTION);
        VIEW_TYPE_BY_KEY.put("tmall_vip_shop", T_TMALL_VIP);
        VIEW_TYPE_BY_KEY.put("promotion_info", T_SHOP_PROMOTION_2);
        VIEW_TYPE_BY_KEY.put("coupon_info", T_COUPON_INFO);
        VIEW_TYPE_BY_KEY.put("good_quality", T_GOOD_QUALITY);
        VIEW_TYPE_BY_KEY.put("desc_3d_model", T_T3D_MODULE);
        VIEW_TYPE_BY_KEY.put("ask_all", T_ASK_ALL);
        VIEW_TYPE_BY_KEY.put("shop_card_rcmd",T_SHOP_CARD_RECOMMEND);
        VIEW_TYPE_BY_KEY.put("price_xinxuan",T_PRICE_XINXUAN);
        VIEW_TYPE_BY_KEY.put("tb_tmall_feature", T_TMALL_FEATURE);

        // 聚划算
        VIEW_TYPE_BY_KEY.put("uniform_price", T_UNIFORM_PRICE);

        //超市
        VIEW_TYPE_BY_KEY.put("magic_pairs", T_MAGIC_PAIRS);
        // "price_jhs" appears in this group even though its constant is declared in the 40000 JHS
        // range.
        VIEW_TYPE_BY_KEY.put("price_jhs", T_JHS_PRICE);
        VIEW_TYPE_BY_KEY.put("recommend_chaoshi", T_MARKET_RECOMMEND);
        VIEW_TYPE_BY_KEY.put("hot_activity_chaoshi", T_MARKET_HOT_ACTIVITY);
        VIEW_TYPE_BY_KEY.put("timelimit_activity_chaoshi", T_MARKET_TIME_LIMIT);

        //超市底bar
        VIEW_TYPE_BY_KEY.put("bottom_bar", T_BOTTOM_BAR);
        // Each group key maps to a whole bar type, while the single-button keys below map to the
        // individual 20000-range button types.
        VIEW_TYPE_BY_KEY.put("bottom_bar_group_jhs", T_JHS_BOTTOM_BAR);
        VIEW_TYPE_BY_KEY.put("bottom_bar_group_waiting", T_JHS_WAITING_BOTTOM_BAR);
        VIEW_TYPE_BY_KEY.put("bottom_bar_group_market", T_MARKET_BOTTOM_BAR);

        // 超市秒杀
        VIEW_TYPE_BY_KEY.put("bottom_bar_seckill", T_BOTTOM_BAR_SECKILL);
        // "bottom_bar_hot" resolves to 43002, a constant in the presale range, not the 20000
        // bottom bar range.
        VIEW_TYPE_BY_KEY.put("bottom_bar_hot", T_HOT_BOTTOM_BAR);// 超市商品底bar 包含 置顶 收藏 和 购物车 三个按钮 还有购买按钮
        // 超市底部按钮
        VIEW_TYPE_BY_KEY.put("bottom_bar_buy", T_BOTTOM_BAR_BUY);
        VIEW_TYPE_BY_KEY.put("bottom_bar_buy_jhs", T_BOTTOM_BAR_BUY_JHS);
        VIEW_TYPE_BY_KEY.put("bottom_bar_sm_cart", T_BOTTOM_BAR_SM_CART);
        VIEW_TYPE_BY_KEY.put("bottom_bar_cart", T_BOTTOM_BAR_CART);
        VIEW_TYPE_BY_KEY.put("bottom_bar_fav", T_BOTTOM_BAR_FAV);
        VIEW_TYPE_BY_KEY.put("bottom_bar_shop",T_BOTTOM_BAR_SHOP);
        //底检 联系卖家 组件
        VIEW_TYPE_BY_KEY.put("bottom_bar_ww",T_BOTTOM_BAR_WANG_WANG);
        //底检 直播预约
        VIEW_TYPE_BY_KEY.put("bottom_bar_hotspot", T_BOTTOM_BAR_HOT_SPOT);
        VIEW_TYPE_BY_KEY.put("bottom_bar_presale", T_BOTTOM_BAR_PRE_SALE);
        // "bottom_bar_timing_shelves" resolves to T_BOTTOM_BAR_WAIT_FOR_SATRT (20016), so here too
        // the key and the constant name differ.
        VIEW_TYPE_BY_KEY.put("bottom_bar_timing_shelves", T_BOTTOM_BAR_WAIT_FOR_SATRT);
        VIEW_TYPE_BY_KEY.put("bottom_bar_gradient",T_BOTTOM_BAR_GRADIENT);
        VIEW_TYPE_BY_KEY.put("bottom_bar_icon",T_BOTTOM_BAR_ICON);
        VIEW_TYPE_BY_KEY.put("bottom_bar_remind",T_BOTTOM_BAR_REMINDER);
        VIEW_TYPE_BY_KEY.put("bottom_bar_reserve",T_BOTTOM_BAR_RESERVE);

        // 预售底bar
        VIEW_TYPE_BY_KEY.put("bottom_bar_group_presale", T_PRESALE_BOTTOM_BAR);
        // "bottom_bar_group_market_presale" resolves to 41005 in the market range, while
        // "bottom_bar_group_presale" resolves to 43001.
        VIEW_TYPE_BY_KEY.put("bottom_bar_group_market_presale", T_MARKET_PRESALE_BOTTOM_BAR);

        VIEW_TYPE_BY_KEY.put("price_cnquality",T_CHINA_QUALITY_PRICE);//中国质造，售价竖排
        VIEW_TYPE_BY_KEY.put("price_qianggou",T_QIANG_GOU_PRICE);// 抢购价格组件

        // JU desc内Container
        VIEW_TYPE_BY_KEY.put("multi_pic_container", T_MULTI_PIC_CONTAINER);
        VIEW_TYPE_BY_KEY.put("desc_scrollable_container", T_SCROLLABLE_CONTAINER);
        VIEW_TYPE_BY_KEY.put("desc_splitable_container", T_SPLITABLE_CONTAINER);
        VIEW_TYPE_BY_KEY.put("desc_size_chart_group", T_COMPOSITE_CONTAINER);
        VIEW_TYPE_BY_KEY.put("desc_single_image", T_PIC_CONTAINER);
        VIEW_TYPE_BY_KEY.put("desc_video", T_NB_VIDEO);

        VIEW_TYPE_BY_KEY.put("desc_item_info", T_ITEM_INFO);
        VIEW_TYPE_BY_KEY.put("desc_coupon", T_COUPON);
        VIEW_TYPE_BY_KEY.put("desc_user_talk", T_USER_TALK);
        VIEW_TYPE_BY_KEY.put("desc_division_title", T_DIVISION_TITLE);
        VIEW_TYPE_BY_KEY.put("desc_sku_bar", T_SKU_BAR);
        VIEW_TYPE_BY_KEY.put("desc_pic_jumper", T_PICTURE_JUMPER);
        VIEW_TYPE_BY_KEY.put("desc_simple_item_info", T_ITEM_INFO_2);
        VIEW_TYPE_BY_KEY.put("desc_goods_matching", T_GOODS_MATCHING);
        VIEW_TYPE_BY_KEY.put("desc_single_size_chart", T_SIZE_CHART);
        VIEW_TYPE_BY_KEY.put("desc_place_holder", T_PLACE_HOLDER);

        VIEW_TYPE_BY_KEY.put("desc_product_info", T_PRODUCT_INFO);
        VIEW_TYPE_BY_KEY.put("desc_pic_with_title", T_PIC_WITH_TITLE);

        VIEW_TYPE_BY_KEY.put("desc_packing_list", T_PACKING_LIST); //打包商品
        VIEW_TYPE_BY_KEY.put("desc_hot_area",T_HOT_AREA);
        VIEW_TYPE_BY_KEY.put("model_wear",T_MODEL_WEAR);
        VIEW_TYPE_BY_KEY.put("desc_service",T_SERVICE);

        VIEW_TYPE_BY_KEY.put("entrance",T_ENTRANCE);
        VIEW_TYPE_BY_KEY.put("multistage",T_MULTISTAGE);
        VIEW_TYPE_BY_KEY.put("avatar_groups",T_AVATAR_GROUPS);

        //桃按钮容器组件
        VIEW_TYPE_BY_KEY.put("sys_button",T_SYS_BUTTON);
        // The button and main view containers take the 47000 range, and "shop_info_item" takes
        // 48001.
        VIEW_TYPE_BY_KEY.put("button_container",T_BUTTON_CONTAINER);
        VIEW_TYPE_BY_KEY.put("main_view_container",T_MAIN_VIEW_CONTAINER);
        VIEW_TYPE_BY_KEY.put("shop_info_item",T_SHOP_INFO_ITEM);
        VIEW_TYPE_BY_KEY.put("custom_module",T_CUSTOM_MODULE);
        VIEW_TYPE_BY_KEY.put("tip",T_TIP);
        VIEW_TYPE_BY_KEY.put("desc_quality", T_QUALITY);
        VIEW_TYPE_BY_KEY.put("desc_3d", T_PICTURE_3D);
        VIEW_TYPE_BY_KEY.put("desc_division", T_DESC_DIVIDER);
        VIEW_TYPE_BY_KEY.put("desc_store", T_OFFLINE_STORE);
        VIEW_TYPE_BY_KEY.put("desc_gif", T_DESC_GIF);
        VIEW_TYPE_BY_KEY.put("weex", T_WEEX);


        // dinamic
        VIEW_TYPE_BY_KEY.put("dinamic", T_DINAMIC);
        VIEW_TYPE_BY_KEY.put("dinamic_o2o", T_DINAMIC_O2O);
        // weex
        VIEW_TYPE_BY_KEY.put("desc_weex_component",T_VESSEL);

        // 标题+信息  有来源的部分
        VIEW_TYPE_BY_KEY.put("title",T_NEW_TITLE);
        // 拼团--进度
        VIEW_TYPE_BY_KEY.put("pt_zongrentuan_ progressbar",T_ZHONG_REN_TUAN_PROGRESSBAR);

        // "desc_threefigures_container" resolves to the video container (35040), and
        // "desc_video_info" to 35041.
        VIEW_TYPE_BY_KEY.put("desc_threefigures_container", T_VIDEO_CONTAINER);
        VIEW_TYPE_BY_KEY.put("desc_video_info", T_VIDEO_INFO);

        // navi 层成
        VIEW_TYPE_BY_KEY.put("detail", T_DETAIL);
        // Each navi key maps to its own constant from 21002 to 21005.
        VIEW_TYPE_BY_KEY.put("detailNavibar", T_DETAIL_NAVI_BAR);
        VIEW_TYPE_BY_KEY.put("detailNaviTabs", T_DETAIL_NAVI_TAB);
        VIEW_TYPE_BY_KEY.put("detailNaviItem", T_DETAIL_NAVI_ITEM);
        VIEW_TYPE_BY_KEY.put("detailNaviTabItem", T_DETAIL_NAVI_TAB_ITEM);
        VIEW_TYPE_BY_KEY.put("detailInfo", T_DETAIL_INFO);
        VIEW_TYPE_BY_KEY.put("weexContainer", T_WEEX_CONTAINER);
        VIEW_TYPE_BY_KEY.put("detailDesc", T_DETAIL_DESC);
        VIEW_TYPE_BY_KEY.put("descRecmd", T_DESC_RECOMMEND);
        VIEW_TYPE_BY_KEY.put("detailHome", T_DETAIL_HOME);

        // This is the last registration, and nothing is put into the map after the static block
        // finishes.
        VIEW_TYPE_BY_KEY.put("price_pack_trade", T_CT_PACK_TRADE);
    }

    /**
     * A null key or any key not registered above yields T_UNKNOWN (0). For example, "sku" gives
     * 30012 and "nope" gives 0.
     */
    public static int getViewTypeByKey(String key) {
        Integer answer = VIEW_TYPE_BY_KEY.get(key);
        // The null check comes before unboxing, so a missing key never causes a
        // NullPointerException when the Integer is converted to int.
        return answer != null ? answer : T_UNKNOWN;
    }
}
