/*
 * Routes URLs caught in a WindVane fragment to native screens. process parses the URL into a
 * URLInfo with a numeric code; dispatchUrlInfo picks a handler by that code, covering item detail,
 * login, the four app-specific codes declared here, and a fallback interceptor for other codes.
 * Each handler returns true only when it has opened something itself, so a false result leaves the
 * URL to the caller. The fragment and its WebPageParams are kept so that item links can be
 * compared with the page that is already showing.
 */
package com.taobao.ju.android.h5.url;

import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.urlintercept.WVURLInterceptData.URLInfo;
import android.text.TextUtils;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.params.WebPageParams;
import com.taobao.ju.android.providers.InterceptUrlBridge;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

/**
 * URL处理分发器
 *
 */
public class UrlDispatcher extends BaseUrlProcessor {

    /**一元夺宝*/
    public static final int YIYUAN_DUOBAO = 18888;
    /**直播*/
    public static final int LIVE = 18889;
    /**支付宝支付*/
    public static final int ALI_PAY = 18890;
    /**购买*/
    public static final int BUY = 18891;

    private static final String TAG = UrlDispatcher.class.getSimpleName();
    private JuBaseWindVaneFragment fragment;
    private WebPageParams props;

    public UrlDispatcher(JuBaseWindVaneFragment fragment, WebPageParams props) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.props = props;
    }

    /* (non-Javadoc)
     * @see com.taobao.ju.android.h5.url.BaseUrlProcessor#process(java.lang.String)
     */
    @Override
    public boolean process(String url) {
        boolean processed = false;
        // Without the WindVane global context no parsing is tried and the URL is reported as not
        // processed.
        if (GlobalConfig.context != null) {
            URLInfo urlInfo = UrlInterceptor.parseWVURLInfo(url);
            processed = dispatchUrlInfo(urlInfo);
        }
        return processed;
    }

    private boolean dispatchUrlInfo(URLInfo urlInfo) {
        boolean processed = false;
        if (urlInfo != null) {
            // Codes 100 and 1000 come from the interceptor's parse result; the others match the
            // constants above.
            switch (urlInfo.code) {
                case 100:// 宝贝页
                    processed = handleItemUrl(urlInfo);
                    break;
                case 1000://登录
                    processed = processLogin(urlInfo.url);
                    break;
                case YIYUAN_DUOBAO://一元夺宝
                    processed = InterceptUrlBridge.processYiyuan(mActivity, urlInfo.url);
                    break;
                case LIVE://直播
                    processed = openUri(urlInfo.url);
                    break;
                case BUY://购买
                    processed = openPurchase(urlInfo.url);
                    break;
                case ALI_PAY://alipay
                    processed = InterceptUrlBridge.processAliPay(mActivity, urlInfo.url);
                    break;
                default:
                    // Codes not listed above go to the fallback interceptor, which returns a
                    // navigable URI or null; any exception is printed and leaves processed false.
                    try {
                        String uri = UrlInterceptor.interceptByJianZhanAndNative(urlInfo.url);
                        if (uri != null) {
                            JuNavigator.from(fragment.getActivity()).toUri(uri);
                            processed = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return processed;
    }

    private boolean handleItemUrl(URLInfo urlInfo) {
        boolean processed = false;
        String itemId = urlInfo.params.get(ParamType.PARAM_HY_ITEM_ID.getName());
        if (!TextUtils.isEmpty(itemId)) {
            // On a detail page for the same item, the link is not redirected, which avoids opening
            // the same detail screen on top of itself. Example: fromDetail true with itemId "7"
            // and a link with item id "7" returns false; "8" opens a new detail.
            if (!(props.fromDetail && itemId.equals(props.itemId))) {
                openItemDetail(urlInfo.url, itemId);
                processed = true;
            }
        }
        return processed;
    }

    private boolean openPurchase(String url) {
        boolean processed = true;
        // When the order-create page is degraded, or the URL is empty, false leaves the URL to be
        // loaded as it is.
        if (JuAppState.getInstance().isOrderCreatePageDegrade() || TextUtils.isEmpty(url)) {
            processed = false;
        } else {
            Bundle bundle = new Bundle();
            BundleUtils.fillParamToBundle(url, bundle);

            // purchase_from is 1 when the URL carries neither itemId nor skuId, and 2 when it
            // carries at least one of them.
            if (TextUtils.isEmpty(bundle.getString("itemId")) && TextUtils.isEmpty(bundle.getString("skuId"))) {
                bundle.putInt("purchase_from", 1);
            } else {
                bundle.putInt("purchase_from", 2);
            }
            JuNavigator.from(mActivity).withExtras(bundle).toUri("jhs://go/ju/purchase");
        }
        return processed;
    }

    /**
     * 登录
     *
     * @param url
     */
    private boolean processLogin(String url) {
    	// A new handler is built per call; its 30-minute throttle still holds because the last
    	// login time is static.
    	return new LoginUrlHandler(fragment).process(url);
    }

    /**
     * 打开URI
     *
     * @param url
     * @return
     */
    private boolean openUri(String url) {
        boolean processed = false;
        // Only a non-empty URL is opened and counted as processed.
        if (!TextUtils.isEmpty(url)) {
            processed = true;
            JuNavigator.from(mActivity).toUri(url);
        }
        return processed;
    }

    /**
     * 	跳转详情
     */
    private void openItemDetail(String url, String itemId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(ParamType.PARAM_ITEM_ID.getName(), itemId);

        // paramMap is not read anywhere below.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Bundle bundle = new Bundle();
        BundleUtils.fillParamToBundle(url, bundle);
        // Track params are built from every query parameter of the URL and added only when
        // creation returns non-null.
        JTrackParams params = JTrackParams.createFromObjMap(BundleUtils.convertMap(bundle));

        if (params != null) {
            map.put(ParamType.PARAM_TRACK_PARAMS.getName(), params);
        }
        // A parse failure is only logged, so the detail page still opens, just without a group id.
        try {
            //inject groupId into item detail bundle
            Uri currentUri = Uri.parse(url);
            if (currentUri != null) {
                String mGroupId = currentUri.getQueryParameter(ParamType.PARAM_GROUP_ID.getName());
                if (!TextUtils.isEmpty(mGroupId)) {
                    map.put(ParamType.PARAM_GROUP_ID.getName(), mGroupId);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }

        // The bundle filled from the URL is replaced here, so the detail page gets only the item
        // id, track params and group id gathered in map.
        bundle = BundleUtils.convert(map);
        JuNavigator.from(mActivity).withExtras(bundle).toUri("jhs://go/ju/item_detail");
    }
}
