/*
 * Weex SDK instance subclass that adds no behaviour and only passes the Context to WXSDKInstance.
 */
package com.tmall.oreo.dysdk.weex;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;

public class OreoWeexEngine extends WXSDKInstance {

    public OreoWeexEngine(Context context) {
        super(context);
    }
}
