/*
 * Carries the options for opening a web page (url, inline html, title, post body, viewport and
 * action bar flags) between screens. An instance is filled either from an Intent or from a Bundle,
 * each reading the same ParamType keys. createBundle writes those keys back so the Bundle
 * constructor can rebuild the same options. The Intent path also adds spm tracking to the url; the
 * Bundle path does not. Missing keys fall back to the defaults passed to ParamUtils, which can
 * differ from the field initialisers.
 */
package com.taobao.ju.android.h5.params;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.util.UrlUtils;
import com.taobao.ju.android.common.util.ParamUtils;
import com.taobao.ju.track.spm.SpmUtil;

public class WebParams {
    /* Request code */
    public static final int REQUEST_LOGIN_ACTIVITY = 105;
    public static final String JU_JS_OBJ_NAME = "ju";

    /**
     * Stays true only with the no-argument constructor; both reading constructors default it to
     * false when the key is missing.
     */
    public boolean isUseWideViewPort = true;
    public boolean isLoadWithOverviewMode = false;
    public String url;
    public String htmlContent;
    public String title;
    public byte[] postData;

    public boolean disableActionBarAction;
    public String disableNav;
    /**
     * Both reading constructors also default this to true, unlike the other flags.
     */
    public boolean needsUpdateActionBar = true;
    public boolean isRatePage = false;
    public String itemId;
    public boolean is100Scale = false;
    /**
     * Stored and read under the PARAM_DISABLE_INTERCEPT key in both directions.
     */
    public boolean fromDetail;

    public WebParams() {}
    
    /**
     * A null intent leaves every field at its initialiser value.
     */
    public WebParams(Intent intent) {
        if (intent != null) {
            // Must run before SpmUtil.addSpm, which decorates the url resolved here.
            initFromIntent(intent);
            url = SpmUtil.addSpm(url, intent);
            title = ParamUtils.getString(intent, ParamType.PARAM_TITLE);
            htmlContent = ParamUtils.getString(intent, ParamType.PARAM_HTML_CONTENT);
            isUseWideViewPort = ParamUtils.getBoolean(intent, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
            isLoadWithOverviewMode = ParamUtils.getBoolean(intent, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE, false);
            disableActionBarAction = ParamUtils.getBoolean(intent, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION, false);
            disableNav = ParamUtils.getString(intent, ParamType.PARAM_DISABLE_NAV);
            fromDetail = ParamUtils.getBoolean(intent, ParamType.PARAM_DISABLE_INTERCEPT, false);
            needsUpdateActionBar = ParamUtils.getBoolean(intent, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
            postData = ParamUtils.getByteArray(intent, ParamType.PARAM_POST_DATA);
            isRatePage = ParamUtils.getBoolean(intent, ParamType.PARAM_ORDER_RATE, false);
            itemId = ParamUtils.getString(intent, ParamType.PARAM_ITEM_ID);
            is100Scale = ParamUtils.getBoolean(intent, ParamType.PARAM_IS_100_SCALE, false);
        }
    }

    /**
     * Unlike the Intent path, the url is taken as stored after normalising through UrlUtils, with
     * no spm added.
     */
    public WebParams(Bundle bundle) {
        if (bundle != null) {
            initFromBundle(bundle);

            title = ParamUtils.getString(bundle, ParamType.PARAM_TITLE);
            htmlContent = ParamUtils.getString(bundle, ParamType.PARAM_HTML_CONTENT);
            isUseWideViewPort = ParamUtils.getBoolean(bundle, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
            isLoadWithOverviewMode = ParamUtils.getBoolean(bundle, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE, false);
            disableActionBarAction = ParamUtils.getBoolean(bundle, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION, false);
            disableNav = ParamUtils.getString(bundle, ParamType.PARAM_DISABLE_NAV);
            fromDetail = ParamUtils.getBoolean(bundle, ParamType.PARAM_DISABLE_INTERCEPT, false);
            needsUpdateActionBar = ParamUtils.getBoolean(bundle, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
            postData = ParamUtils.getByteArray(bundle, ParamType.PARAM_POST_DATA);
            isRatePage = ParamUtils.getBoolean(bundle, ParamType.PARAM_ORDER_RATE, false);
            itemId = ParamUtils.getString(bundle, ParamType.PARAM_ITEM_ID);
            is100Scale = ParamUtils.getBoolean(bundle, ParamType.PARAM_IS_100_SCALE, false);
        }
    }

    /**
     * Writes every field, nulls included, under the keys the Bundle constructor reads, so passing
     * the result to WebParams(Bundle) restores the options; the stored url is normalised again on
     * that read.
     */
    public Bundle createBundle() {
        Bundle params = new Bundle();
        params.putString(ParamType.PARAM_URL.getName(), url);
        params.putString(ParamType.PARAM_HTML_CONTENT.getName(), htmlContent);
        params.putString(ParamType.PARAM_TITLE.getName(), title);
        params.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.getName(), isUseWideViewPort);
        params.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.getName(), isLoadWithOverviewMode);
        params.putByteArray(ParamType.PARAM_POST_DATA.getName(), postData);
        params.putBoolean(ParamType.PARAM_DISABLE_ACTION_BAR_ACTION.getName(), disableActionBarAction);
        params.putString(ParamType.PARAM_DISABLE_NAV.getName(), disableNav);
        params.putBoolean(ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR.getName(), needsUpdateActionBar);
        params.putBoolean(ParamType.PARAM_DISABLE_INTERCEPT.getName(), fromDetail);
        params.putBoolean(ParamType.PARAM_ORDER_RATE.getName(), isRatePage);
        params.putString(ParamType.PARAM_ITEM_ID.getName(), itemId);
        params.putBoolean(ParamType.PARAM_IS_100_SCALE.getName(), is100Scale);
        return params;
    }

    private void initFromIntent(Intent intent) {
        // The intent's data uri wins over the PARAM_URL extra; a null or empty data uri falls
        // through to the extra.
        Uri uri = intent.getData();
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            url = uri.toString();
        } else {
            url = ParamUtils.getString(intent, ParamType.PARAM_URL);
        }
        // Both sources pass through UrlUtils.getUrlFromWebviewUrl, so url holds its result rather
        // than the raw input.
        url = UrlUtils.getUrlFromWebviewUrl(url);
    }

    private void initFromBundle(Bundle bundle) {
        if (bundle != null) {
            url = ParamUtils.getString(bundle, ParamType.PARAM_URL);
            url = UrlUtils.getUrlFromWebviewUrl(url);
        }
    }

}
