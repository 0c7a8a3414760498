/*
 * Holds the launch options of a web page: URL, title, inline HTML, POST body, item id and view and
 * action-bar flags. It moves them from an Intent, or from a Bundle written by createBundle. Both
 * constructors pass the URL through UrlUtils.getUrlFromWebviewUrl. Only the Intent path adds SPM
 * tracking and reads the rate-page flag.
 */
package com.taobao.ju.android.h5.props;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.util.UrlUtils;
import com.taobao.ju.android.common.util.ParamUtil;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.verify.Verifier;

public class WebLaunchProps {
    public final static int REQUEST_LOGIN_ACTIVITY = 105;
    public final static String JU_JS_OBJ_NAME = "ju";
    /**
     * The original url
     */
    public String url;
    public String title;
    public String itemId;
    public String htmlContent;
    public byte[] postData;

    /**
     * Defaults apply only to the no-argument constructor. The Bundle and Intent constructors set
     * isUseWideViewPort to false when the key is missing, while needsUpdateActionBar stays true on
     * every path.
     */
    public boolean isUseWideViewPort = true;
    public boolean isLoadWithOverviewMode = false;
    public boolean disableActionBarAction;
    public boolean needsUpdateActionBar = true;
    public boolean fromDetail;
    /**
     * Only the Intent constructor sets this flag. createBundle does not store it, so a state
     * restored from a Bundle keeps false.
     */
    public boolean isRatePage = false; //是否为商品评价页面

    public WebLaunchProps() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public WebLaunchProps(Bundle outState) {
        if (outState != null) {
            parseUrlFromBundle(outState);
            title = ParamUtil.getString(outState, ParamType.PARAM_TITLE);
            htmlContent = ParamUtil.getString(outState, ParamType.PARAM_HTML_CONTENT);
            isUseWideViewPort = ParamUtil.getBoolean(outState, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
            isLoadWithOverviewMode = ParamUtil.getBoolean(outState, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE, false);
            disableActionBarAction = ParamUtil.getBoolean(outState, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION, false);
            // fromDetail is read from and written under the PARAM_DISABLE_INTERCEPT key, in both
            // the Bundle and the Intent paths.
            fromDetail = ParamUtil.getBoolean(outState, ParamType.PARAM_DISABLE_INTERCEPT, false);
            needsUpdateActionBar= ParamUtil.getBoolean(outState, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
            postData = ParamUtil.getByteArray(outState, ParamType.PARAM_POST_DATA);
            itemId = ParamUtil.getString(outState, ParamType.PARAM_ITEM_ID);
        }
    }

    /**
     * Writes the keys that the Bundle constructor reads back, so a round trip keeps every field
     * except isRatePage. Null strings and a null postData are stored as null.
     */
    public Bundle createBundle() {
        Bundle outState = new Bundle();
        outState.putString(ParamType.PARAM_URL.getName(), url);
        outState.putString(ParamType.PARAM_HTML_CONTENT.getName(), htmlContent);
        outState.putString(ParamType.PARAM_TITLE.getName(), title);
        outState.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.getName(), isUseWideViewPort);
        outState.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.getName(), isLoadWithOverviewMode);
        outState.putByteArray(ParamType.PARAM_POST_DATA.getName(), postData);
        outState.putBoolean(ParamType.PARAM_DISABLE_ACTION_BAR_ACTION.getName(), disableActionBarAction);
        outState.putBoolean(ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR.getName(), needsUpdateActionBar);
        outState.putBoolean(ParamType.PARAM_DISABLE_INTERCEPT.getName(), fromDetail);
        outState.putString(ParamType.PARAM_ITEM_ID.getName(), itemId);

        return outState;
    }

    public WebLaunchProps(Intent intent) {
        if (intent != null) {
            parseUrlFromIntent(intent);
            // SPM is added after the URL has been normalized. The Bundle path does not add it
            // again, so a restored URL keeps whatever was saved.
            url = SpmUtil.addSpm(url, intent);
            title = ParamUtil.getString(intent, ParamType.PARAM_TITLE);
            htmlContent = ParamUtil.getString(intent, ParamType.PARAM_HTML_CONTENT);
            isUseWideViewPort = ParamUtil.getBoolean(intent, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
            isLoadWithOverviewMode = ParamUtil
                    .getBoolean(intent, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE, false);
            disableActionBarAction = ParamUtil.getBoolean(intent, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION, false);
            fromDetail = ParamUtil.getBoolean(intent, ParamType.PARAM_DISABLE_INTERCEPT, false);
            needsUpdateActionBar = ParamUtil.getBoolean(intent, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
            postData = ParamUtil.getByteArray(intent, ParamType.PARAM_POST_DATA);
            isRatePage =  ParamUtil.getBoolean(intent, ParamType.PARAM_ORDER_RATE, false);
            itemId = ParamUtil.getString(intent, ParamType.PARAM_ITEM_ID);
        }
    }

    private void parseUrlFromIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            url = uri.toString();
        }else{
            url = ParamUtil.getString(intent, ParamType.PARAM_URL);
        }
        url = UrlUtils.getUrlFromWebviewUrl(url);
    }

    private void parseUrlFromBundle(Bundle outState) {
        if (outState != null) {
            url = ParamUtil.getString(outState, ParamType.PARAM_URL);
            url = UrlUtils.getUrlFromWebviewUrl(url);
        }
    }

}
