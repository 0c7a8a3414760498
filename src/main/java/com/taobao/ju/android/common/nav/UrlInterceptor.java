/*
 * Rewrites web URLs into app-internal routes. intercept tries the Weex, LuaView site-building,
 * H5-to-native, WindVane item-detail and search rules in that order, and returns the first
 * non-null result, or null when none applies. Each rule is a static method that can also be called
 * on its own. The Weex, site-building and native rules carry the original URL as an encoded query
 * parameter so the target page can fall back to it. A URL whose degrade parameter is true is
 * skipped by the native rule, which keeps a fallback page from being rewritten again.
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
import com.taobao.ju.android.sdk.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 拦截URL
 * 
 */
public class UrlInterceptor {

	/**
	 * 匹配可拦截为建站页面的链接（包含app=lv或luaview=true）
	 */
	private static final Pattern JIANZHAN_PATTERN = Pattern
			.compile("^((http|https):)?//(((skip\\.)?ju.taobao.com/m/jusp/)|(fishpage.taobao.com/act/)|(jusp.tmall.com/act/)).*(\\?|&)(app=lv|luaview=true).*");

	/**
	 * Query key under which the site-building page URL is passed to the LuaView route.
	 */
	public static final String QUERY_JIANZHAN_URL = ParamType.PARAM_LV_JIANZHAN_URL.getName();

	/**
	 * Order matters: a URL with a Weex template never reaches the site-building check, and a
	 * search URL is tagged only when no earlier rule matched it.
	 */
	public static String intercept(String url){
		//Weex拦截
		String interceptUrl = UrlInterceptor.interceptByWeex(url);
		if(interceptUrl == null){
			//Lv建站拦截
			interceptUrl = UrlInterceptor.interceptByJianZhan(url);
		}
		if(interceptUrl == null){
			//H5拦截Native列表
			interceptUrl = UrlInterceptor.interceptH5ToNative(url);
		}
		if(interceptUrl == null){
			//HyBird拦截
			interceptUrl = UrlInterceptor.interceptByWindVane(url);
		}
		if (interceptUrl == null) {
			interceptUrl = interceptSearchUrl(url);
		}
		return interceptUrl;
	}

	/**
	 * 先做建站拦截，未命中时再做H5转Native拦截
	 * @param url 原始地址
	 * @return 拦截后地址
     */
  public static String interceptByJianZhanAndNative(String url){
      //Lv建站拦截
      String interceptUrl = interceptByJianZhan(url);
      if(interceptUrl == null){
          //H5拦截Native列表
          interceptUrl = interceptH5ToNative(url);
      }

      return interceptUrl;
  }

	/**
	 * LV Weex拦截
	 */
	public static String interceptByWeex(String url){
		Uri uri = Uri.parse(url);
		// _wx_tpl names a separate render template, while wh_weex=true means the URL itself is the
		// Weex page; when both are present the template wins.
		String weexTemplate = uri.getQueryParameter("_wx_tpl");
		String weexTemplateDown = uri.getQueryParameter("wh_weex");
		String app = uri.getQueryParameter("app");
		boolean isNew = false;
		// Only the exact value app=wxHome selects the Weex home route, which also adds
		// isHome=true.
		if(!TextUtils.isEmpty(app) && app.equals("wxHome")){
			isNew = true;
		}
		String renderUrl = null,degradeUrl = null;
		// For example, a URL carrying _wx_tpl=T renders T and falls back to the full original URL,
		// while with wh_weex=true both the render and fallback URLs are the original.
		if(!TextUtils.isEmpty(weexTemplate)){
			renderUrl = weexTemplate;
			degradeUrl = url;
		}else if(Boolean.parseBoolean(weexTemplateDown)){
			renderUrl = url;
			degradeUrl = url;
		}

		if(!TextUtils.isEmpty(renderUrl)){
			try {
				StringBuffer urlBuf = null;
				if(!isNew){
					urlBuf = new StringBuffer();
					urlBuf.append("jhs://go/ju/weex?");
					// Both URLs are UTF-8 form-encoded so that their own query strings survive
					// inside this route's query.
					urlBuf.append(ParamType.PARAM_WEEX_RENDER_URL.getName()).append("=").append(URLEncoder.encode(renderUrl,"UTF-8")).append("&");
					urlBuf.append(ParamType.PARAM_WEEX_DEGRADE_URL.getName()).append("=").append(URLEncoder.encode(degradeUrl,"UTF-8"));
				}else{
					urlBuf = new StringBuffer();
					urlBuf.append("jhs://go/ju/weex_home?");
					urlBuf.append(ParamType.PARAM_WEEX_RENDER_URL.getName()).append("=").append(URLEncoder.encode(renderUrl,"UTF-8")).append("&");
					urlBuf.append(ParamType.PARAM_WEEX_DEGRADE_URL.getName()).append("=").append(URLEncoder.encode(degradeUrl,"UTF-8"));
					urlBuf.append("&isHome="+"true");
				}

				return urlBuf.toString();
			} catch (UnsupportedEncodingException e) {
				Logger.e("UrlIntercepter", e);
			}
		}
		return null;
	}

