/*
 * Turns a navigation URL into a Fragment instance. createFragmentByUrl runs the URL through
 * UrlInterceptor, then sends webview-scheme and http URLs to createH5Fragment and every other URL
 * to createRegisteredFragment. Both paths create the fragment by reflectively calling a static
 * newInstance(Bundle) on the target class, passing the caller's bundle after adding URL-derived
 * parameters to it, and return null when creation fails. getUrlByClazz goes the other way through
 * the UIUrl annotation, and urlTrack reports a view event for a URL.
 */
package com.taobao.ju.android.common.nav.fragment;

import com.taobao.ju.android.common.nav.util.ReflectionUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.manager.UrlManager;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.nav.util.UrlUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * Fragment Factory
 * 
 * 
 */
public class FragmentFactory {

    private static final String logTag = FragmentFactory.class.getClass().getSimpleName();

    public static Fragment createFragmentByUrl(String url) {
        // Passes a null bundle, which the two-argument overload replaces with an empty Bundle.
        return createFragmentByUrl(url, null);
    }
    
    /**
     * 根据url生产Fragment
     * 
     * @param url
     * @return
     */
    public static Fragment createFragmentByUrl(String url, Bundle bundle) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if(bundle == null) {
            // A bundle the caller supplies is not copied; the builders below write parameters
            // straight into it.
            bundle = new Bundle();
        }
        Fragment fragment = null;
        
        /** 拦截器 **/
        String interceptURL = UrlInterceptor.intercept(url);
        
        /** 判断是否已经被注册以及拦截 **/
        if (interceptURL != null && UrlManager.getInstance().getFragmentClass(interceptURL) != null) {
            // The interceptor's result is used only when UrlManager maps it, query ignored, to a
            // fragment class; an unregistered rewrite is dropped and the original URL goes on.
            url = interceptURL;
        }

        // Any URL beginning with "http", which includes "https", takes the H5 path, as do
        // webview-scheme URLs; all others must be registered in UrlManager.
        if (url.startsWith("jhs://go/ju/webview") || url.startsWith("http") || url.startsWith("https")) {
            fragment = createH5Fragment(url,bundle);
        } else {
            fragment = createRegisteredFragment(url,bundle);
        }

        return fragment;
    }

    /**
     * 统计跳转
     * @param url
     */
    public static void urlTrack(String url) {
        try {
            // Any exception from building or sending the track event is logged and not rethrown.
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_ACTION_VIEW_RECEIVER).add("url",url));
        } catch (Exception e) {
            Logger.e(logTag, e.toString());
        }
    }
    
    /**
     * 
     * @param clazz
     * @return
     */
    public static String getUrlByClazz(Class clazz){
        // Returns null when the class is null, has no UIUrl annotation, or the annotation lists no
        // urls; otherwise only the first listed URL is returned.
        if(clazz == null || clazz.getAnnotation(UIUrl.class) == null){
            return null;
        }
        try {
            UIUrl uiUrl = (UIUrl)clazz.getAnnotation(UIUrl.class);
            String[] urls = uiUrl.urls();
            if(urls != null && urls.length > 0){
                return urls[0];
            }
        } catch (Exception e) {
            Logger.e(logTag, e.toString());
        }
        return null;
    }
    
    private static Fragment createH5Fragment(String url,Bundle bundle){
        if(StringUtils.isEmpty(url) || bundle == null) return null;
        // The incoming URL, webview wrapper included, is stored under PARAM_URL before unwrapping;
        // the unwrapped value below is only used for the empty check in the non-tab branch.
        bundle.putString(ParamType.PARAM_URL.getName(), url);
        Fragment fragment = null;
        if (url.startsWith("jhs://go/ju/webview")) {
            url = UrlUtils.getUrlFromWebviewUrl(url);
        }
        // isTab defaults to true. A bundle value must be stored as a String, because the cast
        // would throw outside any try; Boolean.valueOf gives false for null or any text other than
        // "true" in any case.
        Boolean isTab = true;
        if(bundle.containsKey("isTab")) {
            isTab = Boolean.valueOf((String)bundle.get("isTab"));
        }
        if (isTab) {
            try {
                // The class is loaded by name, so a missing class or a failing newInstance is
                // caught and logged, and the method returns null.
                Class<?> clazz = Class.forName("com.taobao.ju.android.h5.fragment.JuTabWebViewFragment");
                Class[] parameterTypes = new Class[1];
                parameterTypes[0] = Bundle.class;
                fragment = (Fragment) ReflectionUtil.callStaticMethod(clazz, "newInstance", parameterTypes, bundle);
            } catch (Exception e) {
                Logger.e(logTag, e.toString());
            }
        } else {
            String htmlContent = (String) bundle.get("htmlbody");
            // The non-tab page needs either an unwrapped URL or raw HTML under "htmlbody".
            if (StringUtils.isEmpty(url) && StringUtils.isEmpty(htmlContent)) {
                return null;
            }
            // Both viewport options default to false when absent; values that are present must be
            // Booleans.
            Boolean wideviewport = bundle.get("wideviewport") == null ? false : (Boolean) bundle.get("wideviewport");
            Boolean isLoadWithOverviewMode = bundle.get("isLoadWithOverviewMode") == null ? false : (Boolean) bundle.get("isLoadWithOverviewMode");
            
            try {
                bundle.putString(ParamType.PARAM_HTML_CONTENT.getName(), htmlContent);
                bundle.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.getName(), wideviewport);
                bundle.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.getName(), isLoadWithOverviewMode);
                // The non-tab web fragment always gets action bar actions disabled.
                bundle.putBoolean(ParamType.PARAM_DISABLE_ACTION_BAR_ACTION.getName(), true);
                Class<?> clazz = Class.forName("com.taobao.ju.android.h5.fragment.JuWindVaneFragment");
                Class[] parameterTypes = new Class[1];
                parameterTypes[0] = Bundle.class;
                fragment = (Fragment) ReflectionUtil.callStaticMethod(clazz, "newInstance", parameterTypes, bundle);
            } catch (Exception e) {
                Logger.e(logTag, e.toString());
            }
        }
        return fragment;
    }

    private static Fragment createRegisteredFragment(String url,Bundle bundle){
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Fragment fragment;
        // Fills the bundle with the original URL and each query parameter before the lookup, so
        // the fragment receives them even though the class lookup strips the query.
        fillParams(url, bundle);
        /** 判断是否已经被注册 **/
        Class<Fragment> fragmentClass = UrlManager.getInstance().getFragmentClass(url);
        if (fragmentClass == null) {
            fragment = null;
        } else {
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Bundle.class;

            try {
                fragment = (Fragment) ReflectionUtil.callStaticMethod(fragmentClass, "newInstance", parameterTypes, bundle);
            } catch (Exception e) {
                // Any exception from the reflective call is logged as a warning and the result is
                // null.
                Logger.w(logTag, "url:" + url + " , exception:" + e.getMessage());
                fragment = null;
            }

        }
        return fragment;
    }
    
    private static void fillParams(String url,Bundle bundle){
        // Empty URLs are skipped; otherwise BundleUtils does the parsing.
        if(!TextUtils.isEmpty(url)){
            BundleUtils.fillParamToBundle(url, bundle);
        }
    }
}
