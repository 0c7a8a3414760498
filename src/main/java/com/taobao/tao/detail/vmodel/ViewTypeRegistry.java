/*
 * Registry that maps each template component key string to a fixed integer view type, which the
 * view-model factories switch on. The static block fills the shared map once, when the class is
 * initialised, so getViewTypeByKey already sees every key on its first call. Lookups are exact and
 * case-sensitive; any key not in the map resolves to T_UNKNOWN. The constants double as switch
 * labels in the factories, so any two used in the same switch must stay distinct or that factory
 * will not compile.
 */
package com.taobao.tao.detail.vmodel;

import com.taobao.verify.Verifier;

import java.util.HashMap;

/**
 * viewType注册表，缓存key与viewType的unique映射关系
 */
public class ViewTypeRegistry {
    /**
     * Public, static and mutable; it is filled only by the static block below and read by
     * getViewTypeByKey.
     */
    public static final HashMap<String, Integer> viewTypeMap = new HashMap<String, Integer>();
    /**
     * No registered key maps to 0, so this value always means the key was not found.
     */
    public static final int T_UNKNOWN = 0;
    public static final int T_SYS_BUTTON = 10001;
    public static final int T_SYS_LABEL = 10002;
    public static final int T_SYS_LIST = 10003;
    public static final int T_NAVI_BAR = 20001;
    public static final int T_BOTTOM_BAR = 20002;
    public static final int T_BOTTOM_BAR_SECKILL = 20003;
    public static final int T_NAVI_ITEM = 20004;
    public static final int T_NAVI_ITEM_GROUP = 20005;
    public static final int T_PIC_GALLERY = 30001;
    public static final int T_TITLE = 30002;
    public static final int T_PRICE = 30003;
    public static final int T_PRICE_TAGS = 30004;
    public static final int T_TIP = 30005;
    /**
     * Values are not in declaration order: T_SUBINFO is 30007 while T_BRAND_INFO, declared after
     * it, is 30006.
     */
    public static final int T_SUBINFO = 30007;
    public static final int T_BRAND_INFO = 30006;
    public static final int T_RIGHTS = 30008;
    public static final int T_RIGHTS_VERTICAL = 30009;
    public static final int T_SALE_PROMOTION = 30010;
    public static final int T_SHOP_PROMOTION = 30011;
    public static final int T_SKU = 30012;
    public static final int T_RATE_HEADER = 30013;
    public static final int T_RATE_KEYWORDS = 30014;
    public static final int T_RATE_CONTENTS = 30015;
    public static final int T_RATE_FOOTER = 30016;
    public static final int T_SHOP_HEADER = 30017;
    public static final int T_SHOP_INFO = 30018;
    public static final int T_SHOP_FOOTER = 30019;
    public static final int T_DIVISION = 30020;
    public static final int T_FETCH_COUPON = 30021;
    public static final int T_PAIRS = 30022;
    public static final int T_ENTRY = 30023;
    public static final int T_MAGIC_PAIRS = 30024;
    public static final int T_COMMON_PICTURE_JUMPER = 30025;
    public static final int T_ENTRY_WITH_ICON = 30026;
    public static final int T_IMAGE_BAR = 30027;

    /**
     * The static block registers no key for these two; MainViewModelFactory recognises weapp and
     * h5 components from their type field instead.
     */
    public static final int T_WEAPP = 34001;
    public static final int T_H5 = 34002;

    public static final int T_JHS_PRICE = 40002;
    public static final int T_JHS_BOTTOM_BAR = 40003;
    public static final int T_JHS_WAITING_BOTTOM_BAR = 40004;
    public static final int T_MARKET_BOTTOM_BAR = 41004;
    public static final int T_MARKET_RECOMMEND = 41001;
    public static final int T_MARKET_HOT_ACTIVITY = 41002;
    public static final int T_MARKET_TIME_LIMIT = 41003;
	/**
	 * Also left out of the static block; DetailViewModelMaker chooses the wait-for-start bar from
	 * the trade node's isWaitForStart flag instead.
	 */
	public static final int T_WAITFORSTART_BOTTOM_BAR = 41006;

