// Stand-in for a Weex page instance (com.taobao.weex): holds the page url; there is no renderer to fire events into.
package com.taobao.weex;

import android.content.Context;

import java.util.Map;

public class WXSDKInstance {
    private final Context context;
    private final String originalUrl;

    public WXSDKInstance(Context context, String originalUrl) {
        this.context = context;
        this.originalUrl = originalUrl;
    }

    public Context getContext() {
        return context;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void fireEvent(String eventName, Map<String, Object> data) {
    }
}
