/*
 * Weex SDK instance type that WeexBakeEngine creates for each cached render; it adds no behaviour
 * of its own.
 */
package com.tmall.oreo.dysdk.weex;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;

public class OreoWeexInstance extends WXSDKInstance {
    public OreoWeexInstance(Context context) {
        super(context);
    }
}
