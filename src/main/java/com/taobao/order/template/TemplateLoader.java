/*
 * Starts a network query for the order-list template of a given version through
 * OrderRequestClient, and hands the response to a TemplateRequestListener.
 */
package com.taobao.order.template;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.order.OrderSdk;
import com.taobao.order.network.OrderRequestClient;

import java.util.HashMap;
import java.util.Map;

public class TemplateLoader {
	
	public static void requestTemplateData(String version) {
		
		Map<String,String> paramMap = new HashMap<String,String>();
		paramMap.put("pageType", "bought");
		paramMap.put("templateVersion", version);
		
		// 开启本地的网络请求
		OrderRequestClient client = new OrderRequestClient();
		String apiName = "mtop.order.queryTemplate";
		String apiVersion = "3.0";

		// The API name and version can be overridden from the private "order_sdk_preference"
		// store; without an app context the built-in defaults are used.
		if(OrderSdk.getAppContext() != null){
			SharedPreferences preferences = OrderSdk.getAppContext().getSharedPreferences("order_sdk_preference", Context.MODE_PRIVATE);
			apiName = preferences.getString("query_template_api", "mtop.order.queryTemplate");
			apiVersion = preferences.getString("query_template_api_v", "3.0");
		}
		// A missing ttid is sent as an empty string, not null.
		String appTtid = OrderSdk.getAppTtid() == null ? "" : OrderSdk.getAppTtid();


		client.initParam(apiName, apiVersion, appTtid, paramMap, new TemplateRequestListener());
		client.onStartRequest();
	}

}
