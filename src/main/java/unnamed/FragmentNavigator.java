/*
 * Turns a route URL into a Fragment instance. createFragment first asks LuaViewUrlResolver for a
 * redirect and keeps it only if FragmentUrlMapper maps it to a fragment class. It then sends
 * web-style URLs to createWebViewFragment and all others to createNativeFragment. Both build the
 * fragment through a static newInstance(Bundle) called by reflection, fill that same Bundle with
 * route values, and return null on failure.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * Fragment导航
 * 
 */
public class FragmentNavigator {

    private static final String logTag = FragmentNavigator.class.getSimpleName();

    /**
     * 打开Fragment
     * @param targetUrl 不带bundle的路由地址
     */
    public static Fragment createFragment(final String targetUrl) {
        return createFragment(targetUrl, null);
    }

    /**
     * 打开Fragment
     * @param targetUrl 带bundle的路由地址
     */
    public static Fragment createFragment(String targetUrl, Bundle bundle) {
        Fragment targetFr = null;

        // An empty or null URL yields null. A null Bundle is replaced by a new one so the later
        // puts always have a target.
        if (!TextUtils.isEmpty(targetUrl)) {
            if (null == bundle) {
                bundle = new Bundle();
            }
            final Bundle localBundle = bundle;
            // check whether has redirect(luaview/native)
            final String redirect = LuaViewUrlResolver.resolveRedirect(targetUrl);
            final String currentUrl;
            // A redirect with no mapped fragment class is ignored, and the original URL is routed
            // instead.
            if(redirect != null && FragmentUrlMapper.getInstance().getFragmentClass(redirect) != null) {
                currentUrl = redirect;
            } else {
                currentUrl = targetUrl;
            }

            // Any URL starting with http, which includes https, or with the webview scheme prefix
            // takes the web path.
            if(currentUrl.startsWith("tmall://go/ju/webview") || currentUrl.startsWith("http") || currentUrl.startsWith("https")) {
                targetFr = createWebViewFragment(currentUrl, localBundle);
            } else {
                targetFr = createNativeFragment(currentUrl, localBundle);
            }

        }
        return targetFr;
    }

    public static void sendViewEvent(String url) {
        try {
            // Tracking failures are only logged, so callers never see an exception from here.
            TrackHelper.trackExt(TrackBuilder.make(UTCtrlParam.EXT_ACTION_VIEW_RECEIVER)
                    .add("url", url));
        } catch (Exception e) {
            LogUtil3.logError(logTag, e.toString());
        }
    }

    public static String getUIUrl(Class activityOrFragmentClazz) {
        // Returns the first entry of the class's UIUrl urls, or null when the class is null, has
        // no UIUrl annotation, or lists no urls.
        if(activityOrFragmentClazz != null && activityOrFragmentClazz.getAnnotation(UIUrl.class) != null) {
            try {
                UIUrl uiurl = (UIUrl) activityOrFragmentClazz.getAnnotation(UIUrl.class);
                String[] urls = uiurl.urls();
                if(urls != null && urls.length > 0) {
                    return urls[0];
                }
            } catch (Exception e) {
                LogUtil3.logError(logTag, e.toString());
            }
        }
        return null;
    }

    /**
     * 根据url创建h5的Fragment
     * 
     * @param url           混合栈地址，形如："tmall://go/ju/webview?url=&title=&isBack=false"
     */
    private static Fragment createWebViewFragment(String url, Bundle bundle) {
        Fragment targetFr = null;
        if (!ImageUrlHelper.isBlank(url)
                && null != bundle) {
        	//添加url key到bundle
            bundle.putString(ParamType.PARAM_URL.name, url);

            // PARAM_URL keeps the URL as received, still wrapped. The unwrapped form is used only
            // for the blank check on the non-tab path.
            if(url.startsWith("tmall://go/ju/webview")) {
                url = WebViewUrlParser.unwrapWebViewUrl(url);
            }

            //判断是否使用Tab webview
            Boolean isTab=true;
            // The tab fragment is the default. An isTab value given as a String switches to the
            // plain web fragment unless it reads true in any letter case.
            if (bundle.containsKey("isTab")){
                isTab=Boolean.valueOf((String) bundle.get("isTab"));
            }

            if (isTab) {
                try {
                    // The fragment class is loaded by name at run time, so any loading or
                    // invocation failure leaves the result null.
                    Class ctc = Class.forName("com.taobao.ju.android.h5.fragment.JuTabWebViewFragment");
                    targetFr = (Fragment) ReflectUtil2.invokeStatic(ctc, "newInstance", new Class[]{Bundle.class}, bundle);
                } catch (Exception e) {
                    targetFr = null;
                    LogUtil3.logError(logTag, e.toString());
                }
            } else{
                String htmlbody = (String) bundle.get("htmlbody");
                // The plain web fragment needs either a URL or an HTML body. wideviewport and
                // isLoadWithOverviewMode default to false when absent, and action bar actions are
                // always disabled.
                if (!ImageUrlHelper.isBlank(url) || !ImageUrlHelper.isBlank(htmlbody)) {
                    Boolean wideviewport = bundle.get("wideviewport") == null ? false : (Boolean)bundle.get("wideviewport");
                    Boolean isLoadWithOverviewMode = bundle.get("isLoadWithOverviewMode") == null ? false : (Boolean)bundle.get("isLoadWithOverviewMode");
                    try {
                        bundle.putString(ParamType.PARAM_HTML_CONTENT.name, htmlbody);
                        bundle.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.name, wideviewport);
                        bundle.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.name, isLoadWithOverviewMode);
                        bundle.putBoolean(ParamType.PARAM_DISABLE_ACTION_BAR_ACTION.name, true);
                        Class ctc = Class.forName("com.taobao.ju.android.h5.fragment.JuWindVaneFragment");
                        targetFr = (Fragment) ReflectUtil2.invokeStatic(ctc, "newInstance", new Class[]{Bundle.class}, bundle);
                    } catch (Exception e) {
                        LogUtil3.logError(logTag, e.toString());
                    }
                }
            }
        }
        return targetFr;
    }

    private static Fragment createNativeFragment(String targetUrl, Bundle bundle) {
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }

        // The route's query parameters are written into the Bundle before the class lookup, so the
        // fragment's newInstance receives them.
        fillBundleFromUrl(targetUrl, bundle);

        // The lookup drops everything from the first question mark, so a/b?x=1 resolves as a/b.
        Class<Fragment> targetClass = FragmentUrlMapper.getInstance().getFragmentClass(targetUrl);
        if (null == targetClass) {
            return null;
        }

        Fragment targetFr = null;
        try {
            targetFr = (Fragment) ReflectUtil2.invokeStatic(targetClass, "newInstance", new Class[]{Bundle.class}, bundle);
        } catch (Exception e) {
            LogUtil3.logWarning(logTag, "url:" + targetUrl + " , exception:" + e.getMessage());
            targetFr = null;
        }

        return targetFr;
    }

    private static void fillBundleFromUrl(final String targetUrl, final Bundle bundle) {
        if (!TextUtils.isEmpty(targetUrl)) {
            BundleUtil.putOriginalUrlParams(targetUrl, bundle);
        }
    }

}
