/*
 * Render listener for the search result Weex page. Both exception callbacks first run the
 * superclass handling, then log the error code and message, plus shouldDegrade in the
 * four-argument form, under TAG.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.taobao.weex.WXSDKInstance;

public class TMSearchWXRenderListener extends WeexPageFragment.a {
    public static final String TAG = "SearchWXRenderListener";

    /**
     * The activity argument is ignored, and the listener keeps no state.
     */
    public TMSearchWXRenderListener(FragmentActivity activity) {
    }

    @Override public void onException(WXSDKInstance instance, String errCode, String msg) {
        // The superclass handling runs before the local log line in both overloads.
        super.onException(instance, errCode, msg);
        StringBuilder sb = new StringBuilder("HCWeexPageFragment render exception:");
        sb.append(" errCode=").append(errCode);
        sb.append(" msg=").append(msg);
        Log.e(TAG, sb.toString());
    }

    @Override public void onException(WXSDKInstance instance, boolean shouldDegrade, String errCode, String msg) {
        super.onException(instance, shouldDegrade, errCode, msg);
        StringBuilder sb = new StringBuilder("HCWeexPageFragment render exception:");
        sb.append(" shouldDegrade=").append(shouldDegrade);
        sb.append(" errCode=").append(errCode);
        sb.append(" msg=").append(msg);
        Log.e(TAG, sb.toString());
    }
}