	/**
	 * Lv建站拦截
	 */
	public static String interceptByJianZhan(String url){
		boolean isMatcher = false;
		String linkUrl = null;
		boolean isLuaHome = false;
		// The pattern requires app=lv or luaview=true in the query; a matching site URL is wrapped
		// whole, and luahome=true anywhere in it selects the home route.
		if(JIANZHAN_PATTERN != null && JIANZHAN_PATTERN.matcher(url).find()){
			isMatcher = true;
			linkUrl = url;
			if(!TextUtils.isEmpty(url) && url.contains("luahome=true")){
				isLuaHome = true;
			}
		}else if(isLuaOrH5Url(url)){
			isMatcher = true;
			linkUrl = extractH5Url(url);
			if(linkUrl == null){
				linkUrl = url;
			}
		}

		if(linkUrl != null){
			// Any link containing app=lv is returned with every app=lv replaced by app=jhs instead
			// of being wrapped, so a query such as ?app=lv&x=1 becomes ?app=jhs&x=1. Only
			// luaview=true matches reach the wrapping below.
			if(linkUrl.contains("app=lv")){
				return linkUrl.replaceAll("app=lv","app=jhs");
			}
		}

		if(isMatcher && linkUrl != null) {
			try {
				StringBuffer urlBuf = new StringBuffer();
                // The scheme comes from LuaBridgeFacade, giving a route of the form
                // luaPlatform()://go/ju/luaview?... or lua_home?....
                urlBuf.append(LuaBridgeFacade.luaPlatform());

				if(!isLuaHome){
					urlBuf.append("://go/ju/luaview?");
				}else{
					urlBuf.append("://go/ju/lua_home?");
				}
				urlBuf.append(QUERY_JIANZHAN_URL).append("=").append(URLEncoder.encode(linkUrl, "UTF-8"));
				return urlBuf.toString();
			} catch (UnsupportedEncodingException e) {
				Logger.e("UrlIntercepter", e);
			}
		}

		return null;
	}

	private static String extractH5Url(String rawUrl){
        if(isLuaOrH5Url(rawUrl)){
            try {
                Uri uri = Uri.parse(rawUrl);
                String path = uri.getQueryParameter("url");

				// The url parameter is decoded once more, on top of the decoding getQueryParameter
				// already does.
				return Uri.decode(path);
            }catch (Exception e){
                Logger.e("UrlIntercepter",e);
            }
        }

        return null;
    }

	private static boolean isLuaOrH5Url(String url){
        return url != null && url
            .startsWith("tmall://page.tm/lua_or_h5");
    }


