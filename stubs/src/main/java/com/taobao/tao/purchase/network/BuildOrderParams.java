// Stand-in for the checkout's BuildOrderParams (com.taobao.tao.purchase.network.BuildOrderParams): the request params of
// buildOrder, read from the page's intent (buy now: item, sku, quantity, service, or a "buildOrderParams" map of them;
// from the cart: cartIds), and of adjustBuildOrder and createOrder, which send the engine's data as "params".
package com.taobao.tao.purchase.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BuildOrderParams {

    private static final String[] KEYS = {BuildOrderRequest.K_ITEM_ID, BuildOrderRequest.K_SKU_ID, BuildOrderRequest.K_SERVICE_ID,
            BuildOrderRequest.K_EXPARAMS, BuildOrderRequest.K_TG_KEY, BuildOrderRequest.K_CART_IDS, BuildOrderRequest.K_BUY_PARAM,
            "addressId"};

    public static Map<String, String> makeBuildOrderParams(Intent intent) {
        Map<String, String> params = new HashMap<String, String>();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return params;
        }
        for (String key : KEYS) {
            if (extras.get(key) != null) {
                params.put(key, String.valueOf(extras.get(key)));
            }
        }
        if (extras.getSerializable(BuildOrderRequest.k_BUILD_ORDER_PARAMS) instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) extras.getSerializable(BuildOrderRequest.k_BUILD_ORDER_PARAMS)).entrySet()) {
                params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        if (extras.get(BuildOrderRequest.K_QUANTITY) != null) {
            params.put(BuildOrderRequest.K_QUANTITY, String.valueOf(extras.get(BuildOrderRequest.K_QUANTITY)));
        }
        String buyNow = extras.getString(BuildOrderRequest.K_BUY_NOW);
        params.put(BuildOrderRequest.K_BUY_NOW, buyNow != null ? buyNow
                : params.containsKey(BuildOrderRequest.K_CART_IDS) ? BuildOrderRequest.V_BUY_NOW_FALSE : BuildOrderRequest.V_BUY_NOW_TRUE);
        return params;
    }

    public static Map<String, String> makeAdjustOrderParams(String data) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("params", data);
        return params;
    }

    public static Map<String, String> makeCreateOrderParams(Activity activity, String data) {
        Map<String, String> params = makeAdjustOrderParams(data);
        String exParams = activity.getIntent() == null ? null : activity.getIntent().getStringExtra(BuildOrderRequest.K_EXPARAMS);
        if (exParams != null) {
            params.put(BuildOrderRequest.K_EXPARAMS, exParams);
        }
        return params;
    }
}
