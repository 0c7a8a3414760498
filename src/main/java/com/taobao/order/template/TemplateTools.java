/*
 * Asks the server for the order templates of the "bought" page at a given template version, and
 * lets TemplateRequestListener apply the reply.
 */
package com.taobao.order.template;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.order.OrderSdk;
import com.taobao.order.network.OrderRequestClient;
import com.taobao.order.network.RequestClientListener;

import java.util.HashMap;
import java.util.Map;

public class TemplateTools {
    public static void requestTemplateData(String templateVersion) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageType","bought");
        params.put("templateVersion",templateVersion);
        OrderRequestClient requestClient = new OrderRequestClient();
        String api = "mtop.order.queryTemplate";
        String version = "3.0";
        // Without an app context the default API name and version are used; with one, values
        // stored in "order_sdk_preference" override them.
        if (OrderSdk.getAppContext() != null) {
            SharedPreferences sharedPreferences = OrderSdk.getAppContext().getSharedPreferences("order_sdk_preference", Context.MODE_PRIVATE);
            api = sharedPreferences.getString("query_template_api", "mtop.order.queryTemplate");
            version = sharedPreferences.getString("query_template_api_v", "3.0");
        }
        String ttid;
        if (OrderSdk.getAppTtid() == null) {
            ttid = "";
        } else {
            ttid = OrderSdk.getAppTtid();
        }
        // The reply is handled asynchronously; nothing is returned to the caller.
        RequestClientListener listener = new TemplateRequestListener();
        requestClient.initParam(api, version, ttid, params, listener);
        requestClient.onStartRequest();
    }
}