	/**
     * h5 native 拦截器
     */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String interceptH5ToNative(String url){
        // URLs already marked as degraded are left alone so that a fallback page is not sent back
        // to native.
        if(!isDegradeUrl(url)){
            // NativeUrlMapper supplies the native route for this URL, or null when none is mapped,
            // in which case the method returns null.
            String luaUrl = NativeUrlMapper.getNativeUrlByCode(url);
            if(luaUrl != null){
                try {
                    HashMap<String,String> h5Params = new HashMap<String,String>();
                    try{
                        Uri h5UriParse = Uri.parse(url);
                        // Copies each query parameter of the web URL; a failure partway leaves the
                        // map partial, and the mapping still goes on.
                        for (String key : h5UriParse.getQueryParameterNames()) {
                            h5Params.put(key,h5UriParse.getQueryParameter(key));
                        }
                    }catch (Exception e){
                        Logger.e("UrlIntercepter",e);
                    }

                    Uri uriParse = Uri.parse(luaUrl);
                    Set<String> keys = uriParse.getQueryParameterNames();

                    Uri.Builder uriBuilder = uriParse.buildUpon();
                    if(h5Params.size() > 0){
                        for(String key : h5Params.keySet()){
                            // A web parameter is added only when the native route lacks it, so the
                            // route's own values win. For example, route ?a=1 with web ?a=2&b=3
                            // keeps a=1 and gains b=3.
                            if(keys != null && !keys.contains(key)){
                                uriBuilder.appendQueryParameter(key,h5Params.get(key));
                            }
                        }
                    }

                    // The fallback is the original web URL unless the route names its own degrade
                    // URL. Either way it gets the degrade flag, so a later pass through this
                    // method skips it.
                    Uri.Builder degradeUrl = Uri.parse(url).buildUpon();
                    if(keys != null && keys.contains(ParamType.PARAM_LV_DEGRADE_URL.getName())){
                        String degradePath = uriParse.getQueryParameter(ParamType.PARAM_LV_DEGRADE_URL.getName());
                        degradeUrl = Uri.parse(degradePath).buildUpon();
                    }
                    degradeUrl.appendQueryParameter(ParamType.PARAM_DEGRADE.getName(),"true");
                    try {
                        // The fallback is form-encoded here, and appendQueryParameter encodes the
                        // value again, so it is stored doubly encoded.
                        uriBuilder.appendQueryParameter(ParamType.PARAM_URL.getName(), URLEncoder.encode(degradeUrl.toString(),"UTF-8"));
                    }catch (Exception e){
                        Logger.e("UrlIntercepter",e);
                    }

                    return uriBuilder.toString();
                }catch (Exception e){
                    Logger.e("UrlIntercepter",e);
                }
            }
        }

        return null;
    }

    /**
     * Case-insensitive check of the degrade parameter; parse errors are logged and count as not
     * degraded.
     */
    public static boolean isDegradeUrl(String rawUrl){
        boolean isDegradeUrl = false;
		try {
			String degrade = Uri.parse(rawUrl).getQueryParameter(ParamType.PARAM_DEGRADE.getName());
			if (degrade != null && (degrade.equalsIgnoreCase("true"))) {
				isDegradeUrl = true;
			}
		}catch (Exception e){
			Logger.e("UrlIntercepter",e);
		}

        return isDegradeUrl;
    }


	/**
	 * Hybird拦截
	 * @param url h5地址
	 * @return 拦截后地址
	 */
	public static String interceptByWindVane(String url){
		// Only WindVane code 100, marked as detail, is handled; a null parse result or any other
		// code gives null.
		WVURLInterceptData.URLInfo parse = parseWVURLInfo(url);
		if(parse != null){
			if(parse != null && parse.code == 100){//详情
				// The item id parameter is required; without it the URL is not rewritten.
				String itemId = parse.params.get(ParamType.PARAM_HY_ITEM_ID.getName());
				if(!TextUtils.isEmpty(itemId)){
					String intentUrl = "jhs://go/ju/item_detail?"+ ParamType.PARAM_ITEM_ID.getName() +"="+ itemId;
					try{
						// The original URL's other query parameters are appended after the item
						// id; if reading them fails, whatever was appended so far is kept.
						Uri uriParse = Uri.parse(url);
						if(uriParse.getQueryParameterNames() != null && uriParse.getQueryParameterNames().size() > 0){
							Set<String> queryParameterNames = uriParse.getQueryParameterNames();
							for (String key : queryParameterNames) {
								if(!TextUtils.equals(ParamType.PARAM_ITEM_ID.getName(),key)){
									// Keys and values are encoded again. A key equal to the item
									// id parameter is skipped so the id appears once.
									intentUrl = intentUrl +"&"+ Uri.encode(key)+"="+Uri.encode(uriParse.getQueryParameter(key)) ;
								}
							}
						}
					}catch (Exception e){
						Logger.e("UrlIntercepter",e);
					}

					return intentUrl;
				}else{
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * 在搜索的URL上加 上 searchType
	 */
	public static String interceptSearchUrl (String url) {
		if (!TextUtils.isEmpty(url) && (url.contains("jhs://go/ju/search") || url.contains("jhs://go/ju/tm_search"))) {
			if (url.contains("?")) {
				return url + "&" + "searchType=juapp";
			} else {
				return url + "?" + "searchType=juapp";
			}
		}
		return null;
	}

	/**
	 * 解析WindVane URL信息
	 */
	public static WVURLInterceptData.URLInfo parseWVURLInfo(String url){
		// A parse failure is printed and yields null, which interceptByWindVane treats as no
		// match.
		WVURLInterceptData.URLInfo parse = null;
		try {
			parse = WVURLIntercepterDefault.parse(url);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return parse;
	}
}
