/*
 * Adds per-page runtime state of a web view to the launch props: prior URL, login URL, close
 * button, the page's jhsAppConfig meta and a title style. decorateUrl records the view's current
 * URL and, when the app supports URL suffixes, adds sid, ttid or a page_data anchor to non-login
 * URLs. The title style comes from the jhsstyle query parameter, and getWebTitleStyle looks it up
 * in theme data. sLastUrl and sLastAnchor are static, so all instances share them.
 */
package com.taobao.ju.android.h5.props;

import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.WVServerConfig;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.JuAppCommon;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.h5.model.JhsAppConfig;
import com.taobao.ju.android.miscdata.style.StyleConfig.ThemeStyle;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.h5.util.WebViewUtil;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * This is the integration object for common use.
 */
public class WebViewState extends WebLaunchProps {

    private static final String TAG = WebViewState.class.getSimpleName();
    /**
     * Script that evaluates to the content of the element with id jhsAppConfig, or to a falsy
     * value when no such element exists.
     */
    public static final String JS_HTML_META = "(function(){var obj = document.getElementById('jhsAppConfig'); return obj && obj.content;})()";
    /**
     * sLastUrl is written only by appendSessionParams, for URLs without a query. sLastAnchor is
     * not written in this class.
     */
    public static String sLastUrl;
    public static String sLastAnchor;
    public boolean isTabWebView = false;
    public String tempPriorUrl;
    public String tempLoginUrl;
    public boolean isLoginHandled = false;
    public boolean showClose = true;
    public JhsAppConfig configMeta;
    public String titleStyle = "";


    public WebViewState() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public WebViewState(Bundle bundle) {
        super(bundle);
    }

    /**
     * An empty array counts as no POST data.
     */
    public boolean hasPostData() {
        return postData != null && postData.length > 0;
    }

    /**
     * tempPriorUrl keeps its old value when the view is null or has no URL yet.
     */
    public String decorateUrl(WebView webView, String url) {
        if (webView != null && webView.getUrl() != null) {
            tempPriorUrl = webView.getUrl();
        }
        if (JuAppCommon.getJu().isSupportUrlSuffix()) {
            url = appendSessionParams(url);
        }

        return url;
    }

    /**
     * Login-related URLs and URLs that fail to parse are returned unchanged.
     */
    private String appendSessionParams(String url) {
        if (!WebViewUtil.isLoginRelatedUrl(url)) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                Logger2.e(TAG, e);
                return url;
            }

            boolean hasSid = false;
            boolean hasTtid = false;
            String query = uri.getQuery();
            if (query != null) {
                String[] parts = query.split("&");
                if (parts != null) {
                    for (String part : parts) {
                        if (part != null) {
                            // A pair needs a value to count: "sid=" splits to just ["sid"], so
                            // "?sid=&a=1" leaves hasSid false and sid is appended again.
                            String[] p = part.split("=");
                            if (p != null && p.length >= 2) {
                                if ("ttid".equalsIgnoreCase(p[0])) {
                                    hasTtid = true;
                                }
                                if ("sid".equalsIgnoreCase(p[0])) {
                                    hasSid = true;
                                }
                            }
                        }
                    }
                }
            } else if (url != null && url.equals(sLastUrl) && !TextUtils.isEmpty(sLastAnchor)) {
                uri = uri.buildUpon().appendQueryParameter("page_data", sLastAnchor).build();
            } else {
                sLastUrl = url;
            }

            if (!hasSid && LoginHelper.getSid() != null && WVServerConfig.isTrustedUrl(url)) {
                uri = uri.buildUpon().appendQueryParameter("sid", LoginHelper.getSid()).build();
            }

            if (!hasTtid) {
                uri = uri.buildUpon().appendQueryParameter("ttid", EnvConfig.TTID).build();
            }

            url = uri.toString();
        }
        return url;
    }

    public void updateTitleStyle(String url) {
        if (url != null) {
            String newUrl;
            String param = "jhsstyle";
            if (url.lastIndexOf("?") != url.indexOf("?")) {
                String[] parts = url.split("\\?");
                newUrl = parts[0] + "?" + parts[1];
                if (parts.length > 2) {
                    for (int i = 2; i < parts.length; i++) {
                        newUrl = newUrl + "&" + parts[i];
                    }
                }
            } else {
                newUrl = url;
            }

            titleStyle = Uri.parse(newUrl).getQueryParameter(param);
        }
    }

    public void updateJhsAppConfig(String content) {
        configMeta = JhsAppConfig.parseJhsAppConfig(content);
    }

	/**
	 * Returns null when there is no theme data or no entry for titleStyle. It also returns null
	 * when converting the entry fails, including when the entry is not a JSONObject; the entry is
	 * serialized and parsed back as a ThemeStyle.
	 */
	public ThemeStyle getWebTitleStyle(){
		Map<String, Object> map = MiscDataUtils.getThemeData();
		ThemeStyle style = null;
		if(map != null && map.containsKey(titleStyle)){
			try {
				style = JSON.parseObject(((JSONObject)map.get(titleStyle)).toJSONString(), ThemeStyle.class);
			}catch (Exception e){
				Logger2.e(TAG, e);
			}
		}
		return style;
	}
}
