/*
 * Assigns each detail-page component key an int view type and resolves keys to those types. The
 * constants 40500 to 40515 are distinct and consecutive. The static block fills viewTypesByKey
 * once, when the class loads, so every entry is present before getViewTypeByKey is first called.
 * CartButtonModel, PriceModel, TitleModel and the other view models return these same constants
 * from getViewModelType, which ties a key to the model built for it.
 */
package com.taobao.ju.android.detail.vmodel;

import java.util.HashMap;

public class ViewTypeRegistry {

    /**
     * Each constant names one view type, so values must stay unique; if two components shared a
     * value, their view types could not be told apart.
     */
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
    //notjhs
    public static final int T_NOTJHS_BUY_BUTTON = 40513;
    public static final int T_NOTJHS_CART_BUTTON = 40514;
    public static final int T_NOTJHS_TITLE = 40515;

    /**
     * Besides the named constants, the map holds one extra entry, price_qianggou, whose literal
     * 44002 equals the value QiangGouModel.getViewModelType returns, so the two must change
     * together.
     */
    public static final HashMap<String, Integer> viewTypesByKey = new HashMap<String, Integer>();

    static {
        viewTypesByKey.put("jhs_price", T_JHS_PRICE);
        viewTypesByKey.put("jhs_title", T_JHS_TITLE);
        viewTypesByKey.put("jhs_tag", T_JHS_TAG);
        viewTypesByKey.put("jhs_marketing", T_JHS_MARKETING);
        viewTypesByKey.put("jhs_shop_info", T_JHS_SHOP_INFO);
        viewTypesByKey.put("jhs_buy_button", T_JHS_BUY_BUTTON);
        viewTypesByKey.put("jhs_cart_button", T_JHS_CART_BUTTON);
        viewTypesByKey.put("jhs_zhongren", T_JHS_ZHONGREN);
        viewTypesByKey.put("jhs_pintuan_button", T_JHS_PINTUAN_BUTTON);
        viewTypesByKey.put("jhs_pintuan_info", T_JHS_PINTUAN_INFO);
        viewTypesByKey.put("jhs_pintuan_square", T_JHS_PINTUAN_SQUARE);
        viewTypesByKey.put("jhs_pintuan_rule", T_JHS_PINTUAN_RULE);
        viewTypesByKey.put("jhs_jlj", T_JHS_JLJ_INFO);

        viewTypesByKey.put("notjhs_buy_button", T_NOTJHS_BUY_BUTTON);
        viewTypesByKey.put("notjhs_cart_button", T_NOTJHS_CART_BUTTON);
        // The key jhs_title_only maps to T_NOTJHS_TITLE, not to a jhs constant.
        viewTypesByKey.put("jhs_title_only",T_NOTJHS_TITLE);

        //qianggou
        viewTypesByKey.put("price_qianggou", 44002);
    }

    /**
     * Returns the registered type, or 0 for a key not in the map. A null key also gives 0, because
     * no entry has a null key. For example, jhs_price gives 40500 and an unregistered key gives 0.
     */
    public static int getViewTypeByKey(String key) {
        Integer viewType = viewTypesByKey.get(key);
        return viewType == null ? 0 : viewType;
    }
}
