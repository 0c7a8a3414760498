/*
 * Rewrites web URLs into in-app routes and returns null when nothing applies. intercept() tries
 * three interceptors in order and takes the first non-null result: a lua page conversion, an
 * H5-to-native mapping, then a WindVane item-detail parse. interceptByJianZhanAndNative runs only
 * the first two. The native mapping attaches a fallback URL tagged degrade=true. Because
 * isDegradeUrl blocks native mapping for such URLs, that fallback is not mapped to native again.
 */
package com.taobao.ju.android.common.nav;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.web.util.NativeUrlMapper;
import com.taobao.ju.android.providers.LuaBridgeFacade;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * url二次拦截处理 
 *
 */
public class UrlInterceptor2 {
	
	public static String intercept(String originStr){
		String outStr = interceptByJianZhan(originStr);
		if(outStr == null){
			outStr = interceptH5ToNative(originStr);
		}
		
		if(outStr == null){
			outStr = interceptByWindVane(originStr);
		}
		return outStr;
	}
	
	public static String interceptByJianZhanAndNative(String originStr){
		
		String outStr = interceptByJianZhan(originStr);
		
		if(outStr == null){
			outStr = interceptH5ToNative(originStr);
		}

		return outStr;
	}
	
	/**
	 * url包含参数luaview=true或 app=lv 时转成lua版本
	 */
	private static final Pattern jianZhanPattern = Pattern.compile("^((http|https):)?//(((skip\\.)?ju.taobao.com/m/jusp/)|(fishpage.taobao.com/act/)|(jusp.tmall.com/act/)).*(\\?|&)(app=lv|luaview=true).*");
	
	//剑站url参数key
	private static final String lvJianZhanUrlKey = ParamType.PARAM_LV_JIANZHAN_URL.name;
	
	public static String interceptByJianZhan(String originStr){

		String url = null;
		
		// Matches http, https or scheme-relative URLs on the listed hosts and paths that carry
		// app=lv or luaview=true as a query parameter.
		if(jianZhanPattern != null && jianZhanPattern.matcher(originStr).find()){ //taobao.com/m/jusp/xxx  转lua版本
			url = originStr;
		}else if(isTmallLuaUrl(originStr)){ //TM中被转为lua的lua_or_h5的h5版本url
			url = originStr;
			String morganUrl = extractTargetUrl(originStr);
			if(morganUrl != null){
				url = morganUrl;
			}
		}
		
		if(url != null){
			try {
				StringBuffer sb = new StringBuffer();
				sb.append(LuaBridgeFacade.luaPlatform()).append("://go/ju/luaview?").append(lvJianZhanUrlKey)
				.append("=").append(URLEncoder.encode(url, "UTF-8"));
				return sb.toString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	private static String extractTargetUrl(String originStr){
		String url = null;
		if(isTmallLuaUrl(originStr)){
			try {
				// A parse failure leaves the result null, so the caller keeps the full tmall URL.
				url = Uri.decode(Uri.parse(originStr).getQueryParameter("url"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return url;
	}
	
	private static boolean isTmallLuaUrl(String originStr){
		return originStr != null && originStr.startsWith("tmall://page.tm/lua_or_h5");
	}
	
	/**
	 * 包含参数degrade ,则不做native的拦截
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static String interceptH5ToNative(String originStr){

	    // URLs already marked degrade=true are never mapped to native.
	    if (!isDegradeUrl(originStr)) {
	      /***老框架做h5->native拦截**/
	      String resurl = NativeUrlMapper.getNativeUrlByCode(originStr);
	      // Any exception in this block falls through to return null, so intercept() moves on to
	      // the WindVane parse.
	      try {
	        if (resurl != null) {
	          Map<String, String> h5params = new HashMap<String, String>();
	          // If parsing the H5 query fails, the map stays partial or empty and mapping
	          // continues without those parameters.
	          try {
	            Uri h5Uri = Uri.parse(originStr);
	            Set<String> query = h5Uri.getQueryParameterNames();
	            for (String s : query) {
	              h5params.put(s, h5Uri.getQueryParameter(s));
	            }
	          } catch (Exception e) {
	          }

		      Uri uri = Uri.parse(resurl);
		      Set<String> queryNative = uri.getQueryParameterNames();

		      Uri.Builder builder = uri.buildUpon();
	          if(h5params.size() > 0){
	        	for (String key : h5params.keySet()) {
	        		// Parameters already in the native URL take precedence: H5 ?id=1&spm=x with
	        		// native ?id=2 adds only spm=x.
	        		if(queryNative != null && !queryNative.contains(key)){
	        			builder.appendQueryParameter(key, h5params.get(key));
	        		}
	        	}
	          }

				//如果有degradeUrl 则使用降级URl
				Uri.Builder degradeUri= Uri.parse(originStr).buildUpon();
				// A degrade URL supplied by the native mapping replaces the original H5 URL as the
				// fallback.
				if(queryNative != null && queryNative.contains(ParamType.PARAM_LV_DEGRADE_URL.name)){
			      degradeUri= Uri.parse(uri.getQueryParameter(ParamType.PARAM_LV_DEGRADE_URL.name)).buildUpon();
				}
	          
			  //add degrade param
		      degradeUri.appendQueryParameter(ParamType.PARAM_DEGRADE.name, "true");

			  try {
				  // If encoding fails, the url parameter is left out, but the native URL is still
				  // returned.
				  builder.appendQueryParameter(ParamType.PARAM_URL.name, URLEncoder.encode(degradeUri.toString(), "UTF-8"));
	          } catch (Exception e) {
					e.printStackTrace();
	          }

	          return builder.toString();
	        }
	      } catch (Exception e) {
	      }
	    }
        return null;
	}

    /**
     * 判断degrade参数值是否为true
     */
    public static boolean isDegradeUrl(String originStr) {
        try {
            Uri uri = Uri.parse(originStr);
            String degradeFlagStr = uri.getQueryParameter(ParamType.PARAM_DEGRADE.name);
            // The comparison ignores case, so TRUE also counts; a missing parameter or a parse
            // failure gives false.
            return degradeFlagStr != null && "true".equalsIgnoreCase(degradeFlagStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

	//返回商品详情url
    public static String interceptByWindVane(String originStr){
        WVURLInterceptData.URLInfo info = parseWVURLInfo(originStr);
        // Only a parse result with code 100 and a non-empty item id parameter gives a detail
        // route.
        if (info != null && info.code == 100) {
            String itemId = info.params.get(ParamType.PARAM_HY_ITEM_ID.name);
            if (!TextUtils.isEmpty(itemId)) {
                String url = "jhs://go/ju/item_detail?" + ParamType.PARAM_ITEM_ID.name + "=" + itemId;
                return url;
            }
        }
        return null;
    }

	/**
	 * 解析url
	 */
	public static WVURLInterceptData.URLInfo parseWVURLInfo(String originStr) {
        WVURLInterceptData.URLInfo info = null;
        try {
            // A parse exception is logged and null is returned, which makes interceptByWindVane
            // return null.
            info = WVURLIntercepterDefault.parse(originStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
	
	
}
