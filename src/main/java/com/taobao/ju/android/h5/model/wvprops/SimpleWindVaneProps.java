/*
 * Holds what a web page screen needs in order to load: URL, title, inline HTML, POST body,
 * viewport switches and action-bar switches. These are read from an Intent or from a Bundle
 * through ParamUtil. createBundle writes the same keys back, so the values can pass between
 * Activities or Fragments and be rebuilt by the Bundle constructor. Both paths unwrap the URL with
 * NavUtils.getUrlFromWebviewUrl. Only the Intent path also passes the URL through SpmUtil.addSpm
 * and reads the rate-page flag.
 */
package com.taobao.ju.android.h5.model.wvprops;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.utils.NavUtils;
import com.taobao.ju.android.common.util.ParamUtil;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * 加载页面所需参信息，URL、标题等
 */
public class SimpleWindVaneProps {

    public String url;
    public String title;
    public String htmlContent;
    /**
     * These defaults hold only for the no-arg constructor or a null source; with a non-null Intent
     * or Bundle, a missing key sets isUseWideViewPort to false, not true.
     */
    public boolean isUseWideViewPort = true;
    //设置webview推荐使用的窗口。默认是false,如果设置为true并且页面支持就使用html的viewport meta tag设置的窗口
    public boolean isLoadWithOverviewMode = false;

    //是否需要更新actionbar上的刷新，分享等按钮
    public boolean needsUpdateActionBar = true;
    //是否禁用Actionbar上的按钮
    public boolean disableActionBarAction;
    public String disableNav;
    //是否需要拦截
    public boolean fromDetail;

    public byte[] postData;
    //评价页面特殊字段
    public boolean isRatePage = false;
    public String itemId;
    public boolean is100Scale = false;

    public static final String JU_JS_OBJ_NAME = "ju";

    public static final int REQUEST_LOGIN_ACTIVITY = 105;

    /**
     * Leaves every field at its declared default, for callers that fill the fields directly.
     */
    public SimpleWindVaneProps(){}

    /**
     * A null intent keeps all defaults. The URL is resolved first because addSpm takes that URL
     * together with the same intent.
     */
    public SimpleWindVaneProps(Intent intent){
        if(intent != null) {
            initUrl(intent);
            url =  SpmUtil.addSpm(url,intent);
            title = ParamUtil.getString(intent, ParamType.PARAM_TITLE);
            htmlContent = ParamUtil.getString(intent, ParamType.PARAM_HTML_CONTENT);
            isUseWideViewPort = ParamUtil.getBoolean(intent, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
            isLoadWithOverviewMode = ParamUtil.getBoolean(intent, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE, false);
            disableActionBarAction = ParamUtil.getBoolean(intent, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION, false);
            disableNav = ParamUtil.getString(intent, ParamType.PARAM_DISABLE_NAV);
            // fromDetail is stored under the PARAM_DISABLE_INTERCEPT key here, and createBundle
            // writes it back under that same key.
            fromDetail = ParamUtil.getBoolean(intent, ParamType.PARAM_DISABLE_INTERCEPT, false);
            // needsUpdateActionBar is the only flag read here that defaults to true when its key
            // is absent, which matches its field default.
            needsUpdateActionBar = ParamUtil.getBoolean(intent, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
            postData = ParamUtil.getByteArray(intent, ParamType.PARAM_POST_DATA);
            isRatePage =  ParamUtil.getBoolean(intent,ParamType.PARAM_ORDER_RATE,false);
            itemId = ParamUtil.getString(intent,ParamType.PARAM_ITEM_ID);
            is100Scale = ParamUtil.getBoolean(intent, ParamType.PARAM_IS_100_SCALE, false);
        }
    }

    /**
     * 从bundle中提取相关的参数
     */
    public SimpleWindVaneProps(Bundle b){
        // Reads the keys that createBundle writes; unlike the Intent constructor it does not call
        // addSpm or read the rate-page flag, so isRatePage stays false.
        if(b != null) {
            initUrl(b);
            title = ParamUtil.getString(b, ParamType.PARAM_TITLE);
            htmlContent = ParamUtil.getString(b, ParamType.PARAM_HTML_CONTENT);
            isUseWideViewPort = ParamUtil.getBoolean(b, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
            isLoadWithOverviewMode = ParamUtil.getBoolean(b, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE, false);
            disableActionBarAction = ParamUtil.getBoolean(b, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION, false);
            disableNav = ParamUtil.getString(b, ParamType.PARAM_DISABLE_NAV);
            fromDetail = ParamUtil.getBoolean(b, ParamType.PARAM_DISABLE_INTERCEPT, false);
            needsUpdateActionBar = ParamUtil.getBoolean(b, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
            postData = ParamUtil.getByteArray(b, ParamType.PARAM_POST_DATA);
            itemId = ParamUtil.getString(b,ParamType.PARAM_ITEM_ID);
            is100Scale = ParamUtil.getBoolean(b, ParamType.PARAM_IS_100_SCALE, false);
        }
    }

    /**
     * 创建Bundle。
     * 当需要在两个Activity(或Fragment) 传递参数时，使用此方法包装所有参数。
     */
    public Bundle createBundle(){
        // Each field except isRatePage is written under its ParamType name, so new
        // SimpleWindVaneProps(bundle) restores the same values; null strings and arrays are stored
        // as null entries.
        Bundle b = new Bundle();
        b.putString(ParamType.PARAM_URL.name, url);
        b.putString(ParamType.PARAM_HTML_CONTENT.name, htmlContent);
        b.putString(ParamType.PARAM_TITLE.name, title);
        b.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.name, isUseWideViewPort);
        b.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.name,isLoadWithOverviewMode);
        b.putByteArray(ParamType.PARAM_POST_DATA.name,postData);
        b.putBoolean(ParamType.PARAM_DISABLE_ACTION_BAR_ACTION.name,disableActionBarAction);
        b.putString(ParamType.PARAM_DISABLE_NAV.name, disableNav);
        b.putBoolean(ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR.name,needsUpdateActionBar);
        b.putBoolean(ParamType.PARAM_DISABLE_INTERCEPT.name,fromDetail);
        b.putString(ParamType.PARAM_ITEM_ID.name, itemId);
        b.putBoolean(ParamType.PARAM_IS_100_SCALE.name, is100Scale);
        return b;
    }

    /**
     * 从intent中获取url，与包装的<p>url=</p>不同，去掉<p>url=</p>
     */
    private void initUrl(Intent intent) {
        Uri uri = intent.getData();
        // 优先从data中获取url
        if(null != uri && !TextUtils.isEmpty(uri.toString())) {
            url = uri.toString();
        } else {
            url = ParamUtil.getString(intent, ParamType.PARAM_URL);
        }
        url = NavUtils.getUrlFromWebviewUrl(url);
    }

    /**
     * 从bundle中获取url，与包装的<p>url=</p>不同，去掉<p>url=</p>
     */
    private void initUrl(Bundle b) {
        // This repeats the caller's null check, so a null bundle leaves url untouched.
        if(null != b) {
            url = ParamUtil.getString(b, ParamType.PARAM_URL);
            url = NavUtils.getUrlFromWebviewUrl(url);
        }
    }

}
