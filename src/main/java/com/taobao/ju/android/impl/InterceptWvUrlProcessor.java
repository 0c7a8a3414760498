package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.UriQueryUtils;
import com.taobao.ju.android.providers.InterceptUrlBridge;
import com.taobao.ju.android.injectproviders.IInterceptWVURLUrlProcessor;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;
import java.util.Map;

@Implementation(target = InterceptUrlBridge.class, injectType = InjectType.STATIC)
public class InterceptWvUrlProcessor implements IInterceptWVURLUrlProcessor {

	private static final String tag = InterceptWvUrlProcessor.class
			.getSimpleName();
	@Override
	public boolean processYiyuan(Activity paramActivity, String paramString) {
		return handleYiyuanPay(paramActivity, paramString);
	}

	
	@Override
	public boolean processAliPay(Activity paramActivity, String url) {
		// Stays true unless parsing or navigation throws; a missing query parameter becomes a null
		// extra rather than a failure.
		boolean result = true;
		try {
			Uri uri = Uri.parse(url);
			String backUrl = uri.getQueryParameter("backURL");
			String signStr = uri.getQueryParameter("signStr");
			String unSuccessUrl = uri.getQueryParameter("unSuccessUrl");
			Bundle returnBundle = new Bundle();
			returnBundle.putString("backURL", backUrl);
			returnBundle.putString("signStr", signStr);
			returnBundle.putString("unSuccessUrl", unSuccessUrl);
			JuNavigator.from(paramActivity).withExtras(returnBundle)
					.toUri("jhs://go/ju/pay_activity");

		} catch (Exception e) {
			Logger.e(tag, e);
			result = false;
		}
		return result;
	}
	
	/**
	 * 一元夺宝支付：解出 signString 后跳转支付页
	 * @param activity
	 * @param signStr
	 * @return
	 */
    private boolean handleYiyuanPay(Activity activity,String signStr){
    	boolean result = true;
    	// The argument is a full URL, not the sign string itself; the sign string is taken from
    	// its query.
    	Logger.d(tag, "yiyuan duobao url =",signStr);
    	//先解出来signStr
    	String signString = UriQueryUtils.getQueryParameter(Uri.parse(signStr), "signString","GBK");
    
    	// Returns false without navigating when there is no activity or no signString.
    	if (activity == null || TextUtils.isEmpty(signString)) {
    		result  =  false;
		}else{
			
			Intent it = new Intent("com.alipay.mobilepay.android");    
	    	it.setPackage(activity.getPackageName());  
	    	
	    	//backURL = !!!页面跳转网页!!!&is_success=T&out_trade_no=
	    	String outTradeNo = UriQueryUtils.getQueryParameter(signString, "out_trade_no").replace("\"", "");
	    	// The same map builds both return URLs. is_success is T for backURL and is then
	    	// overwritten to F for unSuccessUrl, while out_trade_no is kept. HashMap order is not
	    	// fixed, so the order of the parameters may vary.
	    	Map<String, String> map = new HashMap<String, String>();
	    	map.put("is_success", "T");
	    	map.put("out_trade_no", outTradeNo);
	    	
	    	Bundle b = new Bundle();
			b.putString("signStr", signString);
			// Given base URL base, this yields base?is_success=T&out_trade_no=12345, or the
			// reverse order.
			b.putString("backURL", addUrlParams(map, EnvConfig.geYiYuanPaySuccessUrl()));
			
			map.put("is_success", "F");
			b.putString("unSuccessUrl", addUrlParams(map, EnvConfig.geYiYuanPaySuccessUrl()));
			
			JuNavigator.from(activity).withExtras(b).toUri("jhs://go/ju/pay_activity");
    	}
    	return result;
    }
    
    public static String addUrlParams(Map<String, String> paramsMap,
			String url) {
		// A null or empty map returns the URL unchanged.
		if (paramsMap == null || paramsMap.size() == 0) {
			return url;
		}
		Uri uri = Uri.parse(url);
		if (uri == null) {
			url = "";
		} else {
			for (String key : paramsMap.keySet()) {
				String value = paramsMap.get(key);
				// The first added key uses "?" if the URL has no query yet, and "&" if it does.
				// Re-parsing after each append makes every later key use "&". Keys and values are
				// appended without encoding.
				if (TextUtils.isEmpty(uri.getQuery())) {
					url += "?" + key + "=" + value;
					uri = Uri.parse(url);
				} else {
					url += "&" + key + "=" + value;
					uri = Uri.parse(url);
				}
			}
		}
		return url;
	}
}