    public static final int T_PRESALE_BOTTOM_BAR = 43001;
    public static final int T_MARKET_PRESALE_BOTTOM_BAR = 41005;
    public static final int T_HK_TIP = 42001;
    public static final int T_CHINA_QUALITY_PRICE = 44001;

    public static final int T_TIP2 = 45001;

    public static final int T_HOT_BOTTOM_BAR = 43002;

    public static final int T_CONTAINER_STYLE_1 = 35001;
    public static final int T_CONTAINER_STYLE_2 = 35002;
    public static final int T_CONTAINER_STYLE_3 = 35003;
    public static final int T_CONTAINER_STYLE_4 = 35004;
    public static final int T_CONTAINER_STYLE_5 = 35005;
    public static final int T_CONTAINER_STYLE_6 = 35006;
    /**
     * 35017 rather than 35007, which belongs to T_ITEM_INFO just below.
     */
    public static final int T_CONTAINER_STYLE_7 = 35017;
    /*宝贝信息*/
    public static final int T_ITEM_INFO = 35007;
    public static final int T_ITEM_INFO_2 = 35012;

    public static final int T_COUPON = 35008;
    public static final int T_DIVISION_TITLE = 35009;
    /*sku条*/
    public static final int T_SKU_BAR = 35010;
    public static final int T_PICTURE_JUMPER = 35011;
    /*搭配购*/
    public static final int T_GOODS_MATCHING = 35013;

    /*图片带标题*/
    public static final int T_PIC_WITH_TITLE = 35016;

    public static final int T_SIZE_CHART = 35014;
    /*宝贝属性*/
    public static final int T_PRODUCT_INFO = 35015;
    /*包装清单*/
    public static final int T_PACKING_LIST = 35018;
    /*热区*/
    public static final int T_HOT_AREA = 35019;
    /*上身列表*/
    public static final int T_MODEL_WEAR = 35020;

