/*
 * Holds the shared string keys and integer codes for the SKU selection screen. These include the
 * keys DisplayDTO reads from its config map, request and result codes, bottom bar style names, and
 * lookup keys for listeners and data. Nothing here has behaviour; a value matters only because the
 * code that writes an entry and the code that reads it must use the same string.
 */
package com.taobao.tao.sku;

public class SkuConstants {
    /**
     * Request codes 12 and 13 do not overlap the result codes 1 to 11 further down.
     */
    public static final int SKU_REQUEST_MAC_COLOR_CODE = 12;//mac选择颜色返回
    public static final int SKU_REQUEST_DONATE_SUCCESS = 13;//捐赠返回

    public static final String RMB = "¥";

    /**
     * from
     */
    public static final String FROM = "from";
    public static final String FROM_CAR = "from_car";// 购物车
    public static final String FROM_BARCODE = "from_barcode";//传入的是商品id
    public static final String FROM_DETAIL = "from_detail";

    /**
     * 传入的商品id
     */
    public static final String ITEM_ID = "item_id";
    public static final String SKU_ID = "skuId";
    public static final String ID = "id";

    /**
     * 数量
     */
    public static final String SKU_QUANTITY = "sku_quantity";

    /**
     * 购物车
     */
    public static String ISINCART = "isincart";
    /**
     * CART_TEXT, BUY_TEXT and CONFIRM_TEXT are also DisplayDTO config keys; a missing or empty
     * entry gives an empty string there.
     */
    public static final String CART_TEXT = "cartText";

    /**
     * 立即购买，点击按钮显示文案
     */
    public static final String BUY_TEXT = "buyText";

    public static final String CONFIRM_TEXT = "confirmText";

    /**
     * These three, like ISINCART, are not final, so any code can reassign them and every later
     * reader sees the new value.
     */
    public static String CLICK_FROM_ADDCART = "click_from_addcart";
    public static String CLICK_FROM_BUY = "click_from_buy";
    public static String CLICK_FROM_SKUBNT = "click_from_skubnt";

    public static final String ACTIVITYCONTEXT = "activity";
    public static final String SKU_NOTIFY_LISTENER = "skuNotifyListener";
    /**
     * DisplayDTO reads SHOW_NUMBER_SELECT into showBuyNum with default true, and USE_SELECT_NUMBER
     * into showSelectNum with default false.
     */
    public static final String SHOW_NUMBER_SELECT = "show_number_selected";
    public static final String USE_SELECT_NUMBER = "use_select_number";
    public static final String SHOW_SKU_TITLE = "show_sku_title";
    public static final String BOTTOM_BAR_STYLE = "bottom_bar_style";

    /**
     * DisplayDTO falls back to BOTTOM_BAR_STYLE_BUYADDCART when the bottom_bar_style entry is
     * missing or empty.
     */
    public static final String BOTTOM_BAR_STYLE_BUYONLY = "bottombar_style_buyonly";
    public static final String BOTTOM_BAR_STYLE_ADDCARTONLY = "bottombar_style_addcartonly";
    public static final String BOTTOM_BAR_STYLE_BUYADDCART = "bottombar_style_buyaddcart";
    public static final String BOTTOM_BAR_STYLE_HOT_SAVE = "bottombar_style_confirm_save";
    public static final String BOTTOM_BAR_STYLE_CONFIRM_BUY = "bottombar_style_confirm_buy";
    public static final String BOTTOM_BAR_STYLE_CONFIRM_ADDCART = "bottombar_style_confirm_addcart";
    public static final String BOTTOM_BAR_STYLE_CONFIRM = "bottombar_style_confirm";

    /**
     * Result codes run from 1 to 11 with no gaps and no repeats.
     */
    public static final int SKU_RESULT_ADDCART_SUCCESS = 1;
    public static final int SKU_RESULT_ADDCART_FAILED = 2;
    public static final int SKU_RESULT_DOBUY_SUCCESS = 3;
    public static final int SKU_RESULT_DOBUY_FAILED = 4;
    public static final int SKU_RESULT_CONFIRM = 5;
    public static final int SKU_RESULT_UNSUPPORTED_TYPE = 6;
    public static final int SKU_RESULT_CANCELED = 7;
    public static final int SKU_RESULT_QUERYDATA_FAILED = 8;
    public static final int SKU_RESULT_INVALID_INPUT = 9;
    public static final int SKU_RESULT_NOSKU = 10;
    public static final int SKU_RESULT_NONEXIST_GOODS = 11;

    public static final String DETAILSKUSELECTLISTENNER = "skuselectlistener";
    public static final String DETAILPROPOTYLISTENNER = "propotylistener";
    public static final String DETAILDATAOBJECT = "dataobject";
    public static final String DETAILIMAGECHANGELISTENNER = "skuimagechangelistener";

	/**
	 * Two format templates, each with one %s placeholder for String.format to fill; the array
	 * reference is final, but its elements can still be replaced.
	 */
	public static final String SKU_NAV_URLS[] = new String[] {"https://a.m.taobao.com/sku%s.htm", "https://a.m.tmall.com/sku%s.htm"};

    public static final String SKU_DATA_OBJECT = "skudataobject";

    /**
     * supply the propertyPid.
     */
    public static final String SKU_INTENT_KEY_PROPERTY_PID = "propertyPid", SKU_INTENT_KEY_COLOR_SERIES = "colorSeries";

    public static final String SKU_INTENT_KEY_RESUNT_PROPVALUEID = "propValueId";
    public static final String SKU_INTENT_KEY_ALL_SERIES = "allSeries";

    public static final String SKU_INTENT_KEY_ALL_PROPERTY_VALUES = "propertyValues";

    /**
     * DisplayDTO parses SHOW_AREA_SOLD, SHOW_SERVICE and SHOW_BANNER as booleans; it does not read
     * SHOW_STOCK or SHOW_LOADING.
     */
    public static final String SHOW_AREA_SOLD = "show_area_sold";
    public static final String SHOW_STOCK = "show_stock";//独立显示库存。
    public static final String SHOW_SERVICE = "show_service";

    public static final String SHOW_BANNER = "show_banner";

    public static final String SKU_PARAM_HIDE_PRICE = "hide_price";//隐藏价格开关 (boolean)    true代表隐藏，false代表不隐藏，缺省情况认为是false

    /**
     * DisplayDTO parses this entry as an int and uses 0 when it is absent or not a number.
     */
    public static final String SKU_PARAM_FREEZED_STOCK = "freezedStock";
    /**
     * 冻结SkuId
     */
    public static final String SKU_PARAM_FREEZED_SKU_ID = "freezedSkuId";

    /**
     * DisplayDTO parses max_value as an int and uses -1 when it is absent or cannot be parsed.
     */
    public static final String SKU_PARAM_MAX_VALUE = "max_value";

    public static final String SKU_PARAM_NUMBER_TEXT = "number_text";

    public static final String SKU_PARAM_NUMBER_TIPS = "number_tips";

    public static final String SHOW_LOADING = "show_loading";
}
