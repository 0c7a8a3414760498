/*
 * Turns an incoming URL string into a navigation intent: a trimmed URL becomes a search intent if
 * it is a tmall search URL, a video intent if its path ends in a media extension, and otherwise
 * passes through an ordered list of regex rewrite rules. A final internal-navigation intent is
 * then built, with the raw URL's query merged in, a statistics record attached and an optional
 * wrap in a login intent. The rules come from the "rewrite" config catalog and are reloaded
 * whenever a local update broadcast arrives. One shared instance is created lazily through a
 * holder class.
 */
package com.tmall.wireless.common.navigator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.common.navigator.rewrite.RewriteConfig;
import com.tmall.wireless.common.navigator.rewrite.RewriteItem;
import com.tmall.wireless.core.IntentDataUtil;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.encoding.EncodingDetector;
import com.tmall.wireless.module.ITMModel;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Url路由组件
 */
public class UrlRouter {
    /**
     * Parsed rewrite rules, replaced as a whole on each update broadcast. rewriteUrl reads the
     * field on every call, so a reload takes effect on the next call. When it is null, no rules
     * run and rewriteUrl returns an empty intent.
     */
    private RewriteConfig rewriteConfig;

    /**
     * Loads the rules once, then listens on the application context's LocalBroadcastManager. The
     * receiver is bound to the application context and is not unregistered here, so it lasts as
     * long as the single instance.
     */
    protected UrlRouter() {
        rewriteConfig = loadConfig();
        LocalBroadcastManager.getInstance(ApplicationHolder.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Repeats the filter's action check, so only the config-update action triggers a
                // reload.
                if ("com.tmall.wireless.config.center.action.update".equals(intent.getAction())) {
                    rewriteConfig = loadConfig();
                }
            }
        }, new IntentFilter("com.tmall.wireless.config.center.action.update"));
    }

    /**
     * SingletonHolder is initialized by the JVM on first access, once and under the class-init
     * lock. The constructor, with its config read and receiver registration, therefore runs on the
     * first call here.
     */
    public static UrlRouter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads the raw contents of the "rewrite" catalog and hands them to RewriteConfig for parsing.
     */
    private RewriteConfig loadConfig() {
        return RewriteConfig.parseNewConfig(ConfigCenterManager.getInstance().getCatalogContents("rewrite"));
    }

    /**
     * 路由Url,这是对外接口
     */
    public TMBaseIntent rewriteUrl(Context context, String url) {
        // Never returns null. A null context or an empty URL yields a bare TMBaseIntent, and every
        // other path either builds an intent or falls back to a bare one at the end. The checks
        // run in a fixed order: go/ju prefix, native tmall host, media file, then rewrite rules.
        TMBaseIntent result = null;
        if (TextUtils.isEmpty(url) || context == null) {
            result = new TMBaseIntent();
            return result;
        }
        // Trimming first keeps surrounding whitespace from defeating the prefix checks, Uri
        // parsing and the rule regexes below.
        url = url.trim();

        if (url.startsWith("tmall://go/ju/")) {
            result = createNavigationIntent(context, url, url);
            return result;
        }

        Uri uri = null;
        // The do/while(false) is a block that can be left with break, used when no config is
        // loaded.
        do {
            // A parse failure is swallowed, and the URL still goes through the media check and the
            // rules.
            try {
                uri = Uri.parse(url);
                String host = uri.getHost();
                String scheme = uri.getScheme();
                // Native tmall URLs with host page.tm or tab.switch bypass the rules. They become
                // a search intent when processSearch recognizes them, otherwise a direct
                // navigation intent.
                if ((("page.tm".equals(host) || "tab.switch".equals(host))
                        && ("tmall".equals(scheme)))) {
                    result = processSearch(context, url);
                    if (result == null) {
                        result = createNavigationIntent(context, url, url);
                    }
                    return result;
                }
            } catch (Exception e) {
                //parse host
            }

            // Checked before any rule, so a URL whose path ends in .mp4 etc. always opens the
            // "video" page with the full URL as its "url" parameter.
            boolean isMediaUrl = isMediaUrl(url);
            if (isMediaUrl) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("url", url);
                result = NavigatorUtils.createIntent(context, "video", map);
                return result;
            }
            // Breaking here also skips the fallback navigation below the loop. result stays null,
            // and the caller receives the bare intent from the end of the method.
            if (rewriteConfig == null) {
                break;
            }
            // Rules run in list order. Each rule matches against the current url, which an earlier
            // rule may already have rewritten, so rules chain. rawUrl keeps the URL used for
            // statistics and as the origin URL.
            int size = rewriteConfig.items.size();
            String rawUrl = url;
            for (int i = 0; i < size; i++) {
                try {
                    RewriteItem rewriteItem = rewriteConfig.items.get(i);
                    // The pattern is compiled on each call. A malformed pattern or a null field
                    // throws, and the catch below skips just that rule.
                    Pattern pattern = Pattern.compile(rewriteItem.originUrl);
                    Matcher matcher = pattern.matcher(url);

                    // find() rather than matches(), so a pattern hits anywhere in the URL unless
                    // it is anchored.
                    if (matcher.find()) {
                        String newUrl;
                        // Rules flagged "s" need a positive shop id for $shopid. Without one, the
                        // rule is skipped and the loop moves on to the next rule.
                        if (rewriteItem.flag.contains("s")) {
                            long shopId = extractShopId(url);
                            if (shopId <= 0L) {
                                continue;
                            }
                            newUrl = buildRewrittenUrl(matcher, url, rewriteItem.newUrl, shopId);
                        } else {
                            // Without the "s" flag, a $shopid placeholder in the template is
                            // filled with "-1".
                            newUrl = buildRewrittenUrl(matcher, url, rewriteItem.newUrl, -1L);
                        }

                        if (TextUtils.isEmpty(rewriteItem.flag)
                                && (newUrl.startsWith("http://") || newUrl.startsWith("tmall://"))) {
                            //无标志时，仅在新地址为http或tmall协议时记录
                            rawUrl = newUrl;
                        }
                        // A rewritten URL that is a tmall search URL ends the loop with a search
                        // intent, whatever the rule's flags.
                        result = processSearch(context, newUrl);
                        if (result != null) {
                            break;
                        }

                        // Flag "l" stops at this rule and navigates to its output, so later rules
                        // never see it.
                        if (rewriteItem.flag.contains("l")) {
                            result = createNavigationIntent(context, rawUrl, newUrl);
                            break;
                        }

                        // Otherwise later rules continue from the rewritten URL. An empty rewrite
                        // stops the loop, leaving url at its last non-empty value for the
                        // fallback.
                        if (!TextUtils.isEmpty(newUrl)) {
                            url = newUrl;
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // No rule produced an intent, so navigate to the possibly rewritten url, with rawUrl
            // as origin and statistics source.
            if(result == null) {
                result = createNavigationIntent(context, rawUrl, url);
            }
        } while (false);

        // Reached with null only when no config is loaded.
        if(result == null) {
            result = new TMBaseIntent();
        }
        return result;
    }

    public TMBaseIntent createMainTabIntent(Context context, String page, HashMap<String, String> parameters){
        TMBaseIntent intent = new TMBaseIntent();
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse("tmall://tab.switch/" + page + "?" + NavigatorUtils.processProtocolParameters(parameters)));
        intent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
        intent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    /**
     * Attaches a statistics record to result and returns that same object. From a TMActivity whose
     * model is a TMModel, the page's record is cloned, so the parameters added below do not change
     * the page's own record. If cloning fails, the page's record itself is used. From a TMActivity
     * with any other model, no record is attached. From any other context, a fresh record is used
     * and "__flag_ut_empty__" is set true. The flag becomes false once URL parameters are added.
     */
    public static TMBaseIntent processStatistics(Context context, TMBaseIntent result, String url) {
        if (context == null || result == null) {
            return result;
        }

        TMStaRecord record = null;
        if (context instanceof TMActivity) {
            ITMModel model = ((TMActivity) context).getModel();
            if (model != null && model instanceof TMModel) {
                TMModel tmModel = (TMModel) model;
                record = tmModel.getStaDataV2(true);
                try {
                    record = (TMStaRecord) record.clone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            record = new TMStaRecord();
            result.putExtra("__flag_ut_empty__", true);
        }

        if (record != null) {
            if (!TextUtils.isEmpty(url)) {
                addStaParams(record, url);
                result.putExtra("__flag_ut_empty__", false);
            }
            result.setStaData(record);
        }
        return result;
    }

    public TMBaseIntent processSearch(Context context, String url) {
        HashMap<String, String> params = new HashMap<String, String>();
        TMBaseIntent result = null;
        if (url != null && (url.startsWith("tmall://page.tm/search?")
                || (url.startsWith("tmall://page.tm/searchItem?")))) {
            try {
                // URI.create throws on characters such as raw spaces. The catch below then leaves
                // params empty, and the search intent is still built.
                String rawQuery = URI.create(url).getRawQuery();
                if (!TextUtils.isEmpty(rawQuery)) {
                    String[] queries = rawQuery.split("&");
                    if (queries != null) {
                        // Set only when the query is non-empty. A search URL with an empty query
                        // gets an intent with no parameters.
                        params.put("searchType", "item");
                        for (String s : queries) {
                            if (TextUtils.isEmpty(s)) {
                                continue;
                            }
                            // Splits on every '=', so only the text up to a second '=' is kept:
                            // "a=b=c" gives value "b". Pairs like "a=" or "a" have fewer than two
                            // parts and are dropped.
                            String[] kv = s.split("=");
                            if (kv != null && kv.length > 1) {
                                String key = kv[0];
                                String value = null;
                                if (TextUtils.isEmpty(key)) {
                                    continue;
                                }
                                if ("q".equalsIgnoreCase(key) || "keyword".equalsIgnoreCase(key)
                                        || "loc".equalsIgnoreCase(key)
                                        || "inputHint".equalsIgnoreCase(key)) {
                                    // Free-text keys may arrive in GBK or UTF-8, so the detected
                                    // charset picks the decoder. An unknown charset name throws
                                    // UnsupportedEncodingException, which ends parsing through the
                                    // outer catch.
                                    String code = EncodingDetector.decGBKorUTF8(kv[1]);
                                    if ("UTF-8".equalsIgnoreCase(code)) {
                                        value = NavigatorUtils.rewriteUriDecode(kv[1]);
                                    } else {
                                        value = URLDecoder.decode(kv[1], code);
                                    }
                                } else {
                                    value = NavigatorUtils.rewriteUriDecode(kv[1]);
                                }
                                // "q" and "keyword" both fill "keyword", so the one appearing
                                // later in the query wins.
                                if ("q".equalsIgnoreCase(key) || "keyword".equalsIgnoreCase(key)) {
                                    params.put("keyword", value);
                                    continue;
                                }
                                if ("cat".equalsIgnoreCase(key)) {
                                    params.put("cat", value);
                                    continue;
                                }
                                if ("brand".equalsIgnoreCase(key)) {
                                    params.put("brandId", value);
                                    continue;
                                }
                                if ("prop".equalsIgnoreCase(key)) {
                                    params.put("prop", value);
                                    continue;
                                }
                                if ("auction_tag".equalsIgnoreCase(key)) {
                                    params.put("auctionTag", value);
                                    continue;
                                }
                                if ("loc".equalsIgnoreCase(key)) {
                                    params.put("loc", value);
                                    continue;
                                }
                                if ("user_id".equalsIgnoreCase(key)) {
                                    params.put("sellerId", value);
                                    continue;
                                }
                                if ("start_price".equalsIgnoreCase(key)) {
                                    params.put("startPrice", value);
                                    continue;
                                }
                                if ("end_price".equalsIgnoreCase(key)) {
                                    params.put("endPrice", value);
                                    continue;
                                }
                                // post_fee is passed on only when its value is "-1". Any other
                                // value is dropped.
                                if ("post_fee".equalsIgnoreCase(key)) {
                                    if ("-1".equalsIgnoreCase(value)) {
                                        params.put("postFee", value);
                                    }
                                    continue;
                                }
                                if ("combo".equalsIgnoreCase(key)) {
                                    params.put("combo", value);
                                    continue;
                                }
                                if ("miaosha".equalsIgnoreCase(key)) {
                                    params.put("miaoSha", value);
                                    continue;
                                }
                                if ("noRegulation".equalsIgnoreCase(key)) {
                                    params.put("noRegulation", value);
                                    continue;
                                }
                                if ("inputHint".equalsIgnoreCase(key)) {
                                    params.put("inputHint", value);
                                    continue;
                                }
                                {
                                    // Unrecognized keys pass through under their own name with the
                                    // decoded value.
                                    params.put(key, value);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Statistics are taken from the search URL itself, so its spm/scm/acm/gccpm/sta
            // parameters reach the record.
            result = NavigatorUtils.createIntent(context, "search", params);
            TMBaseIntent item = result;
            processStatistics(context, item, url);
        }
        return result;
    }

    private boolean isMediaUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String path = uri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        return path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".mp3")
                                || path.endsWith(".wav") || path.endsWith(".mkv") || path.endsWith(".swf")
                                || path.endsWith(".mov") || path.endsWith(".sdp") || path.endsWith(".flac");
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return false;
    }

    /**
     * An unsupported scheme yields a bare intent with no data. The order of steps matters: data,
     * package, statistics, action, category and origin URL are all set on the target intent first,
     * and the login check runs last because it may wrap that finished intent inside a login
     * intent.
     */
    private TMBaseIntent createNavigationIntent(Context context, String rawUrl, String url) {
        TMBaseIntent result = new TMBaseIntent();
        if (isSupportedScheme(url)) {
            TMBaseIntent sourceIntent = createDataIntent(context, url, rawUrl);
            result = sourceIntent;
            sourceIntent.setPackage(context.getPackageName());
            processStatistics(context, sourceIntent, rawUrl);
            result.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
            result.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");

            NavigatorUtils.putOriginUrl(result, rawUrl);

            result = applyLoginCheck(result, rawUrl);
        }
        return result;
    }

    /**
     * An empty target becomes the home tab intent. Otherwise the data URI is the target with the
     * raw URL's query parameters merged in.
     */
    private TMBaseIntent createDataIntent(Context context, String newUrl, String rawUrl){
        TMBaseIntent dataIntent = new TMBaseIntent();
        if(TextUtils.isEmpty(newUrl)){
            dataIntent = createMainTabIntent(context, "home", null);
        } else {
            dataIntent.setData(Uri.parse(mergeUrlQuery(newUrl, rawUrl)));
        }
        return dataIntent;
    }

    private String mergeUrlQuery(String url, String extraUrl) {
        do {
            if (TextUtils.isEmpty(url)) {
                break;
            }
            try {
                URI uri = URI.create(url);
                List<NavigatorUtils.QueryParam> queryParams = null;
                // startsWith("http") catches both http and https. The comparison is
                // case-sensitive, and a URL without a scheme throws here, leaving url unchanged.
                if (uri.getScheme().startsWith("http")) {
                    uri = URI.create("tmall://page.tm/webview?url=" + Uri.encode(url));
                    queryParams = NavigatorUtils.URLParseQuery(uri);
                } else {
                    queryParams = NavigatorUtils.URLParseQuery(uri);
                }
                try {
                    // If extraUrl cannot be parsed, only url's own parameters are kept.
                    List<NavigatorUtils.QueryParam> queryParams1 = NavigatorUtils.URLParseQuery(URI.create(extraUrl));
                    queryParams.addAll(queryParams1);
                    queryParams1.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                url = NavigatorUtils.URLFormatQuery(queryParams);

                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(uri.getScheme())) {
                    sb.append(uri.getScheme()).append("://");

                    if (!TextUtils.isEmpty(uri.getHost())) {
                        sb.append(uri.getHost());
                        if (!TextUtils.isEmpty(uri.getPath())) {
                            sb.append(uri.getPath());
                        }

                        if (!TextUtils.isEmpty(url)) {
                            sb.append("?").append(url);
                        }

                        if (!TextUtils.isEmpty(uri.getFragment())) {
                            sb.append("#").append(uri.getFragment());
                        }
                    }
                }
                url = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);
        return url;
    }

    /**
     * Two login triggers are checked, in order. The first is a "__meta__" query parameter holding
     * URL-encoded JSON. The second is a "#needLogin" fragment on the data URI or on the raw URL.
     * Any failure in the meta step returns the intent unchanged, and the fragment checks are then
     * skipped.
     */
    private TMBaseIntent applyLoginCheck(TMBaseIntent intent, String url) {
        TMBaseIntent result = intent;
        Uri uri;
        try {
            uri = Uri.parse(intent.getDataString());

            String meta = uri.getQueryParameter("__meta__");
            if (!TextUtils.isEmpty(meta)) {
                String raw;
                try {
                    // getQueryParameter already decodes the value once, and this decodes it a
                    // second time before JSON parsing.
                    raw = URLDecoder.decode(meta, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    raw = meta;
                }

                JSONObject jsonObject = new JSONObject(raw);
                if (1 == jsonObject.optInt("intentFlag")) {
                    // setFlags replaces every flag already on the intent with CLEAR_TOP.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                if (1 == jsonObject.optInt("needLogin")) {
                    result = redirectToLogin(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return intent;
        }

        try {
            String fragment = uri.getFragment();
            if (!TextUtils.isEmpty(fragment) && "needLogin".equals(fragment)) {
                return redirectToLogin(intent);
            }

            fragment = Uri.parse(url).getFragment();
            if (!TextUtils.isEmpty(fragment) && "needLogin".equals(fragment)) {
                result = redirectToLogin(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private TMBaseIntent redirectToLogin(TMBaseIntent result) {
        ITMAccountManager accountManager = ProxyRegistry.getProxy().getAccountManager();

        //如果登录态非法，则处理登录跳转
        if (accountManager == null || !accountManager.isLogin()) {
            TMIntent loginIntent = new TMIntent();
            loginIntent.setData(Uri.parse("tmall://page.tm/login"));
            loginIntent.setAction("com.tmall.wireless.action.navigator.INTERNAL_NAVIGATION");
            loginIntent.addCategory("com.tmall.wireless.category.navigator.INTERNAL_NAVIGATION");
            IntentDataUtil.putData(loginIntent, "login_dst_page", result);
            result = loginIntent;
        }
        return result;
    }

    private boolean isSupportedScheme(String url) {
        boolean result = false;
        do {
            if (TextUtils.isEmpty(url)) {
                break;
            }
            try {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String host = uri.getHost();
                    String scheme = uri.getScheme();
                    if ((("page.tm".equals(host) || "tab.switch".equals(host))
                            && ("tmall".equals(scheme)))) {
                        result = true;
                        break;
                    }

                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        result = true;
                        break;
                    }

                    if (url.startsWith("tmall://go/ju/")) {
                        result = true;
                        break;
                    }
                }
            } catch (Exception e) {
                //parse error 不处理
            }
        } while (false);
        return result;
    }

    /**
     * Copies the spm, scm, acm and gccpm query values into the record. It then splits "sta" on '|'
     * into key:value pairs, each cut at its first colon. "a:b:c" gives key a and value "b:c",
     * while ":b" and "a:" are skipped because the colon must be neither first nor last.
     */
    private static void addStaParams(TMStaRecord record, String url) {
        if (record == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String spm = uri.getQueryParameter("spm");
            if (!TextUtils.isEmpty(spm)) {
                record.addOtherParam("spm", spm);
            }

            String scm = uri.getQueryParameter("scm");
            if (!TextUtils.isEmpty(scm)) {
                record.addOtherParam("scm", scm);
            }

            String acm = uri.getQueryParameter("acm");
            if (!TextUtils.isEmpty(acm)) {
                record.addOtherParam("acm", acm);
            }

            String gccpm = uri.getQueryParameter("gccpm");
            if (!TextUtils.isEmpty(gccpm)) {
                record.addOtherParam("gccpm", gccpm);
            }

            String sta = uri.getQueryParameter("sta");
            if (!TextUtils.isEmpty(sta)) {
                String[] splits = sta.split("\\|");
                if (splits != null) {
                    for (String item : splits) {
                        int index = item.indexOf(":");
                        if (index <= 0 || index >= item.length() - 1) continue;
                        String key = item.substring(0, index);
                        String value = item.substring(index + 1);
                        record.addOtherParam(key, value);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills a rule template in three passes: "$$x" placeholders are URL-encoded, "$x" are inserted
     * as they are, and "$#x" are URL-decoded. Each pass works on the previous pass's output if it
     * changed something, otherwise on the template. A pass with nothing to replace returns the
     * matched url itself, not its input. That is why the final block falls back to the last pass
     * whose output differs from url.
     */
    private String buildRewrittenUrl(Matcher matcher, String url, String newUrl, long shopId) {
        String tempUrl = replaceGroupPlaceholders(matcher, url, newUrl, 1, shopId);
        String previousUrl = url.equals(tempUrl) ? replaceGroupPlaceholders(matcher, url, newUrl, 0, shopId)
                : replaceGroupPlaceholders(matcher, url, tempUrl, 0, shopId);

        String latestUrl = previousUrl.equals(url) ? (tempUrl.equals(url) ? replaceGroupPlaceholders(matcher, url, newUrl, 2, shopId)
                : replaceGroupPlaceholders(matcher, url, tempUrl, 2, shopId))
                : replaceGroupPlaceholders(matcher, url, previousUrl, 2, shopId);

        if (latestUrl.equals(url)) {
            if (previousUrl.equals(url)) {
                // No pass changed anything. A template with no placeholders is a fixed target and
                // is used as it is. A template like "$0", which expands to url itself, keeps url.
                if (tempUrl.equals(url)) {
                    //占位符检测
                    Pattern pattern = Pattern.compile("(\\$\\d+|\\$scheme|\\$host|\\$port|\\$path|\\$query|\\$fragment|\\$shopid)");
                    Matcher matcher1 = pattern.matcher(newUrl);
                    if (matcher1.find()) {
                        //还有占位符未被替换
                    } else {
                        //没有占位符，可以直接替换
                        latestUrl = newUrl;
                    }
                } else {
                    latestUrl = tempUrl;
                }
            } else {
                latestUrl = previousUrl;
            }
        }

        return latestUrl;
    }

    /**
     * replaceFlag selects the prefix: 0 is "$", 1 is "$$", 2 is "$#". Any other value returns an
     * empty string. "$0" is the whole input url rather than the matched text, "$n" is group n, and
     * named placeholders come from the parsed url. A template with no placeholder of that kind
     * returns url.
     */
    private String replaceGroupPlaceholders(Matcher matcher,
                                            String url, String newUrl, int replaceFlag, long shopId) {
        Uri urlUri = null;
        try {
            urlUri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Pattern pattern = null;
        if (replaceFlag == 0) {
            pattern = Pattern.compile("(\\$\\d+|\\$scheme|\\$host|\\$port|\\$path|\\$query|\\$fragment|\\$shopid)");
        } else if (1 == replaceFlag) {
            pattern = Pattern.compile("(\\$\\$\\d+|\\$\\$scheme|\\$\\$host|\\$\\$port|\\$\\$path|\\$\\$query|\\$\\$fragment|\\$\\$shopid)");
        } else if (2 == replaceFlag) {
            pattern = Pattern.compile("(\\$#\\d+|\\$#scheme|\\$#host|\\$#port|\\$#path|\\$#query|\\$#fragment|\\$#shopid)");
        }

        StringBuffer sb = new StringBuffer();
        if (pattern != null) {
            Matcher matcher1 = pattern.matcher(newUrl);
            if (matcher1.find()) {
                do {
                    String key = matcher1.group(1);
                    if (!TextUtils.isEmpty(key)) {
                        // The prefix length is stripped: "$$12" gives "12". "$#host" gives "host",
                        // whose parse fails and sends it to the named-placeholder branch.
                        String num = replaceFlag == 0 ? key.substring(1) : key.substring(2);
                        int start = 0;
                        try {
                            start = Integer.parseInt(num);
                            int group = matcher.groupCount();
                            // A group number above groupCount becomes "": with two groups, "$3" is
                            // dropped.
                            if (start >= 0 && start <= group) {
                                String groupStr = null;
                                if (start == 0) {
                                    groupStr = url;
                                } else {
                                    groupStr = matcher.group(start);
                                }
                                // A group that took no part in the match is null and becomes "".
                                if (!TextUtils.isEmpty(groupStr)) {
                                    groupStr = encodeByMode(groupStr, replaceFlag);
                                    matcher1.appendReplacement(sb, groupStr);
                                } else {
                                    //分组为空, replace with empty str
                                    matcher1.appendReplacement(sb, "");
                                }
                            } else {
                                //无此分组, replace with empty str
                                matcher1.appendReplacement(sb, "");
                            }
                        } catch (NumberFormatException ex) {
                            // $shopid, $scheme, $host, $port, $path, $query 和 $fragment
                            if (key.endsWith("shopid")) {
                                String groupStr = encodeByMode(String.valueOf(shopId), replaceFlag);
                                matcher1.appendReplacement(sb, groupStr);
                            } else if (urlUri != null) {
                                if (key.endsWith("scheme")) {
                                    String groupStr = encodeByMode(urlUri.getScheme(), replaceFlag);
                                    matcher1.appendReplacement(sb, groupStr);
                                } else if (key.endsWith("host")) {
                                    String groupStr = encodeByMode(urlUri.getHost(), replaceFlag);
                                    matcher1.appendReplacement(sb, groupStr);
                                } else if (key.endsWith("port")) {
                                    // Uri.getPort returns -1 when the URL has no port, so the
                                    // placeholder becomes "-1".
                                    String groupStr = encodeByMode(String.valueOf(urlUri.getPort()), replaceFlag);
                                    matcher1.appendReplacement(sb, groupStr);
                                } else if (key.endsWith("path")) {
                                    String groupStr = encodeByMode(urlUri.getPath(), replaceFlag);
                                    matcher1.appendReplacement(sb, groupStr);
                                } else if (key.endsWith("query")) {
                                    String query = urlUri.getQuery();
                                    String groupStr = encodeByMode(query == null ? "" : query, replaceFlag);
                                    matcher1.appendReplacement(sb, groupStr);
                                } else if (key.endsWith("fragment")) {
                                    String fragment = urlUri.getFragment();
                                    String groupStr = encodeByMode(fragment == null ? "" : fragment, replaceFlag);
                                    matcher1.appendReplacement(sb, groupStr);
                                }
                            }
                        }
                    }
                } while (matcher1.find());
                matcher1.appendTail(sb);
            } else {
                sb.append(url);
            }
        }
        return sb.toString();
    }

    /**
     * Mode 1 URL-encodes as UTF-8, so "a b/c" becomes "a+b%2Fc". Mode 2 URL-decodes. Mode 0
     * returns the value unchanged.
     */
    private String encodeByMode(String originUrl, int replaceFlag) {
        String groupStr;
        groupStr = originUrl;
        try {
            if (1 == replaceFlag) {
                groupStr = URLEncoder.encode(groupStr, "UTF-8");
            } else if (2 == replaceFlag) {
                groupStr = URLDecoder.decode(groupStr, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return groupStr;
    }
    private long extractShopId(String url) {
        return 0L;
    }

    private static HashSet<Long> idSet = new HashSet<Long>();
    static {
        idSet.add(67597230L);
        idSet.add(101975462L);
        idSet.add(108330122L);
        idSet.add(107693821L);
    }

    private static final class SingletonHolder {
        public static final UrlRouter INSTANCE = new UrlRouter();
    }
}
