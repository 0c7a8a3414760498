// Stand-in for AliWeex's async data requester (com.alibaba.aliweex.hc.cache): fetches a page's data while the page
// loads, for the pages that the remote config's async options name. No remote config service here: no options, so no
// page is named and nothing is fetched.
package com.alibaba.aliweex.hc.cache;

import android.content.Context;

import java.util.HashMap;

public class AsyncDataRequester {
    private static final AsyncDataRequester INSTANCE = new AsyncDataRequester();

    public static AsyncDataRequester getInstance() {
        return INSTANCE;
    }

    public HashMap<String, Object> asyncOpts(boolean isWeb) {
        return null;
    }

    public String[] asyncOptsWhiteList(boolean isWeb) {
        return null;
    }

    /** True only for a url that the white list names while options are set. */
    public boolean enableRequestAsyncData(HashMap<String, Object> opts, String[] whiteList, String url) {
        if (opts == null || whiteList == null || url == null) {
            return false;
        }
        for (String prefix : whiteList) {
            if (prefix != null && url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public void requestAsyncDataForWeex(Context context, String instanceId, String url) {
    }
}
