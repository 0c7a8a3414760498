/*
 * Appends configured query parameters to a URL before loading. The URL's host plus path is
 * compared with the host plus path of each config entry's "url". The first matching entry whose
 * addParams text is not already in the URL is appended, with "&" when the URL has a query and "?"
 * when it doesn't. The result is written to the fragment's wvProps.url rather than returned.
 */
package com.taobao.ju.android.h5.url;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.sdk.util.Logger2;

import java.util.ArrayList;

public class ParamsUrlProcessor extends BaseUrlProcessor {
    private final static String TAG = ParamsUrlProcessor.class.getSimpleName();
    private WindVaneProps props;

    public ParamsUrlProcessor(JuBaseWindVaneFragment fragment) {
        super(fragment.getJuActivity());
        this.props = fragment.wvProps;
    }


    @Override
    public boolean process(String url) {
        return appendParams(url);
    }

    /**
     * Returns false only when the config list is null or empty, or when parsing yields null. It
     * returns true when nothing matched and also after a logged exception, so true does not mean
     * the URL changed.
     */
    private boolean appendParams(String url) {
        try {
            Uri parsedUri = Uri.parse(url);
            if (parsedUri != null) {
                ArrayList<JSONObject> list = MiscDataUtils.getUrlParamConfig();
                if (list == null || list.size() == 0) {
                    return false;
                }
                String uniqueId = parsedUri.getHost() + parsedUri.getPath();
                for (JSONObject item : list) {
                    if (item == null) {
                        continue;
                    }
                    String needAppendUrl = item.getString("url");
                    String addedParams = item.getString("addParams");
                    if (!TextUtils.isEmpty(needAppendUrl)
                            && !TextUtils.isEmpty(addedParams)) {
                        Uri targetUri = Uri.parse(needAppendUrl);
                        if (targetUri != null
                                && TextUtils.equals(uniqueId, targetUri.getHost() + targetUri.getPath())
                                && url.contains(addedParams) == false) {

                            if (url.contains("?") == true) {
                                props.url = url + "&" + addedParams;
                            } else {
                                props.url = url + "?" + addedParams;
                            }
                            break;
                        }
                    } else {
                        continue;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            Logger2.e(TAG, ex);
        }
        return true;
    }

}
