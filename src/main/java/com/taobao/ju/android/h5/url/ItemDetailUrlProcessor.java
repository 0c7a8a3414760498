/*
 * Decides whether a URL from a WindVane fragment should be handled natively instead of loading in
 * the web view. process parses the URL into a URLInfo only when WindVane's global context is set.
 * dispatchUrlInfo then branches on info.code: code 100 goes to the item-detail handler and code
 * 1000 to LoginUrlProcessor. Any other code is tried against the H5-to-native mapping. A true
 * result means native navigation handled the URL; false leaves it unhandled.
 */
package com.taobao.ju.android.h5.url;

import android.os.Bundle;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.props.WebViewState;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

public class ItemDetailUrlProcessor extends BaseUrlProcessor {
    private final static String TAG = ItemDetailUrlProcessor.class.getSimpleName();
    private JuBaseWindVaneFragment fragment;
    private WebViewState props;

    public ItemDetailUrlProcessor(JuBaseWindVaneFragment fragment, final WebViewState props) {
        super(fragment.getJuActivity());
        this.fragment = fragment;
        this.props = props;
    }

    @Override
    public boolean process(String url) {
        // Without GlobalConfig.context no parsing is attempted and false is returned.
        if (GlobalConfig.context != null) {
            WVURLInterceptData.URLInfo info = UrlInterceptor.parseWVURLInfo(url);
            return dispatchUrlInfo(info);
        }
        return false;
    }

    private boolean dispatchUrlInfo(WVURLInterceptData.URLInfo info) {
        if (info != null) {
            switch (info.code) {
                case 100:
                    return handleItemDetail(info);
                case 1000:
                    return processLogin(info.url);
                default:
                    // A null mapping or a thrown exception ends in false; the exception is printed
                    // and not rethrown.
                    try {
                        String nativeUrl = UrlInterceptor.interceptH5ToNative(info.url);
                        if (nativeUrl != null) {
                            JuNavigator.from(fragment.getActivity()).toUri(nativeUrl);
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

    private boolean handleItemDetail(WVURLInterceptData.URLInfo info) {
        String itemId = info.params.get(ParamType.PARAM_HY_ITEM_ID.getName());
        // Opens the native page only for a non-empty item id. When this page itself came from a
        // detail page, the id must also differ from the one already shown. For example, with
        // props.fromDetail true and props.itemId "123", a URL carrying id "123" returns false, so
        // that detail is not opened again.
        if (!TextUtils.isEmpty(itemId) &&
                (!props.fromDetail || !itemId.equals(props.itemId))) {
            String url = info.url;
            openItemDetail(url, itemId);
            return true;
        }
        return false;
    }

    private boolean processLogin(String url) {
        return new LoginUrlProcessor(fragment).process(url);
    }

    private void openItemDetail(String url, String itemId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamType.PARAM_ITEM_ID.getName(), itemId);
        Map<String, String> objMap = new HashMap<String, String>();
        Bundle msgInfoBundle = new Bundle();
        // The URL's query parameters are copied into a Bundle, turned into a map and then into
        // JTrackParams. When that result is non-null, it and its "spm" value go to the detail page
        // as extras, next to the item id.
        BundleUtils.fillParamToBundle(url, msgInfoBundle);
        JTrackParams trackParams = JTrackParams.createFromObjMap(BundleUtils.convertMap(msgInfoBundle));
        if (trackParams != null) {
            params.put(ParamType.PARAM_TRACK_PARAMS.getName(), trackParams);
            params.put(ParamType.PARAM_SPM_URL.getName(), trackParams.get("spm"));
        }
        JuNavigator.from(mActivity)
                .withExtras(BundleUtils.convert(params))
                .toUri("jhs://go/ju/item_detail");
    }
}
