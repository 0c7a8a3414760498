/*
 * Turns a navigation URL into a Fragment instance. The URL first goes through UrlIntercepter, and
 * the rewritten URL is used only when UrlManager has a fragment class registered for it. Web URLs
 * (the jhs webview prefix, or anything starting with http) go to one of two web fragment classes
 * loaded by name. Other URLs have their query parameters copied into the bundle, and the class
 * registered for them is instantiated. Both paths create the fragment by calling a static
 * newInstance(Bundle) through ReflectionUtil, and any failure is logged and yields null. The class
 * also records page-view events and reads the first URL from a class's UIUrl annotation.
 */
package com.taobao.ju.android.common.nav.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.UrlIntercepter;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.manager.UrlManager;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.nav.utils.NavUtils;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JExtParamBuilder;

public class PageUtil {
    
    private final static String TAG = PageUtil.class.getSimpleName();
    
	public static Fragment createFragmentByUrl(String url) {
		return createFragmentByUrl(url, null);
	}
	
	/**
	 * Returns null for an empty url. A null extBundle is replaced, so the builders always have a
	 * bundle to fill; a bundle passed in by the caller is written into directly.
	 */
	public static Fragment createFragmentByUrl(String url, Bundle extBundle) {
		Fragment rtn = null;
		if (TextUtils.isEmpty(url)) {
			return rtn;
		}
		
		if (extBundle == null) {
			extBundle = new Bundle();
		}
		
		String newUrl = UrlIntercepter.intercept(url);
		// A rewrite to a URL with no registered fragment class is ignored, so the original url is
		// kept.
		if (newUrl != null && UrlManager.getInstance().getFragmentClass(newUrl) != null) {
			url = newUrl;
		}
		
		// Any URL beginning with http, which includes https, takes the web path.
		if (url.startsWith("jhs://go/ju/webview") || url.startsWith("http") || url.startsWith("https")) {
			rtn = buildWebFragment(url, extBundle);
		} else {
			rtn = buildFragment(url, extBundle);
		}
		
		return rtn;
	}
	
	
	
    /**
     * Logs and swallows tracking errors, so a failed view event never reaches the caller.
     */
    public static void urlTrack(String currentPage) {
        try {
            JUT.ext(JExtParamBuilder.make(UTCtrlParam.EXT_ACTION_VIEW_RECEIVER).add(
                    "url", currentPage));
        } catch (Exception e) {
            JuLog.e(TAG,e.toString());

        }
    }


	
	/**
	 * Returns null when the class is null, has no UIUrl annotation, or declares an empty array.
	 * When several URLs are declared, only the first is returned.
	 */
	public static String getUrlByClazz(Class activityOrFragmentClazz) {
		if (activityOrFragmentClazz == null
				|| activityOrFragmentClazz.getAnnotation(UIUrl.class) == null) {
			return null;
		}
		try {
			UIUrl uiUrl = (UIUrl) activityOrFragmentClazz
					.getAnnotation(UIUrl.class);
			String[] urls = uiUrl.urls();
			if (urls != null && urls.length > 0) {
				return urls[0];
			}
		} catch (Exception e) {
			JuLog.e(TAG,e.toString());
		}
		return null;
	}
	
	private static Fragment buildWebFragment(String url, Bundle extBundle) {
		Fragment rtn = null;
		if (StringUtil.isEmpty(url) || extBundle == null) {
			return rtn;
		}

		// The incoming url is stored before the webview prefix is unwrapped, so the bundle keeps
		// the wrapped form.
		extBundle.putString(ParamType.PARAM_URL.name, url);
		
		if (url.startsWith("jhs://go/ju/webview")) {
			url = NavUtils.getUrlFromWebviewUrl(url);
		}
		
		// Tab mode is the default. An isTab entry must be a String, because it is cast and then
		// parsed with Boolean.valueOf, so any text other than true, in any letter case, gives
		// false.
		Boolean isTab = true;
		if(extBundle.containsKey("isTab")){
		    String istab = (String) extBundle.get("isTab");
            isTab = Boolean.valueOf(istab);
		}
		
		if(isTab){

            try {
                Class clazz = Class
                        .forName("com.taobao.ju.android.h5.fragment.JuTabWebViewFragment");
                rtn = (Fragment) ReflectionUtil.callStaticMethod(clazz,
                        "newInstance", new Class[]{Bundle.class},
                        extBundle);
            } catch (Exception e) {
                JuLog.e(TAG,e.toString());
            }
		}else{
    		// Gives up only when there is neither an unwrapped url nor htmlbody text.
    		String htmlbody = (String) extBundle.get("htmlbody");
    		if (StringUtil.isEmpty(url) && StringUtil.isEmpty(htmlbody)) {
    			return rtn;
    		}
    		
    		Boolean wideviewport = false;
    		Boolean  isLoadWithOverviewMode = false;
    		// When present, wideviewport and isLoadWithOverviewMode must be stored as Boolean
    		// values; each defaults to false.
    		if (extBundle.get("wideviewport") != null) {
    			wideviewport = ((Boolean) extBundle.get("wideviewport")).booleanValue();
    		}
    		
    		if (extBundle.get("isLoadWithOverviewMode") != null) {
    			isLoadWithOverviewMode = ((Boolean) extBundle.get("isLoadWithOverviewMode")).booleanValue();
    		}
    		
    		try {
    			extBundle.putString(ParamType.PARAM_HTML_CONTENT.name, htmlbody);
    			extBundle.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.name, wideviewport);
    			extBundle.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.name, isLoadWithOverviewMode);
    			// Non-tab web fragments always get action bar actions disabled.
    			extBundle.putBoolean(ParamType.PARAM_DISABLE_ACTION_BAR_ACTION.name, true);
    			Class clazz = Class.forName("com.taobao.ju.android.h5.fragment.JuWindVaneFragment");
    			rtn = (Fragment) ReflectionUtil.callStaticMethod(clazz, "newInstance",
    					new Class[] {Bundle.class}, extBundle);
    		} catch (Exception e) {
    			JuLog.e(TAG,e.toString());
    		}
		}
		return rtn;
	}
	
	private static Fragment buildFragment(String url, Bundle extBundle) {
		Fragment rtn = null;
		if (TextUtils.isEmpty(url)) {
			return rtn;
		}

		// Query parameters are copied into the bundle before the class lookup, so the bundle is
		// filled even when no fragment class is registered.
		mergeParams(url, extBundle);
		Class<Fragment> clazz = UrlManager.getInstance().getFragmentClass(url);
		if (clazz == null) {
			return rtn;
		}

		try {
			rtn = (Fragment) ReflectionUtil.callStaticMethod(clazz,
					"newInstance", new Class[] {Bundle.class}, extBundle);
		} catch (Exception e) {
			// Failures of lookup or newInstance are logged as warnings together with the url, and
			// null is returned.
			JuLog.w(TAG,
					"url:" + url + " , exception:" + e.getMessage());
		}
		
		return rtn;
	}
	
	private static void mergeParams(String url, Bundle extParams) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		BundleUtil.fillParamToBundle(url, extParams);
	}
}
