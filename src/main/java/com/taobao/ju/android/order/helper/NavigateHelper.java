/*
 * Wraps page navigation for order screens. The shop methods build a shop URL from the first
 * NavUrls.nav_urls_shop entry, and the navigate2Url overloads pass a URL, optionally with a Bundle
 * or a map of string extras, to JuNav. Each of these returns without navigating when the context
 * is null or the id or URL is empty.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.utils.NavUrls;

import java.util.Map;

/**
 * Description: 页面跳转工具 
 */
public class NavigateHelper {
    
    //================ 客户端本地跳转  ==================
    /**
     * 功能：店铺首页跳转
     * @param context
     * @param sellerId
     */
    public static void navigate2ShopBySellerId(final Context context, String sellerId) {
        if (!TextUtils.isEmpty(sellerId) && context != null) {
            // For example, seller 42 opens the shop base plus "?user_id=42".
            Nav.from(context).toUri(NavUrls.nav_urls_shop[0]+ "?user_id=" + sellerId);
        }
    }
    /**
     * 功能：店铺首页跳转
     * @param context
     * @param shopId
     */
    public static void navigate2ShopByShopId(final Context context, String shopId) {
        if (!TextUtils.isEmpty(shopId) && context != null) {
            // Same shape as the seller variant, with shop_id as the query key, so both reach the
            // same shop route.
            Nav.from(context).toUri(NavUrls.nav_urls_shop[0]+ "?shop_id=" + shopId);
        }
    }
    /**
     * 功能：物流跳转
     * @param context
     * @param orderId
     * @param sellerNick
     */
    public static void navigate2Logistic(final Context context, String orderId, String sellerNick) {
        if (!TextUtils.isEmpty(orderId)) {
        } else {
        }
    }
    /**
     * 功能：URL跳转到其他页面，使用原生的关键字
     */
    public static void navigate2Url(final Context context, String url) {
        if (!TextUtils.isEmpty(url) && context != null) {

            JuNav.from(context).toUri(url);
        }
    }
    /**
     * 功能：URL跳转到其他页面，使用原生的关键字，扩展url之后的数据
     */
    public static void navigate2Url(final Context context, String url, Bundle bundle) {
        if (!TextUtils.isEmpty(url) && context != null) {
            JuNav.from(context).withExtras(bundle).toUri(url);
        }
    }
    /**
     * 功能：URL跳转到其他页面，使用原生的关键字，带参数
     */
    public static void navigate2Url(final Context context, String url, Map<String, String> param) {
        // Each map entry becomes a string extra; a null map still navigates, with an empty bundle.
        if (context != null && !TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            if (param != null) {
                for (String key : param.keySet()) {
                    bundle.putString(key, param.get(key));
                }
            }
            JuNav.from(context).withExtras(bundle).toUri(url);
        }
    }
    /**
     * 功能：跳转到orderRate页面 
     */
    public static void navigate2Rate(final Context context,StorageComponent param, Map<String, String> businessParam, boolean isChaoShi) {
    }
    /**
     * 功能：跳转到OrderDetail页面
     */
    public static void navigate2OrderDetail(final Activity act, String orderId, String archive) {
    }
    /**
     * 功能：跳转到ItemDetail页面
     */
    public static void navigate2ItemDetail(final Context context, String itemId, ItemComponent item) {
        if(TextUtils.isEmpty(itemId)){
            return;
        }
    }
}
