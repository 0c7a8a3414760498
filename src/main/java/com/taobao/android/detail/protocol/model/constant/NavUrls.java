/*
 * Holds constant navigation targets for the detail page: cart, home page, message centre, shop,
 * purchase and NAV_URL_MAGICMIRROR, plus an array of six detail page addresses. All of these are
 * https strings, and only the cart constant carries a query parameter.
 */
package com.taobao.android.detail.protocol.model.constant;

public class NavUrls {
    /**
     * 购物车
     */
    public static final String NAV_URL_CART = "https://h5.m.shop.example/awp/base/cart.htm?cartfrom=detail";

    /**
     * 首页
     */
    public static final String NAV_URL_HOME_PAGE = "https://m.shop.example/index.htm";

    /**
     * 详情页
     */
    public static final String[] NAV_URL_DETAIL = {
            "https://a.m.mall.example/i",
            "https://a.m.shop.example/i",
            "https://h5.m.shop.example/awp/core/detail.htm",
            "https://item.mall.example/item.htm",
            "https://item.shop.example/item.htm",
            "https://detail.mall.example/item.htm"
    };

    /**
     * 消息中心
     */
    public static final String NAV_URL_MSG_CENTER_CATEGORY = "https://m.shop.example/go/msgcentercategory";

    /**
     * 店铺页
     */
    public static final String NAV_URL_SHOP = "https://shop.m.shop.example/shop/shop_index.htm";

    /**
     * Like the purchase constant below it, this has no query parameters, so callers add any they
     * need.
     */
    public static final String NAV_URL_MAGICMIRROR = "https://magicmirror.m.shop.example/magicmirror/index.htm";

    public static final String NAV_URL_PURCHASE = "https://h5.m.shop.example/awp/base/buy.htm";


}
