/*
 * Render listener for the Weex page fragment that keeps the base class's exception handling and
 * also logs each render failure, with its error code and message, under one tag.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.taobao.weex.WXSDKInstance;

public class SearchRenderListener extends WeexPageFragment.a {

    public static final String TAG = "SearchWXRenderListener";

    /**
     * The activity argument is ignored; only the no-argument superclass constructor runs.
     */
    public SearchRenderListener(FragmentActivity activity) {
        super();
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        super.onException(instance, errCode, msg);

        StringBuilder builder = new StringBuilder();
        builder.append("HCWeexPageFragment render exception:")
                .append(" errCode=").append(errCode)
                .append(" msg=").append(msg);
        Log.e(TAG, builder.toString());
    }

    @Override
    public void onException(WXSDKInstance instance, boolean shouldDegrade, String errCode, String msg) {
        // Same as the other overload, with the degrade flag also written to the log.
        super.onException(instance, shouldDegrade, errCode, msg);

        StringBuilder builder = new StringBuilder();
        builder.append("HCWeexPageFragment render exception:")
                .append(" shouldDegrade=").append(shouldDegrade)
                .append(" errCode=").append(errCode)
                .append(" msg=").append(msg);
        Log.e(TAG, builder.toString());
    }
}
