/*
 * Adds configured query parameters to URLs that match configured pages. appendUrlParams loads a
 * list of {url, addParams} entries from misc data and compares each entry's host plus path with
 * that of the current URL, ignoring scheme and query. For the first matching entry whose
 * parameters are not yet present, the URL with the parameters appended is stored in the fragment's
 * shared WindVane props rather than returned. The boolean result follows the existing Javadoc
 * meaning.
 */
package com.taobao.ju.android.h5.url;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;

/**
 * 为url追加自定义参数
 *
 */
public class UrlParamAppender extends BaseUrlProcessor {

    private static final String TAG = UrlParamAppender.class.getSimpleName();
    private WindVaneProps props;

    public UrlParamAppender(JuBaseWindVaneFragment fragment) {
        super(fragment.getJuActivity());
        this.props = fragment.wvProps;
    }

    /* (non-Javadoc)
     * @see com.taobao.ju.android.h5.url.BaseUrlProcessor#process(java.lang.String)
     */
    @Override
    public boolean process(String url) {
        return appendUrlParams(url);
    }

    /**
     * 为当前url追加自定义参数
     *
     * @param url
     * @return boolean true 继续加载该url; false 丢弃该url不加载
     */
    private boolean appendUrlParams(String url) {
        try {
            Uri currentUri = Uri.parse(url);
            if (currentUri != null) {
                ArrayList<JSONObject> urlParamList = MiscDataUtil.getUrlParamConfig();
                // A missing or empty config is the only case that returns false besides an
                // unparseable URL; every path through the loop ends in true.
                if (urlParamList == null || urlParamList.size() == 0) {
                    return false;
                }
                // Host and path are joined as strings, so a URL without a host contributes "null"
                // to the key, and an entry matches only if it yields the same text.
                String currentUrlStr = currentUri.getHost() + currentUri.getPath();
                for (JSONObject jo : urlParamList) {
                    if (jo == null) {
                        continue;
                    }
                    String originUrl = jo.getString("url");
                    String addParams = jo.getString("addParams");
                    if (TextUtils.isEmpty(originUrl) || TextUtils.isEmpty(addParams)) {
                        continue;
                    }
                    Uri originUri = Uri.parse(originUrl);
                    if (originUri == null) {
                        continue;
                    }
                    String originUrlStr = originUri.getHost() + originUri.getPath();
                    if (TextUtils.equals(currentUrlStr, originUrlStr)) {
                        //url已经包含需要添加的参数信息，不再添加
                        if (url.contains(addParams)) {
                            continue;
                        }
                        String target = null;
                        if (url.contains("?")) {
                            // Example: a URL with host h, path /p and query x=1, plus addParams
                            // "y=2", becomes ".../p?x=1&y=2"; without a query it becomes
                            // ".../p?y=2".
                            target = url + "&" + addParams;
                        } else {
                            target = url + "?" + addParams;
                        }
                        // The rewritten URL goes to props.url and the url argument is left as it
                        // was; the break means only the first matching entry is applied.
                        props.url = target;
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
        // Exceptions are logged and still return true, so the URL is loaded without extra
        // parameters.
        return true;
    }

}
