/*
 * Turns a navigation context's URI into a URL by giving protocol-relative URIs an http scheme. It
 * then lets UrlIntercepter replace the result, falling back to the normalized URI when intercept
 * returns null.
 */
package com.taobao.ju.android.nav.plugin;

import android.text.TextUtils;

import com.taobao.ju.android.common.nav.UrlIntercepter;
import com.taobao.ju.android.common.nav.context.NavContext;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;

public class JuNavUrlPlugin implements NavUrlPlugin {
    @Override
    public String excute(NavContext navContext) {
        String result = null;
        if (navContext != null && !TextUtils.isEmpty(navContext.uri)) {
            result = navContext.uri;
            if (navContext.uri.startsWith("//")) {
                result = "http:" + navContext.uri;
            }
        }

        // Runs even when result is null because the context or URI was missing.
        String intercepted = UrlIntercepter.intercept(result);

        return intercepted == null ? result : intercepted;
    }
}
