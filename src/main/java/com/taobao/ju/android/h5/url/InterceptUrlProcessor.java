/*
 * Decides whether a URL loaded in the WindVane H5 page is taken over by native handling. process
 * parses the URL into a WindVane URLInfo whose numeric code picks a handler in dispatch: dedicated
 * handlers for four custom codes, item detail for 100, login for 1000, and a fallback that tries
 * to map the URL to a native or site page. Each handler returns true when it consumed the URL and
 * false when it did not, and the fragment and page parameters given at construction are shared by
 * all of them.
 */
package com.taobao.ju.android.h5.url;

import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.text.TextUtils;

import com.taobao.ju.android.providers.InterceptUrlBridge;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.NavRouter;
import com.taobao.ju.android.common.nav.UrlInterceptor2;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.h5.model.params.WebPageParams;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

public class InterceptUrlProcessor extends BaseUrlProcessor {

    /**
     * Custom codes compared with URLInfo.code in dispatch; each selects its own handler.
     */
    public static final int YIYUAN_DUOBAO = 18888;
    public static final int LIVE = 18889;
    public static final int ALI_PAY = 18890;
    public static final int BUY = 18891;

    private static final String TAG = InterceptUrlProcessor.class.getSimpleName();

    /**
     * Owning page; its activity is used for the fallback route and it is handed to
     * LoginUrlProcessor.
     */
    private JuBaseWindVaneFragment fragment;
    /**
     * Page parameters; fromDetail and itemId let handleItemDetail skip reopening the item this
     * page was opened from.
     */
    private WebPageParams windVaneProps;

    public InterceptUrlProcessor(JuBaseWindVaneFragment fragment, WebPageParams windVaneProps) {
        // The fragment must be non-null, since its activity is read before any field is assigned.
        super(fragment.getJuActivity());
        this.fragment = fragment;
        this.windVaneProps = windVaneProps;
    }

    @Override
    public boolean process(String url) {
        // Without the global WindVane context no parsing is attempted and the URL counts as
        // unhandled.
        if (GlobalConfig.context != null) {
            WVURLInterceptData.URLInfo urlInfo = UrlInterceptor2.parseWVURLInfo(url);
            return dispatch(urlInfo);
        }
        return false;
    }

    private boolean dispatch(WVURLInterceptData.URLInfo urlInfo) {
        // A null URLInfo from the parser falls straight through to false.
        if (urlInfo != null) {

            switch (urlInfo.code) {

                case YIYUAN_DUOBAO:
                    return InterceptUrlBridge.processYiyuan(mActivity, urlInfo.url);

                case LIVE:
                    return openUri(urlInfo.url);

                case ALI_PAY:
                    return InterceptUrlBridge.processAliPay(mActivity, urlInfo.url);

                case BUY:
                    return openPurchase(urlInfo.url);

                case 100:
                    return handleItemDetail(urlInfo);

                case 1000:
                    return processLoginUrl(urlInfo.url);

                default:
                    // Fallback: only a non-null translated URL is navigated to and counts as
                    // handled; an exception is printed and the method returns false instead of
                    // propagating it.
                    try {
                        String url = UrlInterceptor2.interceptByJianZhanAndNative(urlInfo.url);
                        if (url != null){
                            NavRouter.from(fragment.getActivity()).toUri(url);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return false;
    }

    private boolean handleItemDetail(WVURLInterceptData.URLInfo urlInfo) {
        // A missing item id key yields null, which TextUtils.isEmpty treats as empty, so no detail
        // page opens.
        String itemId = urlInfo.params.get(ParamType.PARAM_HY_ITEM_ID.name);
        boolean processed = false;

        if (!TextUtils.isEmpty(itemId)) {
            // Navigation is skipped only when this page came from a detail page of the same item;
            // e.g. fromDetail true and itemId "123" with URL id "123" returns false, while URL id
            // "456" opens detail and returns true.
            if (!windVaneProps.fromDetail || !itemId.equals(windVaneProps.itemId)){
                openItemDetail(urlInfo.url, itemId);
                processed = true;
            }
        }
        return processed;
    }

    private boolean openPurchase(String url) {
        boolean processed = true;
        JuAppState appState = JuAppState.getInstance();
		// Returns false without navigating when the order-create page is flagged as degraded or
		// the URL is empty.
		if (appState.isOrderCreatePageDegrade() || TextUtils.isEmpty(url)) {
			processed = false;
        }
        else {
            Bundle bundle = new Bundle();
            BundleUtils.fillParamToBundle(url, bundle);
            // purchase_from is 2 when the bundle filled from the URL has a non-empty itemId or
            // skuId, otherwise 1; e.g. a URL carrying itemId=9 gives 2, and one with neither gives
            // 1.
            if (!TextUtils.isEmpty(bundle.getString("itemId"))
                    || !TextUtils.isEmpty(bundle.getString("skuId"))) {
                bundle.putInt("purchase_from", 2);
            } else{
                bundle.putInt("purchase_from", 1);
            }
            NavRouter.from(mActivity).withExtras(bundle).toUri("jhs://go/ju/purchase");
        }
        return processed;
    }

    private boolean processLoginUrl(String url) {
        // A new LoginUrlProcessor is built for each call, from the fragment rather than the
        // activity.
        return new LoginUrlProcessor(fragment).process(url);
    }

    private boolean openUri(String url) {
        boolean processed = false;
        // An empty or null URL is reported unhandled; any other URL is routed as it stands.
        if (!TextUtils.isEmpty(url)) {
            processed = true;
            NavRouter.from(mActivity).toUri(url);
        }
        return processed;
    }

    private void openItemDetail(String url, String itemId) {
        // uri协议
        Map<String, Object> params = new HashMap<String, Object>();
        // The item id is always sent; tracking params and group id are added only when they can be
        // derived.
        params.put(ParamType.PARAM_ITEM_ID.name, itemId);
        // 补位spm等param
        Map<String, Object> objParams = new HashMap<String, Object>();
        Bundle bundle = new Bundle();
        // The URL's parameters are copied into a bundle and turned into a map so JTrackParams can
        // pick tracking fields such as spm out of it.
        BundleUtils.fillParamToBundle(url, bundle);
        objParams = BundleUtils.convertMap(bundle);
        JTrackParams jParams = JTrackParams.createFromObjMap(objParams);
        // When no tracking params can be built, the detail page is opened without them.
        if(jParams != null){
            params.put(ParamType.PARAM_TRACK_PARAMS.name, jParams);
        }

        // 补位groupId
        try {
            // getQueryParameter throws for non-hierarchical URIs; the catch logs this and
            // navigation still proceeds without a group id.
            Uri uri = Uri.parse(url);
            String group_id = uri.getQueryParameter(ParamType.PARAM_GROUP_ID.name);

            if (!TextUtils.isEmpty(group_id)) {
                params.put(ParamType.PARAM_GROUP_ID.name, group_id);
            }
        }
        catch (Exception e) {
            Logger.e(TAG, e);
        }

        NavRouter.from(mActivity).withExtras(BundleUtils.convert(params)).toUri("jhs://go/ju/item_detail");
    }
}
