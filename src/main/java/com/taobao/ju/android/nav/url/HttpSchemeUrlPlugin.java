/*
 * Prepares a navigation request's URI for routing: a protocol-relative URI starting with "//" gets
 * an "http:" prefix, then UrlInterceptor2 may swap in its own rewrite.
 */
package com.taobao.ju.android.nav.url;

import android.text.TextUtils;

import com.taobao.ju.android.common.nav.UrlInterceptor2;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;
import com.taobao.ju.android.common.nav.context.NavContext;

public class HttpSchemeUrlPlugin implements NavUrlPlugin {

    @Override
    public String excute(NavContext navRequest) {
        String uriStr = null;
        if (navRequest != null && !TextUtils.isEmpty(navRequest.uri)){
            uriStr = navRequest.uri;
            

            if (navRequest.uri.startsWith("//")){// protocol-relative URL
                uriStr = "http:"+navRequest.uri;
            }
        }
        String intercept = UrlInterceptor2.intercept(uriStr);
        if (intercept != null){
            uriStr = intercept; 
            
        }
        return uriStr;
    }

}
