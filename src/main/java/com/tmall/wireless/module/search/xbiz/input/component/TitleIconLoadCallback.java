/*
 * Reacts to the hot query title icon image load: success needs no action, while failure hides the
 * icon and logs an error.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.util.Log;

import com.tmall.wireless.module.search.xutils.TMSearchImageUtil;

class TitleIconLoadCallback implements TMSearchImageUtil.ICallback {
    final TMInputHotqueryComponent component;

    TitleIconLoadCallback(TMInputHotqueryComponent hotqueryComponent) {
        this.component = hotqueryComponent;
    }

    @Override // com.tmall.wireless.module.search.xutils.TMSearchImageUtil.ICallback
    public void onSuccess() {
    }

    @Override // com.tmall.wireless.module.search.xutils.TMSearchImageUtil.ICallback
    public void onFail() {
        // Value 8 is View.GONE, so the failed icon also gives up its layout space.
        this.component.titleIcon.setVisibility(8);
        Log.e("HotqueryComponent", "Load title icon pic failed.");
    }
}
