/*
 * Extends the shared web page options with per-page state for a WindVane UC web view: the url
 * about to load, a title style key and a parsed page config. decorateUrl is the entry point for
 * outgoing urls. It remembers the view's current url and, when the app state allows suffixes, adds
 * session and channel query parameters. updateTitleStyle reads a style key from a url, and
 * getWebTitleStyle turns that key into an IconStyle from the shared theme data. The static last
 * url and anchor are shared by every instance.
 */
package com.taobao.ju.android.h5.params;

import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.WVServerConfig;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.theme.IconThemes.IconStyle;
import com.taobao.ju.android.h5.util.WebViewUtil;
import com.taobao.ju.android.h5.model.JhsAppConfigMeta;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;

import java.util.Map;

public class WebPageParams extends WebParams {

    private static final String TAG = WebPageParams.class.getSimpleName();
    
    /**
     * Script for a web view to evaluate; it yields the content attribute of the element with id
     * jhsAppConfig, or a falsy value when the page has no such element.
     */
    public static final String JS_HTML_META = "(function(){var obj = document.getElementById('jhsAppConfig'); return obj && obj.content;})()";
    /**
     * Static, so it is shared across pages; appendAuthParams only attaches it as page_data when
     * the same query-less url is decorated again, and this class never writes it.
     */
    public static String sLastAnchor;
    /**
     * Last query-less url seen by appendAuthParams; urls that already carry a query never
     * overwrite it.
     */
    public static String sLastUrl;

    public boolean isTabWebView = false;
    public boolean isLoginHandled = false;
    public boolean showClose = true;
    public JhsAppConfigMeta configMeta;
    /**
     * Key into the theme data map; updateTitleStyle may set it to null when the url has no
     * jhsstyle parameter.
     */
    public String titleStyle = "";
    public String tempPriorUrl;

    public WebPageParams() {
        super();
    }

    public WebPageParams(Bundle bundle) {
        super(bundle);
    }

    /**
     * True only for a non-null array with at least one byte; an empty array counts as no post
     * data.
     */
    public boolean hasPostData() {
        return postData != null && postData.length > 0;
    }

    /**
     * The view's current url is kept in tempPriorUrl before decoration, even when suffixing is off
     * and params comes back unchanged.
     */
    public String decorateUrl(WVUCWebView userdView, String params) {
        if (userdView != null && userdView.getUrl() != null) {
            tempPriorUrl = userdView.getUrl();
        }
        // appendAuthParams runs only when JuAppState reports url suffix support; otherwise params
        // is returned as given.
        return JuAppState.getInstance().isSupportUrlSuffix() ? appendAuthParams(params) : params;
    }

