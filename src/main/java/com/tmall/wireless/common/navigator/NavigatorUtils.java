/*
 * Routes incoming URIs to activities, and builds, inspects and tags the internal navigation
 * intents that carry them. redirect and the path-based createIntent put the internal navigation
 * action and category on the intent they produce. isPageUrlMatch and getMainTab require that same
 * action-and-category pair before they read a page path or tab name from the intent's data URI.
 * The URL-based createIntent returns UrlRouter's result as it is. Query strings are built from
 * key/value pairs through processProtocolParameters and URLFormatQuery, and are read back through
 * IntentDataUtil.
 */
package com.tmall.wireless.common.navigator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.core.IntentDataUtil;
import com.tmall.wireless.core.TMBaseIntent;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

/**
 * 页面路由util
 */
public class NavigatorUtils {

    /**
     * Turns an incoming intent's data URI into an internal intent and starts it in a new task. It
     * returns false when the intent or its URI is missing, when no branch matches, when the router
     * yields null, or when startActivity throws. The do/while(false) block gives one exit: each
     * break skips the remaining host checks and falls through to the shared launch code.
     */
    public static boolean redirect(Context context, Intent intent) {
        boolean bRet = true;
        TMBaseIntent myIntent = null;

        do {
            if (intent == null) {
                bRet = false;
                break;
            }

            Uri data = intent.getData();
            if (data == null) {
                bRet = false;
                break;
            }

            String datahost = data.getHost();
            String scheme = data.getScheme();
            // For the page.tm and tab.switch hosts, checking ends here whatever the scheme. An
            // intent is built only when the scheme check below passes, so any other scheme leaves
            // myIntent null and the method returns false.
            if (("page.tm".equals(datahost) || "tab.switch".equals(datahost))) {
                if ("tmall".equals(scheme)) {
                    myIntent = UrlRouter.getInstance().processSearch(context, data.toString());
                    // If the router's search handling yields nothing, the original URI is launched
                    // unchanged as an internal page intent.
                    if (myIntent == null) {
                        myIntent = new TMBaseIntent();
                        myIntent.setData(data);
                    }
                }

                break;
            }

            // 处理旧协议入口与外链，交由UrlRouter解析成新url
            if (("tmallclient".equals(datahost) && "tmall".equals(scheme))
                    || ("mobile.tmall.com".equals(datahost) && ("itmall".equals(scheme) || "tmall".equals(scheme)))) {
                myIntent = UrlRouter.getInstance().rewriteUrl(context, data.toString());
                break;
            }

            // This is a prefix match on the whole URI string, so any longer path or query after
            // the prefix still matches; these URIs also go through rewriteUrl.
            if (data.toString().startsWith("tmall://go/ju/")) {
                myIntent = UrlRouter.getInstance().rewriteUrl(context, data.toString());
                break;
            }
        } while (false);

        // Adds the action and category that isPageUrlMatch and getMainTab look for, and sets the
        // from-outer extra that isRedirectFromOuter reads back.
        if (myIntent != null) {
            myIntent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
            myIntent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");
            // setFlags replaces any flags already on the intent; NEW_TASK lets the launch work
            // when context is not an Activity.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.putExtra("com.tmall.wireless.common.navigator.from.outer", true);
            try {
                context.startActivity(myIntent);
            } catch (Exception e) {
                bRet = false;
            }
        } else {
            bRet = false;
        }

        return bRet;
    }