    static {
        // 系统功能性组件
        viewTypeMap.put("sys_button", T_SYS_BUTTON);
        viewTypeMap.put("sys_label", T_SYS_LABEL);
        viewTypeMap.put("sys_list", T_SYS_LIST);

        viewTypeMap.put("navi_bar", T_NAVI_BAR);
        viewTypeMap.put("navi_item", T_NAVI_ITEM);
        viewTypeMap.put("navi_item_group", T_NAVI_ITEM_GROUP);

        //数据相关
        viewTypeMap.put("pic_gallery", T_PIC_GALLERY);
        // Key names do not always match the constant names: "title_share" maps to T_TITLE, and
        // "right_vertical" to T_RIGHTS_VERTICAL.
        viewTypeMap.put("title_share", T_TITLE);
        viewTypeMap.put("price", T_PRICE);
        viewTypeMap.put("price_tags", T_PRICE_TAGS);
        viewTypeMap.put("tip", T_TIP);
        viewTypeMap.put("subinfo", T_SUBINFO);
        viewTypeMap.put("brandinfo", T_BRAND_INFO);
        viewTypeMap.put("rights", T_RIGHTS);
        viewTypeMap.put("right_vertical", T_RIGHTS_VERTICAL);
        viewTypeMap.put("sale_promotion", T_SALE_PROMOTION);
        viewTypeMap.put("shop_promotion", T_SHOP_PROMOTION);
        viewTypeMap.put("sku", T_SKU);
        viewTypeMap.put("rate_header", T_RATE_HEADER);
        // The rate keys are "rate_tags", "rate_single" and "rate_bottom" for the keywords,
        // contents and footer types.
        viewTypeMap.put("rate_tags", T_RATE_KEYWORDS);
        viewTypeMap.put("rate_single", T_RATE_CONTENTS);
        viewTypeMap.put("rate_bottom", T_RATE_FOOTER);
        viewTypeMap.put("shop_header", T_SHOP_HEADER);
        viewTypeMap.put("shop_info", T_SHOP_INFO);
        viewTypeMap.put("shop_bottom", T_SHOP_FOOTER);
        viewTypeMap.put("division", T_DIVISION);
        viewTypeMap.put("fetch_coupon", T_FETCH_COUPON);
        viewTypeMap.put("pairs", T_PAIRS);
        viewTypeMap.put("entry", T_ENTRY);
        viewTypeMap.put("common_picture_jumper", T_COMMON_PICTURE_JUMPER);
        viewTypeMap.put("entry_with_icon", T_ENTRY_WITH_ICON);
        viewTypeMap.put("image_bar", T_IMAGE_BAR);
        viewTypeMap.put("magic_pairs", T_MAGIC_PAIRS);
        viewTypeMap.put("price_jhs", T_JHS_PRICE);

        //超市组件
        viewTypeMap.put("recommend_chaoshi", T_MARKET_RECOMMEND);
        viewTypeMap.put("hot_activity_chaoshi", T_MARKET_HOT_ACTIVITY);
        viewTypeMap.put("timelimit_activity_chaoshi", T_MARKET_TIME_LIMIT);

        // Of these bottom-bar types only the jhs, waiting, market, presale and market-presale ones
        // have their own case in DetailViewModelMaker; the rest fall to its default banner.
        viewTypeMap.put("bottom_bar", T_BOTTOM_BAR);
        viewTypeMap.put("bottom_bar_group_jhs", T_JHS_BOTTOM_BAR);
        viewTypeMap.put("bottom_bar_group_waiting", T_JHS_WAITING_BOTTOM_BAR);
        viewTypeMap.put("bottom_bar_group_market", T_MARKET_BOTTOM_BAR);
        viewTypeMap.put("bottom_bar_group_seckill", T_BOTTOM_BAR_SECKILL);
        viewTypeMap.put("bottom_bar_hot", T_HOT_BOTTOM_BAR);
        // "tip_inter" gives T_HK_TIP (42001), which MainViewModelFactory turns into a
        // NationalIconViewModel.
        viewTypeMap.put("tip_inter", T_HK_TIP);
        viewTypeMap.put("bottom_bar_group_presale", T_PRESALE_BOTTOM_BAR);
        viewTypeMap.put("bottom_bar_group_market_presale", T_MARKET_PRESALE_BOTTOM_BAR);
        viewTypeMap.put("price_cnquality", T_CHINA_QUALITY_PRICE);

        /*多容器模版*/
        viewTypeMap.put("detail_container_style1", T_CONTAINER_STYLE_1);
        viewTypeMap.put("detail_container_style2", T_CONTAINER_STYLE_2);
        viewTypeMap.put("detail_container_style3", T_CONTAINER_STYLE_3);
        viewTypeMap.put("detail_container_style4", T_CONTAINER_STYLE_4);
        viewTypeMap.put("detail_container_style5", T_CONTAINER_STYLE_5);
        viewTypeMap.put("detail_container_style6", T_CONTAINER_STYLE_6);
        viewTypeMap.put("detail_container_style7", T_CONTAINER_STYLE_7);
        viewTypeMap.put("detail_iteminfo", T_ITEM_INFO);
        viewTypeMap.put("detail_coupon", T_COUPON);
        viewTypeMap.put("detail_division_title", T_DIVISION_TITLE);
        //sku条
        viewTypeMap.put("detail_sku_bar",T_SKU_BAR);
        viewTypeMap.put("detail_pic_jumper",T_PICTURE_JUMPER);
        viewTypeMap.put("detail_iteminfo2",T_ITEM_INFO_2);
        viewTypeMap.put("detail_goodsmatching",T_GOODS_MATCHING);
        viewTypeMap.put("detail_sizechart",T_SIZE_CHART);
        viewTypeMap.put("detail_productinfo",T_PRODUCT_INFO);
        viewTypeMap.put("detail_picwithtitle",T_PIC_WITH_TITLE);

        viewTypeMap.put("detail_packinglist",T_PACKING_LIST);
        viewTypeMap.put("detail_hotarea",T_HOT_AREA);
        viewTypeMap.put("detail_modelwear",T_MODEL_WEAR);
        // HashMap.put replaces an earlier value, so registering an existing key a second time
        // would silently change its view type.
        viewTypeMap.put("tip2", T_TIP2);
    }

    public ViewTypeRegistry() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * HashMap allows get with a null key, so a null key returns T_UNKNOWN instead of throwing.
     */
    public static int getViewTypeByKey(String key){
        Integer type = viewTypeMap.get(key);
        // The null check runs before unboxing; for example "sku" yields 30012 and "no_such_key"
        // yields 0.
        return type != null ? type :T_UNKNOWN;
    }

}
