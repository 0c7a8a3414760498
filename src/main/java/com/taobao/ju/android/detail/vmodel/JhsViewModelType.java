/*
 * Defines the integer view-model type ids for the Ju detail components and maps component keys to
 * them. The ids run from 40500 to 40512, and each is used by exactly one of the 13 keys. Each view
 * model returns its constant from getViewModelType, and getViewTypeByKey resolves a key from
 * component data.
 */
package com.taobao.ju.android.detail.vmodel;

import java.util.HashMap;

public class JhsViewModelType {

    public final static int T_JHS_TITLE = 40501;
    public final static int T_JHS_PRICE = 40500;

    public final static int T_JHS_TAG = 40502;

    public final static int T_JHS_MARKETING = 40503;

    public final static int T_JHS_SHOP_INFO = 40504;

    public final static int T_JHS_BUY_BUTTON = 40505;

    public final static int T_JHS_CART_BUTTON = 40506;

    public final static int T_JHS_ZHONGREN = 40507;

    public final static int T_JHS_PINTUAN_BUTTON = 40508;

    public final static int T_JHS_PINTUAN_INFO = 40509;

    public final static int T_JHS_PINTUAN_SQUARE = 40510;
    
    public final static int T_JHS_PINTUAN_RULE = 40511;
    
    public final static int T_JHS_JLJ_INFO = 40512;



    /**
     * Filled once in the static block; it is public and mutable, so any caller can change it.
     */
    public final static HashMap<String, Integer> viewTypeMap;
    static {
        viewTypeMap = new HashMap<String, Integer>();
        viewTypeMap.put("jhs_price", T_JHS_PRICE);
        viewTypeMap.put("jhs_title", T_JHS_TITLE);
        viewTypeMap.put("jhs_tag", T_JHS_TAG);
        viewTypeMap.put("jhs_marketing", T_JHS_MARKETING);
        viewTypeMap.put("jhs_shop_info", T_JHS_SHOP_INFO);
        viewTypeMap.put("jhs_buy_button", T_JHS_BUY_BUTTON);
        viewTypeMap.put("jhs_cart_button", T_JHS_CART_BUTTON);
        viewTypeMap.put("jhs_zhongren", T_JHS_ZHONGREN);
        viewTypeMap.put("jhs_pintuan_button", T_JHS_PINTUAN_BUTTON);
        viewTypeMap.put("jhs_pintuan_info", T_JHS_PINTUAN_INFO);
        viewTypeMap.put("jhs_pintuan_square", T_JHS_PINTUAN_SQUARE);        
        viewTypeMap.put("jhs_pintuan_rule", T_JHS_PINTUAN_RULE);
        viewTypeMap.put("jhs_jlj", T_JHS_JLJ_INFO);
    }

    /**
     * Returns 0 for an unknown or null key; for example, "jhs_buy_button" gives 40505.
     */
    public static int getViewTypeByKey(String key) {
        Integer type = viewTypeMap.get(key);
        return type != null ? type.intValue() : 0;
    }
}
