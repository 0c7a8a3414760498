/*
 * Adds a missing scheme to a navigation URI, then lets the URL interceptor replace the result.
 */
package com.taobao.ju.android.nav.plugin;

import android.text.TextUtils;

import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.ju.android.common.nav.context.NavContext;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;

public class SchemeFixNavPlugin implements NavUrlPlugin
{
    /** {@inheritDoc} */
    @Override
    public String excute(NavContext request)
    {
        String url = null;
        if (request != null && !TextUtils.isEmpty(request.uri))
        {
            url = request.uri;
            if (request.uri.startsWith("//"))
            {
                url = "http:" + request.uri;
            }
        }
        String interceptUrl =  UrlInterceptor.intercept(url);
        // If the interceptor returns null, the scheme-fixed URL is kept; it is null when the
        // request or its URI was empty.
        return interceptUrl != null ? interceptUrl : url;
    }
}
