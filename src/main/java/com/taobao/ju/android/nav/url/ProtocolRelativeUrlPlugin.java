/*
 * Normalizes a navigation request's URI for routing. A protocol-relative address gets an "http:"
 * scheme, then the URL goes through UrlIntercepter, and a non-null result from it replaces the
 * URL.
 */
package com.taobao.ju.android.nav.url;

import android.text.TextUtils;

import com.taobao.ju.android.common.nav.UrlIntercepter;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;
import com.taobao.ju.android.common.nav.context.NavContext;

public class ProtocolRelativeUrlPlugin implements NavUrlPlugin {
    @Override
    public String excute(NavContext navRequest) {
        String url = null;
        if (navRequest != null && !TextUtils.isEmpty(navRequest.uri)) {
            url = navRequest.uri;
            //protocol relative url
            if (navRequest.uri.startsWith("//")) {
                url = "http:" + navRequest.uri;
            }
        }
        // A null request or empty uri reaches intercept as null; a null result from intercept
        // returns the possibly rewritten url, or null.
        String result = UrlIntercepter.intercept(url);
        return result != null ? result : url;
    }
}
