/*
 * Extends the page settings with state a WebView screen collects while running: the parsed
 * jhsAppConfig meta, the jhsstyle title style, the previous URL, and tab, login and close flags.
 * decorateUrl handles a URL that is about to load. When Ju supports URL suffixes, it adds the sid
 * and ttid query parameters if they are missing, adding sid only for trusted hosts. It also
 * appends sLastAnchor as page_data when the same query-less URL comes back. updateTitleStyle takes
 * the style key from a URL, and getWebTitleStyle turns a key into a StyleWebTitle from the theme
 * data. sLastUrl and sLastAnchor are static, so every instance shares them.
 */
package com.taobao.ju.android.h5.model.wvprops;

import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.WVServerConfig;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.adapters.AliLoginAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData;
import com.taobao.ju.android.h5.model.JhsAppConfigMeta;
import com.taobao.ju.android.h5.util.WebViewUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.util.Map;

/**
 * 加载页面所需参信息，URL、标题等
 */
public class WindVaneProps extends SimpleWindVaneProps {
	
	/**
	 * Script run in the page: it returns the content attribute of the element with id
	 * jhsAppConfig, or a falsy value when that element is absent.
	 */
	public static final String JS_HTML_META = "(function(){var obj = document.getElementById('jhsAppConfig'); return obj && obj.content;})()";
    private static final String TAG = WindVaneProps.class.getSimpleName();
    
    public JhsAppConfigMeta configMeta;
    public boolean isTabWebView = false;
    public boolean isLoginHandled = false;
    public String titleStyle = "";
    /**
     * The URL the WebView showed before the latest decorateUrl call; it keeps its older value when
     * the view or its URL is null.
     */
    public String tempPriorUrl;
    public boolean showClose = true;

    public WindVaneProps(){}

    public WindVaneProps(Bundle b){
        super(b);
    }

    /**
     * True only for a non-null, non-empty body; an empty array counts as no POST data.
     */
    public boolean hasPostData(){
        return (null != postData && postData.length > 0);
    }

    public  String decorateUrl(WVUCWebView webView ,String url){
        if(webView != null && webView.getUrl() != null) {
            tempPriorUrl = webView.getUrl();
        }
        String decoratedURL = "";
        boolean isJuSupportUrlSuffix=Ju.getInstance().isSupportUrlSuffix();
        if(isJuSupportUrlSuffix){
            decoratedURL = addTtidAndSid(url);
        }else{
            decoratedURL = url;
        }
        return decoratedURL;
    }

    /**
     * Static, so shared by all instances. sLastUrl is the last query-less URL recorded by
     * addTtidAndSid, and sLastAnchor is the value it appends as page_data.
     */
    public static String sLastUrl,sLastAnchor;
    // 给H5拼接 ttid 和 sid 参数
    private String addTtidAndSid(String url){
        // Empty input gives an empty string, not null. Login-related URLs come back unchanged,
        // with no sid or ttid added.
        if (StringUtil.isEmpty(url)) {
            return "";
        }

        if (WebViewUtil.isLoginRelatedUrl(url)){
            return url;
        }

        Uri u = null;

        // A parse failure is logged and the URL is returned undecorated.
        try {
            u = Uri.parse(url);
            if(u == null){
                return url;
            }
        } catch (Exception e) {
            JuLog.e(TAG, e);
            return url;
        }

        String query = u.getQuery();

        boolean hasTtid = false;
        boolean hasSid = false;

        // A key counts as present only if it has a value, and matching ignores case; "ttid="
        // splits into one element, so it is treated as missing and a second ttid is appended.
        if(query != null){
            String[] qlist = query.split("&");
            if(qlist != null){
                for(String q : qlist){
                    if(q == null){
                        continue;
                    }
                    String[] qelements = q.split("=");
                    if(qelements == null){
                        continue;
                    }
                    if(qelements.length >= 2){
                        if("ttid".equalsIgnoreCase(qelements[0])){
                            hasTtid = true;
                        }
                        if("sid".equalsIgnoreCase(qelements[0])){
                            hasSid = true;
                        }
                    }
                }
            }
        }else{
        	// Only URLs without a query get here. If the same URL is seen again while an anchor is
        	// stored, page_data is appended; otherwise the URL is recorded. URLs that have a query
        	// never update sLastUrl.
        	if(url.equals(sLastUrl) && !TextUtils.isEmpty(sLastAnchor)){
        		if(u.buildUpon() != null 
        				&& u.buildUpon().appendQueryParameter("page_data", sLastAnchor) != null){
        			u = u.buildUpon().appendQueryParameter("page_data", sLastAnchor).build();
        		}
        	}else{
        		sLastUrl = url;
        	}
        }

        // sid is added only when WindVane's server config trusts the URL and a session sid exists;
        // ttid below is added to any URL that lacks it.
        if(!hasSid && WVServerConfig.isTrustedUrl(url)){
            if(AliLoginAdapter.getSid() != null
            && u.buildUpon() != null 
            && u.buildUpon().appendQueryParameter("sid", AliLoginAdapter.getSid()) != null){
                u = u.buildUpon().appendQueryParameter("sid", AliLoginAdapter.getSid()).build();
            }
        }

        if(!hasTtid){
            if(u.buildUpon() != null && u.buildUpon().appendQueryParameter("ttid", EnvConfig.TTID) != null){
                u = u.buildUpon().appendQueryParameter("ttid", EnvConfig.TTID).build();
            }
        }

        return u == null ? url : u.toString();
    }

