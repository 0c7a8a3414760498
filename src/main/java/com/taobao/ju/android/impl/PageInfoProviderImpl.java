package com.taobao.ju.android.impl;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IUT2001Provider;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;
import java.util.Map;

@Implementation
public class PageInfoProviderImpl implements IUT2001Provider {
    /**
     * The same page name for every activity passed in.
     */
    public String getPageName(Activity activity) {
        return "JuMain";
    }

    public Map<String, String> getPageProps(Activity activity) {
        // A new map on each call, so a caller may add entries without affecting other callers.
        Map<String, String> pageProps = new HashMap<String, String>();
        pageProps.put("spm-cnt", "a240c.7662935.0.0");
        return pageProps;
    }

}
