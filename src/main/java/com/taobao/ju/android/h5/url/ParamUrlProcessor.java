/*
 * Appends configured query parameters to a page URL. It loads the URL parameter config and finds
 * the first entry whose url has the same host and path as the incoming URL. The extended URL is
 * written into the fragment's shared WindVaneProps instead of being returned, so callers read the
 * result from wvProps.
 */
package com.taobao.ju.android.h5.url;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.ArrayList;

/**
 * process url's param, eg : append the configured addParams to urls whose host and path match a config entry
 */
public class ParamUrlProcessor extends BaseUrlProcessor {
    private static final String TAG = ParamUrlProcessor.class.getSimpleName();

    private WindVaneProps       mWindVaneProps;

    public ParamUrlProcessor(JuBaseWindVaneFragment fragment) {
        super(fragment.getJuActivity());
        mWindVaneProps = fragment.wvProps;
    }

    @Override
    public boolean process(String url) {
        // Returns false only when the config list is null or empty or a parse gives null; in every
        // other case it returns true, including no match or a caught exception.
        return addConfigParam(url);
    }

    private boolean addConfigParam(String srcUrl) {

        boolean result = false;
        try {
            Uri temp = Uri.parse(srcUrl);
            if (temp == null) {
                return result;
            }
            ArrayList<JSONObject> configList = MiscDataUtil.getUrlParamConfig();
            if (configList == null || configList.size() == 0) {
                return result;
            }
            String src_url = temp.getHost() + temp.getPath();
            String url = null;
            for (JSONObject item : configList) {
                if (item == null) {
                    continue;
                }
                url = item.getString("url");
                String add_param = item.getString("addParams");

                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(add_param)) {
                    continue;
                }
                temp = Uri.parse(url);
                if (temp == null) {
                    continue;
                }
                url = temp.getHost() + temp.getPath();
                // The contains check is a plain substring test, so an entry is skipped when its
                // addParams text already appears anywhere in the URL; the break keeps only the
                // first matching entry.
                if (TextUtils.equals(src_url, url) && !srcUrl.contains(add_param)) {
                    // An existing '?' means a query is already present, so the params are joined
                    // with '&'; e.g. 'a.com/p?x=1' plus 'y=2' gives 'a.com/p?x=1&y=2'.
                    if (srcUrl.contains("?")) {
                        mWindVaneProps.url = srcUrl + "&" + add_param;
                    } else {
                        mWindVaneProps.url = srcUrl + "?" + add_param;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
        return true;
    }
}