    // Appends ttid, and sid for a trusted host, unless the url already carries them;
    // login related urls are returned unchanged.
    private String appendAuthParams(String url) {
        if (StringUtils.isEmpty(url)) {
            url = "";
        } else if (WebViewUtil.isLoginRelatedUrl(url)) {
            return url;
        } else {
            Uri urlUri = null;
            try {
                // A url that fails to parse is logged and returned without any added parameters.
                urlUri = Uri.parse(url);
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
            if (urlUri == null) {
                return url;
            }

            boolean appendSid = true;
            boolean appendTtid = true;
            // A pair only counts as present when it has both a name and a value: sid=abc stops sid
            // being added, but a bare sid or sid= splits to one part, so sid is still appended.
            String query = urlUri.getQuery();
            if (query!=null) {
                String[] querys = query.split("&");
                if (querys != null) {
                    for (String q : querys) {
                        if (q != null) {
                            String[] logs = q.split("=");
                            if (logs != null && logs.length >= 2) {
                                if ("ttid".equalsIgnoreCase(logs[0])) {
                                    appendTtid = false;
                                }
                                if ("sid".equalsIgnoreCase(logs[0])) {
                                    appendSid = false;
                                }
                            }
                        }
                    }
                }
            } else if (url.equals(sLastUrl) && !TextUtils.isEmpty(sLastAnchor)) {
                // Example: decorate a query-less url twice while sLastAnchor is non-empty; the
                // first call stores it in sLastUrl, and the second adds page_data carrying the
                // anchor.
                if (urlUri.buildUpon() != null && urlUri.buildUpon().appendQueryParameter("page_data", sLastAnchor) != null)
                    urlUri = urlUri.buildUpon().appendQueryParameter("page_data", sLastAnchor).build();

            } else {
                // Only query-less urls that don't match the stored one reach here, so a url with a
                // query leaves sLastUrl alone.
                sLastUrl = url;
            }
            // WVServerConfig.isTrustedUrl is asked about the undecorated url string, and sid is
            // added only while a session id exists; sid goes in before ttid, so a bare url ends
            // with sid then ttid.
            if (appendSid && UserSession.getSid() != null && WVServerConfig.isTrustedUrl(url)) {
                if (urlUri.buildUpon() != null && urlUri.buildUpon().appendQueryParameter("sid", UserSession.getSid()) != null)
                    urlUri = urlUri.buildUpon().appendQueryParameter("sid", UserSession.getSid()).build();
            }

            if (appendTtid && urlUri.buildUpon() != null && urlUri.buildUpon().appendQueryParameter("ttid", EnvConfig.TTID) != null) {
                urlUri = urlUri.buildUpon().appendQueryParameter("ttid", EnvConfig.TTID).build();
            }
            if (urlUri != null) {
                url = urlUri.toString();
            }
        }
        // An empty or null input comes back as an empty string, not null.
        return url;
    }

    public void updateTitleStyle(String url) {
        if (url != null) {
            try {
                // Extra '?' separators are joined with '&' before the query is read.
                int index1 = url.lastIndexOf("?");
                int index2 = url.indexOf("?");
                // Example: a?b=1?jhsstyle=dark splits into three parts and becomes
                // a?b=1&jhsstyle=dark, so jhsstyle is then found as an ordinary query parameter.
                if (index1 != index2) {
                    String[] urls = url.split("\\?");
                    String tmpUrl = urls[0] + "?" + urls[1];
                    if (urls.length > 2) {
                        for (int i = 2; i < urls.length; i++)
                            tmpUrl += "&" + urls[i];
                    }
                    url = tmpUrl;
                }

                Uri uri = Uri.parse(url);
                titleStyle = uri.getQueryParameter("jhsstyle");
            } catch (Exception e) {
                // A failure is logged and leaves titleStyle as it was.
                Logger.e(TAG, e);
            }

        }
    }

    /**
     * Replaces any earlier configMeta with whatever the parser returns for the given text.
     */
    public void updateJhsAppConfig(String jhsConfig) {
        configMeta = JhsAppConfigMeta.parseJhsAppConfig(jhsConfig);
    }

    /**
     * Looks titleStyle up in the theme map, re-serialises the entry and binds it to IconStyle; a
     * missing key, an entry that is not a JSONObject or a parse error all give null.
     */
    public IconStyle getWebTitleStyle() {
        IconStyle style = null;
        Map<String, Object> configMap = MiscDataUtil.getThemeData();
        if (configMap != null && configMap.containsKey(titleStyle)) {
            try {
                style = JSON.parseObject(((JSONObject) configMap.get(titleStyle)).toJSONString(), IconStyle.class);
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
        return style;
    }
    
    /**
     * Same lookup as the no-argument form but with the given key, leaving the titleStyle field
     * untouched.
     */
    public IconStyle getWebTitleStyle(String titleStyle) {
        IconStyle style = null;
        Map<String, Object> configMap = MiscDataUtil.getThemeData();
        if (configMap != null && configMap.containsKey(titleStyle)) {
            try {
                style = JSON.parseObject(((JSONObject) configMap.get(titleStyle)).toJSONString(), IconStyle.class);
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
        return style;
    }
}
