/*
 * Decides whether a URL loaded in the H5 page is taken over by native navigation. process parses
 * the URL into a WindVane URLInfo, and interceptWVURL switches on its code. Codes 100 and 1000 and
 * the four constants below go to dedicated handlers, and any other code tries a mapped native URI.
 * Each handler returns true once it has started navigation, which marks the URL as consumed. The
 * fragment, its activity and the WindVaneProps passed in are shared by those handlers; the props
 * decide whether a detail URL points at the page already shown.
 */
package com.taobao.ju.android.h5.url;

import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.JuInterceptWVURLProcessorAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.UrlIntercepter;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

public class WindVaneUrlProcessor extends BaseUrlProcessor {
    private static final String                  TAG              = WindVaneUrlProcessor.class.getSimpleName();
    /**
     * Matched against URLInfo.code in interceptWVURL, where each value selects one handler.
     */
    public static final int                      YIYUAN_DUOBAO    = 18888;
    public static final int                      LIVE             = 18889;
    public static final int                      ALI_PAY          = 18890;
    public static final int                      BUY              = 18891;
    private        JuBaseWindVaneFragment mJuWindVaneFragment;
    private        WindVaneProps          mWindVaneProps;

    public WindVaneUrlProcessor(JuBaseWindVaneFragment juWindVaneFragment, WindVaneProps props) {
        super(juWindVaneFragment.getActivity());
        mJuWindVaneFragment = juWindVaneFragment;
        mWindVaneProps = props;
    }

    @Override
    public boolean process(String url) {
        // Without a WindVane GlobalConfig context the URL is not parsed and false is returned, so
        // nothing is intercepted.
        if (GlobalConfig.context != null) {
            WVURLInterceptData.URLInfo urlInfo = UrlIntercepter.parseWVURLInfo(url);
            return interceptWVURL(urlInfo);
        } else {
            return false;
        }
    }

    private boolean interceptWVURL(WVURLInterceptData.URLInfo urlInfo) {
        // A URL that could not be parsed into URLInfo is never intercepted.
        if (urlInfo == null) {
            return false;
        }
        switch (urlInfo.code) {
            case 100:
                return interceptWVDetail(urlInfo);
            case 1000:
                return interceptWVLogin(urlInfo.url);
            case YIYUAN_DUOBAO:
                return JuInterceptWVURLProcessorAdapter.processYiyuan(mActivity, urlInfo.url);
            case LIVE:
                return interceptWVLive(urlInfo.url);
            case ALI_PAY:
                return JuInterceptWVURLProcessorAdapter.processAliPay(mActivity, urlInfo.url);
            case BUY:
                return interceptBuy(urlInfo.url);
            default:
                try {
                    // For unlisted codes, interceptByJianZhanAndNative yields a replacement URI or
                    // null. Only a non-null result is navigated to and counted as handled; an
                    // exception is printed and falls through to false.
                    String temp = UrlIntercepter.interceptByJianZhanAndNative(urlInfo.url);
                    if (temp != null) {
                        JuNavigator.from(mJuWindVaneFragment.getActivity()).toUri(temp);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    private boolean interceptWVDetail(WVURLInterceptData.URLInfo urlInfo) {
        boolean handled = false;
        // Without the item id parameter the URL is not treated as a detail link and false is
        // returned.
        String itemid = urlInfo.params.get(ParamType.PARAM_HY_ITEM_ID.name);
        if (!TextUtils.isEmpty(itemid)) {// 详情

            // A detail URL is opened natively unless this page is itself a detail page for the
            // same item, so a link to the item already shown returns false.
            if (!mWindVaneProps.fromDetail || !itemid.equals(mWindVaneProps.itemId)) {// 非当前详情页
                startDetailByUrl(urlInfo.url, itemid);
                handled = true;
            }
        }
        return handled;
    }

    private boolean interceptBuy(String url) {
        boolean result = false;
        Ju.getInstance();
        // Native purchase is skipped and false is returned when orderCreatePageDegrade is set or
        // the URL is empty.
        if (!Ju.getInstance().orderCreatePageDegrade && !TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            BundleUtil.fillParamToBundle(url, bundle);
            // purchase_from is 1 when the URL query gives neither itemId nor skuId, and 2 when
            // either is present; e.g. '...?itemId=5' gives 2.
            if (TextUtils.isEmpty(bundle.getString("itemId"))
                    && TextUtils.isEmpty(bundle.getString("skuId"))) {
                bundle.putInt("purchase_from", 1);
            } else {
                bundle.putInt("purchase_from", 2);
            }
            JuNavigator.from(mActivity).withExtras(bundle).toUri("jhs://go/ju/purchase");
            result = true;
        }
        return result;
    }

    private boolean interceptWVLogin(final String url) {
        // Delegates to a new LoginUrlProcessor built from the same fragment and returns its result
        // unchanged.
        return new LoginUrlProcessor(mJuWindVaneFragment).process(url);
    }

    private boolean interceptWVLive(final String url) {
        boolean result = false;
        // The live URL is handed to the navigator as is; an empty URL returns false.
        if (!TextUtils.isEmpty(url)) {
            JuNavigator.from(mActivity).toUri(url);
            result = true;
        }
        return result;
    }

    private void startDetailByUrl(String url, String itemid) {
        // Extras for the native detail page: the item id always, track params when the URL query
        // yields any, and the group id when present.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put(ParamType.PARAM_ITEM_ID.name, itemid);

        Map<String, String> params = new HashMap<String, String>();

        // 添加trackParam
        Bundle urlBundle = new Bundle();
        BundleUtil.fillParamToBundle(url, urlBundle);
        // Every query parameter of the URL is copied into a Bundle and turned into JTrackParams; a
        // null result simply adds no track params.
        JTrackParams trackParams = JTrackParams.createFromObjMap(BundleUtil.convertMap(urlBundle));
        if(trackParams != null){
            param.put(ParamType.PARAM_TRACK_PARAMS.name, trackParams);
        }

        try {
            // Parsing is wrapped so a failure only logs and the detail page still opens without a
            // group id.
            Uri urlParser = Uri.parse(url);
            String groupId = urlParser.getQueryParameter(ParamType.PARAM_GROUP_ID.name);
            if (!TextUtils.isEmpty(groupId)) {
                param.put(ParamType.PARAM_GROUP_ID.name, groupId);
            }
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
        JuNavigator.from(mActivity).withExtras(BundleUtil.convert(param)).toUri("jhs://go/ju/item_detail");
    }
}
