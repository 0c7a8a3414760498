/*
 * Holds the integer view types that the detail view models return from getViewModelType and maps
 * template component keys to them. The static block fills VIEW_TYPES_BY_KEY once when the class
 * loads, and getViewTypeByKey looks keys up in that map. The constants are distinct and run from
 * 40500 to 40515, so a new type needs an unused value and its own entry in the map.
 */
package com.taobao.ju.android.detail.vmodel;

import java.util.HashMap;

public class ViewTypeRegistry {
    public static final int T_JHS_PRICE = 40500;
    public static final int T_JHS_TITLE = 40501;
    public static final int T_JHS_TAG = 40502;
    public static final int T_JHS_MARKETING = 40503;
    public static final int T_JHS_SHOP_INFO = 40504;
    public static final int T_JHS_BUY_BUTTON = 40505;
    public static final int T_JHS_CART_BUTTON = 40506;

    public static final int T_JHS_ZHONGREN = 40507;

    public static final int T_JHS_PINTUAN_BUTTON = 40508;
    public static final int T_JHS_PINTUAN_INFO = 40509;

    public static final int T_JHS_PINTUAN_SQUARE = 40510;
    public static final int T_JHS_PINTUAN_RULE = 40511;
    public static final int T_JHS_JLJ_INFO = 40512;

    public static final int T_NOTJHS_BUY_BUTTON = 40513;
    public static final int T_NOTJHS_CART_BUTTON = 40514;

    /**
     * The key registered for this type is "jhs_title_only", not a key starting with notjhs.
     */
    public static final int T_NOTJHS_TITLE = 40515;

    // Template component keys mapped to their view types
    public static final HashMap<String, Integer> VIEW_TYPES_BY_KEY = new HashMap<String, Integer>();
    static {
        VIEW_TYPES_BY_KEY.put("jhs_price", T_JHS_PRICE);
        VIEW_TYPES_BY_KEY.put("jhs_title", T_JHS_TITLE);
        VIEW_TYPES_BY_KEY.put("jhs_tag", T_JHS_TAG);
        VIEW_TYPES_BY_KEY.put("jhs_marketing", T_JHS_MARKETING);
        VIEW_TYPES_BY_KEY.put("jhs_shop_info", T_JHS_SHOP_INFO);
        VIEW_TYPES_BY_KEY.put("jhs_buy_button", T_JHS_BUY_BUTTON);
        VIEW_TYPES_BY_KEY.put("jhs_cart_button", T_JHS_CART_BUTTON);
        VIEW_TYPES_BY_KEY.put("jhs_zhongren", T_JHS_ZHONGREN);
        VIEW_TYPES_BY_KEY.put("jhs_pintuan_button", T_JHS_PINTUAN_BUTTON);
        VIEW_TYPES_BY_KEY.put("jhs_pintuan_info", T_JHS_PINTUAN_INFO);
        VIEW_TYPES_BY_KEY.put("jhs_pintuan_square", T_JHS_PINTUAN_SQUARE);
        VIEW_TYPES_BY_KEY.put("jhs_pintuan_rule", T_JHS_PINTUAN_RULE);
        VIEW_TYPES_BY_KEY.put("jhs_jlj", T_JHS_JLJ_INFO);
        VIEW_TYPES_BY_KEY.put("notjhs_buy_button", T_NOTJHS_BUY_BUTTON);
        VIEW_TYPES_BY_KEY.put("notjhs_cart_button", T_NOTJHS_CART_BUTTON);
        // Sixteen keys are registered, one for each constant above.
        VIEW_TYPES_BY_KEY.put("jhs_title_only", T_NOTJHS_TITLE);
    }


    public static int getViewTypeByKey(String key) {
        Integer typeInteger = VIEW_TYPES_BY_KEY.get(key);
        // Unknown keys map to 0, and a null key is also accepted because HashMap allows null
        // lookups. For example, "jhs_price" gives 40500 and "price" gives 0.
        return typeInteger == null ? 0 : typeInteger.intValue();
    }
}