    /**
     * Extra '?' characters are joined as '&' so that Uri sees one query. Example:
     * a?b=1?jhsstyle=red becomes a?b=1&jhsstyle=red, and titleStyle becomes red. A URL without
     * jhsstyle sets titleStyle to null, and a null URL leaves it unchanged.
     */
    public void updateTitleStyle(String url){
        if(url != null){
            try{
                if(url.lastIndexOf("?") != url.indexOf("?")){
                    String[] strs = url.split("\\?");
                    url = strs[0] + "?" +strs[1];
                    if(strs.length > 2){
                        for(int i = 2 ;i< strs.length ;i++){
                            url = url + "&" + strs[i];
                        }
                    }
                }
                Uri uri = Uri.parse(url);
                titleStyle = uri.getQueryParameter("jhsstyle");
            }catch(Exception e){
                JuLog.e(TAG, e);
            }
        }
    }

    /**
     * Replaces configMeta on every call with whatever parseJhsAppConfig returns for the string.
     */
    public void updateJhsAppConfig(String jhsAppConfigStr) {
            configMeta = JhsAppConfigMeta.parseJhsAppConfig(jhsAppConfigStr);
    }

    /**
     * 获取titlestyle样式配置
     */
    public AppThemeData.StyleWebTitle getWebTitleStyle(){
        // Looks up the theme entry named by titleStyle and turns it into StyleWebTitle by a JSON
        // round trip. It returns null when the theme data is missing, the key is absent, or the
        // entry is null or not a JSONObject; the last two throw inside the try and are logged.
        Map<String, Object> themeData = MiscDataUtil.getThemeData();
        AppThemeData.StyleWebTitle styleWebTitle = null;
        if(null != themeData && themeData.containsKey(titleStyle)){
            try{
                JSONObject jsonObject = (JSONObject)themeData.get(titleStyle);
                styleWebTitle = JSON.parseObject(jsonObject.toJSONString(), AppThemeData.StyleWebTitle.class);
            }catch(Exception e){
                JuLog.e(TAG, e);
            }
        }
        return styleWebTitle;
    }

    /**
     * Same lookup, using the given key instead of the titleStyle field.
     */
    public AppThemeData.StyleWebTitle getWebTitleStyle(String titleStyle){
        Map<String, Object> themeData = MiscDataUtil.getThemeData();
        AppThemeData.StyleWebTitle styleWebTitle = null;
        if(null != themeData && themeData.containsKey(titleStyle)){
            try{
                JSONObject jsonObject = (JSONObject)themeData.get(titleStyle);
                styleWebTitle = JSON.parseObject(jsonObject.toJSONString(), AppThemeData.StyleWebTitle.class);
            }catch(Exception e){
                JuLog.e(TAG, e);
            }
        }
        return styleWebTitle;
    }
}
