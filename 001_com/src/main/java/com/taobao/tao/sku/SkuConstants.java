/*
 * Holds shared keys and codes for the SKU selection screens: string keys for intent extras and
 * data parameters, names of bottom bar button styles, a list of URL templates, integer result and
 * request codes, and markers for where a navigation or button click came from. All members are
 * static, so callers read them without an instance.
 */
package com.taobao.tao.sku;

public class SkuConstants {

    /** -----------------Intent传参时的Key---------------- **/
    public static final String SHOW_LOADING = "show_loading";// 是否展示loading
    /**
     * More flags naming which parts of the SKU screen to show, used as intent extra keys.
     */
    public static final String SHOW_AREA_SOLD = "show_area_sold";
    public static final String SHOW_SKU_TITLE = "show_sku_title";
    public static final String SHOW_BANNER = "show_banner";
    public static final String SHOW_STOCK = "show_stock";// 是否展示库存
    public static final String SHOW_NUMBER_SELECT = "show_number_selected";
    public static final String SHOW_SERVICE = "show_service";
    /**
     * Keys for the listeners and the data object handed to the SKU screen.
     */
    public static final String DETAILPROPOTYLISTENNER = "propotylistener";
    public static final String DETAILIMAGECHANGELISTENNER = "skuimagechangelistener";
    public static final String DETAILSKUSELECTLISTENNER = "skuselectlistener";
    public static final String DETAILDATAOBJECT = "dataobject";
    public static final String ITEM_ID = "item_id";
    public static final String SKU_ID = "skuId";
    public static final String SKU_DATA_OBJECT = "skudataobject";
    public static final String FROM = "from";
    public static final String ID = "id";
    public static final String ACTIVITYCONTEXT = "activity";
    public static final String SKU_NOTIFY_LISTENER = "skuNotifyListener";
    public static final String USE_SELECT_NUMBER = "use_select_number";

    // sku数据传递参数
    public static final String SKU_PARAM_HIDE_PRICE = "hide_price";
    /**
     * Keys for SKU data parameters such as a maximum value, a frozen SKU id with its stock, and
     * number tips and text.
     */
    public static final String SKU_PARAM_MAX_VALUE = "max_value";
    public static final String SKU_PARAM_FREEZED_SKU_ID = "freezedSkuId";
    public static final String SKU_PARAM_FREEZED_STOCK = "freezedStock";
    public static final String SKU_PARAM_NUMBER_TIPS = "number_tips";
    public static final String SKU_PARAM_NUMBER_TEXT = "number_text";
    public static final String SKU_QUANTITY = "sku_quantity";
    // 确认按钮文案
    public static final String CONFIRM_TEXT = "confirmText";
    // 购买按钮文案
    public static final String BUY_TEXT = "buyText";
    // 购物车文案
    public static final String CART_TEXT = "cartText";
    /**
     * Intent keys for a property pid, series lists, property values and the resulting prop value
     * id.
     */
    public static final String SKU_INTENT_KEY_PROPERTY_PID = "propertyPid";
    public static final String SKU_INTENT_KEY_ALL_SERIES = "allSeries";
    public static final String SKU_INTENT_KEY_COLOR_SERIES = "colorSeries";
    public static final String SKU_INTENT_KEY_ALL_PROPERTY_VALUES = "propertyValues";
    public static final String SKU_INTENT_KEY_RESUNT_PROPVALUEID = "propValueId";

    /**
     * 底部按钮样式的参数名
     */
    public static final String BOTTOM_BAR_STYLE = "bottom_bar_style";

    // bottombar_style
    /**
     * 商品正常状态，展示加购物车和购买的按钮
     */
    public static final String BOTTOM_BAR_STYLE_BUYADDCART = "bottombar_style_buyaddcart";
    /**
     * Further values that BOTTOM_BAR_STYLE can carry, each a distinct string naming a set of
     * bottom buttons.
     */
    public static final String BOTTOM_BAR_STYLE_ADDCARTONLY = "bottombar_style_addcartonly";
    /**
     * 只展示一个确认按钮。
     */
    public static final String BOTTOM_BAR_STYLE_CONFIRM = "bottombar_style_confirm";
    /**
     * More BOTTOM_BAR_STYLE values; all differ, so a plain string comparison tells them apart.
     */
    public static final String BOTTOM_BAR_STYLE_BUYONLY = "bottombar_style_buyonly";
    public static final String BOTTOM_BAR_STYLE_CONFIRM_BUY = "bottombar_style_confirm_buy";
    public static final String BOTTOM_BAR_STYLE_CONFIRM_ADDCART = "bottombar_style_confirm_addcart";
    public static final String BOTTOM_BAR_STYLE_HOT_SAVE = "bottombar_style_confirm_save";

    /**
     * sku 页面URL
     */
    public static final String[] SKU_NAV_URLS = new String[] {
            "https://a.m.store-one.example/sku%s.htm",
            "https://a.m.store-two.example/sku%s.htm"
    };

    /**
     * sku返回结果值
     */
    public static final int SKU_RESULT_ADDCART_SUCCESS = 1;
    /**
     * Result codes run from 1 to 11 with no value repeated, so a caller can switch on them.
     */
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

    /**
     * RequestCode
     */
    public static final int SKU_REQUEST_MAC_COLOR_CODE = 12;
    /**
     * Request codes 12 and 13 follow the result codes, so no number is shared between the two
     * groups.
     */
    public static final int SKU_REQUEST_DONATE_SUCCESS = 13;

    /**
     * 页面跳转来源
     */
    public static final String FROM_DETAIL = "from_detail";
    /**
     * Further values marking where the SKU page was opened from, alongside FROM_DETAIL.
     */
    public static final String FROM_CAR = "from_car";
    public static final String FROM_BARCODE = "from_barcode";

    /**
     * 点击的Button来源
     */
    public static String ISINCART = "isincart";
    /**
     * These click-source markers are not final, so unlike the other members they can be reassigned
     * at run time.
     */
    public static String CLICK_FROM_ADDCART = "click_from_addcart";
    /**
     * 立即购买
     */
    public static String CLICK_FROM_BUY = "click_from_buy";
    /**
     * 弹起Sku
     */
    public static String CLICK_FROM_SKUBNT = "click_from_skubnt";

    /**
     * 货币类型
     */
    public static final String RMB = "\u00a5";

}
