package com.tmall.wireless.common.navigator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.core.TMIntentUtil;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

public class TMNavigatorUtils {

    // 外部页面跳转是否成功
    public static boolean redirect(Context context, Intent srcIntent) {
        // Stays null unless one of the three URI patterns below matches, and a null intent makes
        // redirect return false without starting anything.
        TMBaseIntent intent = null;
        if (srcIntent != null) {
            Uri uri = srcIntent.getData();
            if (uri != null) {
                String host = uri.getHost();
                String scheme = uri.getScheme();
                if (("page.tm".equals(host) || "tab.switch".equals(host)) && "tmall".equals(scheme)) {
                    // 页面和tab切换的跳转，搜索处理为空时直接使用原链接
                    intent = TMNavigatorRewriteEngine.getInstance().processSearch(context,
                            uri.toString());
                    // For page.tm and tab.switch the raw link is still opened when search
                    // processing yields nothing. The other branches depend entirely on rewriteUrl.
                    if (intent == null) {
                        intent = new TMBaseIntent();
                        intent.setData(uri);
                    }
                } else if (("tmallclient".equals(host) && "tmall".equals(scheme))
                        || ("mobile.tmall.com".equals(host) && ("itmall".equals(scheme) || "tmall"
                        .equals(scheme)))) {
                    // The rewriteUrl result is used as is, so if it gives null the method returns
                    // false.
                    intent = TMNavigatorRewriteEngine.getInstance().rewriteUrl(context,
                            uri.toString());
                } else if (uri.toString().startsWith("tmall://go/ju/")) {
                    intent = TMNavigatorRewriteEngine.getInstance().rewriteUrl(context, uri.toString());
                }
            }
        }
        if (intent != null) {
            // redirect
            intent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
            intent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");
            // setFlags replaces any flags the rewritten intent carried. NEW_TASK is needed because
            // the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // isRedirectFromOuter reads this flag.
            intent.putExtra("com.tmall.wireless.common.navigator.from.outer", true);
            // Any failure to start the activity is reported as false rather than thrown.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    // 判断链接是否是指定的page
    public static final boolean isPageUrlMatch(Intent intent, String pageName) {
        // All of action, category, scheme tmall, host page.tm and a path prefix must match; any
        // missing piece leaves the result false.
        boolean ret = false;
        if (intent != null && !TextUtils.isEmpty(pageName)) {
            Set<String> categories = intent.getCategories();
            if (categories != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)
                        && "com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION".equals(action) &&
                        categories.contains("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION")) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String scheme = uri.getScheme();
                        String host = uri.getHost();
                        // Every slash and question mark is stripped, so "/detail" becomes "detail"
                        // and "/a/b" becomes "ab". The startsWith test below is a prefix match, so
                        // pageName "det" also matches "detail".
                        String path = uri.getPath().replace("/", "").replace("?", "");
                        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)
                                && !TextUtils.isEmpty(path) && "tmall".equals(scheme) &&
                                "page.tm".equals(host) &&
                                path.startsWith(pageName)) {
                            ret = true;
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns the value still percent-encoded; the three-argument getQueryParameter decodes it.
     */
    public final static String getRawQueryParameter(final Intent intent, final String queryParameterName) {
        return TMIntentUtil.getRawQueryParameter(intent, queryParameterName);
    }

    public final static String getQueryParameter(final Intent intent, final String queryParameterName) {
        return TMIntentUtil.getQueryParameter(intent, queryParameterName);
    }

    /**
     * An empty parameter counts as missing and yields defaultValue. A non-empty value is decoded
     * with rewriteUriDecode.
     */
    public final static String getQueryParameter(final Intent intent, final String queryParameterName, final String defaultValue) {
        // Example: id=a%20b yields "a b" after decoding, while id= or an absent id yields
        // defaultValue.
        String ret = getRawQueryParameter(intent, queryParameterName);
        if (!TextUtils.isEmpty(ret)) {
            ret = rewriteUriDecode(ret);
        } else {
            ret = defaultValue;
        }
        return ret;
    }

    /**
     * The returned intent is never null, even when no page name is given.
     */
    public final static TMBaseIntent createIntent(final Context srcPage, final String dstPageName, final HashMap<String, String> parameters) {
        TMBaseIntent ret = new TMBaseIntent();
        if (srcPage != null) {
            ret.setPackage(srcPage.getPackageName());
            // Statistics are attached only when a source context is given.
            TMNavigatorRewriteEngine.processStatistics(srcPage, ret, null);
        }
        // With an empty dstPageName the intent carries only the package and statistics, with no
        // action, category or data.
        if (!TextUtils.isEmpty(dstPageName)) {
            try {
                // Parameter order in the query follows HashMap iteration, so it is unspecified.
                final String query = processProtocolParameters(parameters);
                ret.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
                ret.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");
                final Uri dataUri = Uri.parse(new StringBuffer("tmall").append("://").append("page.tm")
                        .append("/").append(dstPageName).append("?").append(query).toString());
                ret.setData(dataUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Unlike the page-name overload, this one adds no package or statistics itself and returns
     * whatever rewriteUrl builds.
     */
    public final static TMBaseIntent createIntent(final Context srcPage, final String url) {
        return TMNavigatorRewriteEngine.getInstance().rewriteUrl(srcPage, url);
    }

    /**
     * getOriginUrl reads the same extra key, so the two must change together.
     */
    public final static void putOriginUrl(final Intent intent, final String originUrl) {
        if (intent != null) {
            intent.putExtra("com.tmall.wireless.navigator.orgin.url", originUrl);
        }
    }

    public final static String getOriginUrl(final Intent intent) {
        String ret = null;
        if (intent != null) {
            ret = intent.getStringExtra("com.tmall.wireless.navigator.orgin.url");
        }
        return ret;
    }

    /**
     * The clickId is appended without encoding, and an existing clickid is not replaced; a second
     * call adds another one.
     */
    public final static void putClickId(final Intent intent, final String clickId) {
        if (intent != null && !TextUtils.isEmpty(clickId)) {
            final Uri data = intent.getData();
            if (data != null) {
                String dataUrl = data.toString();
                if (dataUrl.contains("?")) {
                    dataUrl = dataUrl + "&clickid=" + clickId;
                } else {
                    dataUrl = dataUrl + "?clickid=" + clickId;
                }

                intent.setData(Uri.parse(dataUrl));
            }
        }
    }

    public static boolean isRedirectFromOuter(Intent intent) {
        // The caller must pass a non-null intent, since there is no null check here. An intent
        // never sent through redirect reads false.
        return intent.getBooleanExtra("com.tmall.wireless.common.navigator.from.outer", false);
    }

    /**
     * Passes a null parameter map to the three-argument overload.
     */
    public static void gotoMainTab(Context ctx, String tag) {
        gotoMainTab(ctx, tag, null);
    }

    public static void gotoMainTab(Context ctx, String tag,
            HashMap<String, String> parameter) {
        TMBaseIntent it = TMNavigatorRewriteEngine.getInstance()
                .createMainTabIntent(ctx, tag, parameter);
        try {
            // Launch failures are swallowed, so a missing tab target fails silently.
            ctx.startActivity(it);
        } catch (Exception e) {
        }
    }

    // 只判断是否是切换tab的链接，并获得相应的tag
    public static String getMainTab(Context ctx, Intent intent) {
        String ret = null;
        if (intent != null) {
            final Set<String> categories = intent.getCategories();
            if (categories != null) {
                final String action = intent.getAction();
                if (!TextUtils.isEmpty(action)
                        && "com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION".equals(action) &&
                        categories.contains("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION")) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        final String scheme = uri.getScheme();
                        final String host = uri.getHost();
                        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host) && "tmall".equals(scheme) &&
                                "tab.switch".equals(host)) {
                            ret = uri.getPath().replace("/", "").replace("?", "");
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * True when at least one activity resolves the intent, queried with no flags.
     */
    public final static boolean testActivityIntentFilter(Context context, Intent intent) {
        // 检查activity不为空
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!activities.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plain mutable holder. The key and value are used exactly as stored; no encoding happens
     * here.
     */
    public static class NameValuePair {
        public String key;
        public String value;

        public NameValuePair(final String key, final String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Never returns null, and an absent or empty query gives an empty list. The raw query is used,
     * so values stay percent-encoded. Items without exactly one '=' are dropped, e.g. "a=" or
     * "a=b=c".
     */
    public static List<NameValuePair> URLParseQuery(URI uri) {
        // Created up front so the method never returns null, even for an empty query.
        List<NameValuePair> result = new ArrayList<NameValuePair>();
        String query = uri.getRawQuery();
        if (!TextUtils.isEmpty(query)) {
            result = new ArrayList<NameValuePair>();
            Scanner scanner = new Scanner(query);
            scanner.useDelimiter("&");

            while (scanner.hasNext()) {
                // split drops trailing empty strings, so "a=" gives one element and is skipped,
                // while "=b" gives ["", "b"] and is kept with an empty key.
                String[] nameValue = scanner.next().split("=");
                if (nameValue.length == 2) {
                    String name = nameValue[0];
                    String value = nameValue[1];
                    result.add(new NameValuePair(name, value));
                }
            }

            scanner.close();
        }

        return result;
    }

    /**
     * Nothing is escaped here, and a null value becomes an empty string. An empty or null list
     * returns null, not "".
     */
    public static String URLFormatQuery(List<? extends NameValuePair> parameters) {
        // Example: [(a,1),(b,null)] gives "a=1&b=". The separator is added only once the builder
        // holds text, so no leading '&' appears.
        String formatted = null;
        if (parameters != null && parameters.size() > 0) {
            StringBuilder result = new StringBuilder();
            for (NameValuePair parameter : parameters) {
                String encodedName = parameter.key;
                String value = parameter.value;
                String safeValue = value != null ? value : "";
                if (result.length() > 0) {
                    result.append("&");
                }
                result.append(encodedName);
                result.append("=");
                result.append(safeValue);
            }

            formatted = result.toString();
        }

        return formatted;
    }

    /**
     * A pair whose encoding fails is logged and skipped while the loop goes on. If every pair
     * fails, the result is "" rather than null.
     */
    public static String URLFormatQuery(List<? extends NameValuePair> parameters, String encoding) {
        String formatted = null;
        if (parameters != null && parameters.size() > 0) {
            StringBuilder result = new StringBuilder();
            for (NameValuePair parameter : parameters) {
                try {
                    String encodedName = URLEncoder.encode(parameter.key, encoding);
                    String value = parameter.value;
                    // URLEncoder turns spaces into '+'. For UTF-8 they are rewritten to %20, while
                    // a literal '+' was already encoded as %2B and is unaffected. Keys do not get
                    // this rewrite.
                    String safeValue = value != null ? URLEncoder.encode(value, encoding) : "";
                    // Example: value "a b+c" encodes to "a+b%2Bc" and is rewritten to "a%20b%2Bc".
                    // Other encodings keep the '+' for spaces.
                    if ("UTF-8".equalsIgnoreCase(encoding)) {
                        safeValue = safeValue.replace("+", "%20");
                    }
                    if (result.length() > 0) {
                        result.append("&");
                    }
                    result.append(encodedName);
                    result.append("=");
                    result.append(safeValue);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            formatted = result.toString();
        }
        return formatted;
    }

    // 处理协议参数
    public static String processProtocolParameters(
            HashMap<String, String> parameters) {
        // A null or empty map returns null, which createIntent then appends as text.
        String query = null;
        if (parameters != null && parameters.size() > 0) {
            List<NameValuePair> aquerys = new ArrayList<NameValuePair>();
            Iterator<String> keys = parameters.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = parameters.get(key);
                NameValuePair queryItem = new NameValuePair(key, value);
                aquerys.add(queryItem);
            }
            query = URLFormatQuery(aquerys, "UTF-8");
        }
        return query;
    }

    public final static String rewriteUriEncode(final String text) {
        String ret = text;
        // Null or empty text is returned unchanged.
        if (!TextUtils.isEmpty(ret)) {
            // Uri.encode percent-encodes all but letters, digits and _-!.~'()*, so "a b/c" becomes
            // "a%20b%2Fc".
            ret = Uri.encode(text).replace("+", "%20");
        }
        return ret;
    }

    public final static String rewriteUriDecode(final String text) {
        // Delegates to TMIntentUtil; getQueryParameter with a default uses this to decode
        // non-empty raw values.
        return TMIntentUtil.rewriteUriDecode(text);
    }
}