    /**
     * 判断intent是否为指向指定页面的内部跳转
     */
    public final static boolean isPageUrlMatch(Intent intent, String path) {

        // step 1
        if (intent == null || TextUtils.isEmpty(path)) {
            return false;
        }

        // step 2
        Set<String> categories = intent.getCategories();
        // With no categories the internal category check cannot pass, so the method returns early
        // instead of calling contains on null.
        if (categories == null) {
            return false;
        }

        // step 3
        String intentAction = intent.getAction();
        if (TextUtils.isEmpty(intentAction) || !"com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION".equals(intentAction)
                || !categories.contains("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION")) {
            return false;
        }

        // step 5
        Uri data = intent.getData();

        if (data == null) {
            return false;
        }

        // step 6
        String scheme = data.getScheme();
        String host = data.getHost();
        // Removes every slash from the path, and the test below is a prefix test. For example,
        // /search becomes "search", which matches a path of "search" and also a path of "sea".
        String url = data.getPath().replace("/", "").replace("?", "");
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host) || TextUtils.isEmpty(url)) {
            return false;
        }

        // step 7
        if (!"tmall".equals(scheme) || !"page.tm".equals(host) || !url.startsWith(path)) {
            // Only URIs on the page.tm host with the tmall scheme count as internal page jumps;
            // tab.switch URIs are handled by getMainTab instead.
            return false;
        }

        return true;
    }
    
    
    public static final String getRawQueryParameter(Intent intent, String key) {
        return IntentDataUtil.getRawQueryParameter(intent, key);
    }
    
    /**
     * 从uri中解码，获取部分的参数值
     * @param intent 路由跳转的Intent
     * @param key 参数名
     * @return 参数值
     */
    public static final String getQueryParameter(Intent intent, String key) {
        return IntentDataUtil.getQueryParameter(intent, key);
    }
    
    /**
     * 从uri中解码，获取部分的参数值
     * @param intent 路由跳转的Intent
     * @param key 参数名
     * @param defVal 默认值
     * @return 参数值
     */
    public static final String getQueryParameter(Intent intent, String key, String defVal) {
        // Decodes with rewriteUriDecode only when the raw value is non-empty, so a null or empty
        // raw value returns defVal.
        String val = getRawQueryParameter(intent, key);
        if (!TextUtils.isEmpty(val)) {
            return rewriteUriDecode(val);
        }
            
        return defVal;
    }

    /**
     * 按照tmall://协议格式创建Intent
     * 此方法包含有url encode，不要对用户输入的url参数做encode后再作为参数调用该方法
     * @param path
     * @param protocolParams
     * @return
     */
    public final static TMBaseIntent createIntent(Context context, String path, HashMap<String, String> protocolParams) {

        // Always returns a non-null intent. With a context, the intent is tied to this app's
        // package and passed to UrlRouter.processStatistics before anything else.
        TMBaseIntent toIntent = new TMBaseIntent();
        if (context != null) {
            toIntent.setPackage(context.getPackageName());
            UrlRouter.processStatistics(context, toIntent, null);
        }
        
        // An empty path gives an intent with no data, action or category, which isPageUrlMatch and
        // getMainTab both reject.
        if (TextUtils.isEmpty(path)) {
            return toIntent;
        }

        try {
            // Encodes the map as UTF-8 with spaces as %20; a null or empty map gives null here.
            final String uri2Add = processProtocolParameters(protocolParams);
            toIntent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
            toIntent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");

            // Builds <scheme>://page.tm/<path>?<query>. For example, path "search" with {q: "a b"}
            // gives .../page.tm/search?q=a%20b.
            StringBuffer uriBuf = new StringBuffer("tmall").append("://").append("page.tm")
                    .append("/").append(path);
            uriBuf.append("?").append(uri2Add);

            toIntent.setData(Uri.parse(uriBuf.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return toIntent;
    }

    /**
     * 按照完整的url字符串创建Intent
     * 
     * @param url
     * @return
     */
    public final static TMBaseIntent createIntent(Context context, String url) {

        // Unlike the path-based overload, this adds no internal action or category itself; the
        // result is exactly what UrlRouter.rewriteUrl returns.
        return UrlRouter.getInstance().rewriteUrl(context, url);
    }

    /**
     * putOriginUrl and getOriginUrl must use the identical extra key string, or stored URLs can no
     * longer be read back.
     */
    public final static void putOriginUrl(Intent intent, String url) {
        if (intent != null) {
            intent.putExtra("com.tmall.wireless.navigator.orgin.url", url);
        }
    }

    /**
     * Returns null for a null intent or when no origin URL was stored.
     */
    public final static String getOriginUrl(Intent intent) {
        String url = null;

        if (intent != null) {
            url = intent.getStringExtra("com.tmall.wireless.navigator.orgin.url");
        }

        return url;
    }

    /**
     * @param intent
     * @param clickId
     */
    public final static void putClickId(Intent intent, String clickId) {
        // Appends clickid to the data URI without encoding it. It uses & if a ? appears anywhere
        // in the URI, so x?a=1 becomes x?a=1&clickid=7 and x becomes x?clickid=7. Nothing happens
        // for a null intent, an empty id or a missing data URI.
        if (intent != null && !TextUtils.isEmpty(clickId)) {
            Uri data = intent.getData();
            if (data != null) {
                String uriStr = data.toString();
                if (uriStr.contains("?")) {
                    uriStr = uriStr + "&clickid=" + clickId;
                } else {
                    uriStr = uriStr + "?clickid=" + clickId;
                }
                intent.setData(Uri.parse(uriStr));
            }
        }
    }

    public static boolean isRedirectFromOuter(Intent intent) {
        // Requires a non-null intent; it is true only when the from-outer extra was set, as
        // redirect does.
        return intent.getBooleanExtra("com.tmall.wireless.common.navigator.from.outer", false);
    }

    /**
     * 
     * @param context
     * @param mainTabTag
     */
    public static void gotoMainTab(Context context, String mainTabTag) {
        NavigatorUtils.gotoMainTab(context, mainTabTag, null);
    }

    /**
     * 
     * @param context
     * @param mainTabTag
     */
    public static void gotoMainTab(Context context, String mainTabTag, HashMap<String, String> params) {

        // Any exception from startActivity is swallowed, so a failed tab switch is not reported to
        // the caller.
        TMBaseIntent newIntent = UrlRouter.getInstance().createMainTabIntent(context, mainTabTag, params);

        try {
            context.startActivity(newIntent);
        } catch (Exception e) {
        }
    }

    /**
     * 获取内部跳转intent中的主tab标识
     */
    public static String getMainTab(Context context, Intent intent) {

        // Runs the same action and category checks as isPageUrlMatch, but needs the tab.switch
        // host and returns the path with slashes removed as the tab tag. Any failed check returns
        // null.
        String tabTag = null;

        if (intent == null) {
            return tabTag;
        }

        // step 2
        Set<String> categories = intent.getCategories();
        if (categories == null) {
            return tabTag;
        }

        // step 3
        String intentAction = intent.getAction();
        if (TextUtils.isEmpty(intentAction) || !"com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION".equals(intentAction)
                || !categories.contains("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION")) {
            return tabTag;
        }

        // step 5
        Uri data = intent.getData();

        if (data == null) {
            return tabTag;
        }

        // step 6
        String scheme = data.getScheme();
        String host = data.getHost();
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
            return tabTag;
        }

        // step 7
        if (!"tmall".equals(scheme) || !"tab.switch".equals(host)) {
            return tabTag;
        } else {
            // For example, the path /home on the tab.switch host gives the tab tag "home".
            tabTag = data.getPath().replace("/", "").replace("?", "");
        }

        return tabTag;
    }

    /**
     * 检测当前intent是否能被处理
     * 
     * @param context
     * @param intent
     * @return
     */
    public final static boolean testActivityIntentFilter(Context context, Intent intent) {

        // Flags 0 means no MATCH_DEFAULT_ONLY filter, so activities without the DEFAULT category
        // also count as able to handle the intent.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 将uri Query Parameter作为encoded字符串解析
     * 
     * @param uri
     * @return
     */
    public static List<QueryParam> URLParseQuery(URI uri) {

        // Splits the raw, still-encoded query on & and keeps only pieces that split into exactly
        // two parts on =. For example, "a=1&b&c=x=y&d=" yields only a=1, because "d=" splits to
        // one part. Values are not decoded, and an empty query gives an empty list.
        List<QueryParam> params = new ArrayList<QueryParam>();

        String query = uri.getRawQuery();

        if (!TextUtils.isEmpty(query)) {
            params = new ArrayList<QueryParam>();
            Scanner scanner = new Scanner(query);
            scanner.useDelimiter("&");
            while (scanner.hasNext()) {
                String[] param = scanner.next().split("=");
                if (param.length == 2) {
                    String name = (param[0]);
                    String value = (param[1]);
                    params.add(new QueryParam(name, value));
                }
            }
            scanner.close();
        }

        return params;
    }

    /**
     * Joins pairs as key=value with & and no encoding; null values become empty. A null or empty
     * list returns null rather than "".
     */
    public static String URLFormatQuery(List<? extends QueryParam> params) {
        if (params != null && params.size() > 0) {
            StringBuilder result = new StringBuilder();
            for (QueryParam h : params) {
                String key = h.key;
                String value = h.value;
                value = (value == null) ? "" : value;
                if (result.length() > 0) {
                    result.append("&");
                }
                result.append(key);
                result.append("=");
                result.append(value);
            }
            return result.toString();
        } else {
            return null;
        }
    }

    /**
     * Encodes keys and values in the given charset. For UTF-8 it then changes the + that
     * URLEncoder writes for spaces into %20. A literal + in the input is already %2B at that
     * point, so only spaces are affected.
     */
    public static String URLFormatQuery(final List<? extends QueryParam> params, String encoding) {

        if (params != null && params.size() > 0) {

            StringBuilder result = new StringBuilder();
            for (QueryParam h : params) {
                try {
                    String name = URLEncoder.encode(h.key, encoding);

                    String value = h.value;
                    value = (value != null) ? URLEncoder.encode(value, encoding) : "";
                    //URLEncoder.encode会将空格编码成+号，UTF-8时改为%20
                    if ("UTF-8".equalsIgnoreCase(encoding)){
                        value = value.replace("+","%20");
                    }
                    if (result.length() > 0) {
                        result.append("&");
                    }
                    result.append(name);
                    result.append("=");
                    result.append(value);
                } catch (UnsupportedEncodingException e) {
                    // A pair whose encoding fails is skipped. With an unsupported charset every
                    // pair fails, and the result is an empty string.
                    e.printStackTrace();
                }
            }

            return result.toString();
        } else {
            return null;
        }
    }

    /**
     * 
     * @param protocolParams
     * @return
     */
    public static String processProtocolParameters(HashMap<String, String> protocolParams) {

        // Copies the map entries into QueryParam pairs and encodes them as UTF-8. The order
        // follows HashMap iteration, so the parameter order is not fixed. A null or empty map
        // returns null.
        String ret = null;

        do {
            if (protocolParams == null || protocolParams.size() <= 0) {
                break;
            }

            List<QueryParam> params = new ArrayList<QueryParam>();

            Set<String> keys = protocolParams.keySet();
            for (String key : keys) {
                String value = protocolParams.get(key);
                params.add(new QueryParam(key, value));
            }

            ret = URLFormatQuery(params, "UTF-8");
        } while (false);

        return ret;
    }

    /**
     * Mutable key/value pair shared by the parse and format methods; URLParseQuery fills it with
     * text that is still encoded.
     */
    public static class QueryParam {

        public QueryParam(String k, String v) {
            key = k;
            value = v;
        }

        public String key;
        public String value;
    }

    /**
     * Uri.encode编码后将"+"替换为%20
     * 
     * @param val
     * @return
     */
    public static String rewriteUriEncode(String val) {
        // Null or empty input is returned unchanged; otherwise it is encoded with Uri.encode and
        // any + is turned into %20.
        if (!TextUtils.isEmpty(val)) {
            return Uri.encode(val).replace("+", "%20");
        }

        return val;
    }

    /**
     * 解码经rewriteUriEncode编码的字符串
     * 
     * @param val
     * @return
     */
    public static String rewriteUriDecode(String val) {
        return IntentDataUtil.rewriteUriDecode(val);
    }
}
