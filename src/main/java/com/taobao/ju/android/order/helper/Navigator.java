/*
 * Static navigation helpers that take a context and a target, such as a shop id, a URL or a search
 * key, and open it. Shop pages go through Nav, URL pages through JuNavigator, and the search page
 * through an explicit Intent. The shop and URL methods return early when the target is empty or
 * the context is null.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.order.search.OrderCoreSearchResultActivity;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.Map;
import java.util.Set;

public class Navigator {

    /**
     * The seller id is appended unencoded as user_id; navigate2ShopByShopId does the same with
     * shop_id.
     */
    public static void navigate2ShopBySellerId(Context context, String sellerId) {
        if (TextUtils.isEmpty(sellerId)) {
            return;
        }
        if (context != null) {
            String out = "https://shop.mall.example/shop/shop_index.htm?user_id=" + sellerId;
            Nav.from(context).toUri(out);
        }
    }

    public static void navigate2ShopByShopId(Context context, String shopId) {
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        if (context != null) {
            String out = "https://shop.mall.example/shop/shop_index.htm?shop_id=" + shopId;
            Nav.from(context).toUri(out);
        }
    }

    public static void navigate2Logistic(Context context, String tradeId, String mailNo) {
        if (TextUtils.isEmpty(tradeId)) {
            return;
        }
        if (context != null) {
        }
    }

    /**
     * Used by processDoAnyResult and OrderPageHelper.onH5 to open a server-given URL.
     */
    public static void navigate2Url(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context != null) {
            JuNavigator.from(context).toUri(url);
        }
    }

    /**
     * Like the two-argument form, but the given bundle travels as extras to the target page.
     */
    public static void navigate2Url(Context context, String url, Bundle bundle) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context != null) {
            JuNavigator.from(context).withExtras(bundle).toUri(url);
        }
    }

    /**
     * Each tracking entry becomes a String extra under its own key. A null map still navigates,
     * with an empty bundle.
     */
    public static void navigate2Url(Context context, String url, Map<String, String> orderTrackParams) {
        if(context == null || TextUtils.isEmpty(url)){
            return;
        }
        Bundle b = new Bundle();
        if (orderTrackParams != null) {
            Set<String> set = orderTrackParams.keySet();
            for (String key : set) {
                b.putString(key, orderTrackParams.get(key));
            }
        }
        JuNavigator.from(context).withExtras(b).toUri(url);
    }

    public static void navigate2Rate(Context context, StorageComponent data, Map<String, String> orderTrackParams,
            boolean isAppend) {
    }

    public static void navigate2OrderDetail(Activity activity, String mainOrderId, String sellerId) {
    }
    
    public static void navigate2ItemDetail(Context context,String itemId,ItemComponent item){
    	if(TextUtils.isEmpty(itemId)||context==null){
    		return ;
    	}
    }

    /**
     * Has no null checks, so activity must be non-null. A null key is still stored under
     * SEARCH_KEY.
     */
    public static void navigate2SearchResult(Activity activity, String key) {
        Intent intent = new Intent(activity, OrderCoreSearchResultActivity.class);
        intent.putExtra(OrderCoreSearchResultActivity.SEARCH_KEY, key);
        activity.startActivity(intent);
    }
}
