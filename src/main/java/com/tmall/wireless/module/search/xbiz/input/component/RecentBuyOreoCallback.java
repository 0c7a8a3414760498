/*
 * Connects Oreo view creation results to the recent-buy component: on success the produced view is
 * appended to the component, and on exception nothing is done, so the component simply stays
 * without that view.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.view.View;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

class RecentBuyOreoCallback implements XOreoCallback {
    final TMRecentBuyComponent component;

    RecentBuyOreoCallback(TMRecentBuyComponent recentBuyComponent) {
        this.component = recentBuyComponent;
    }

    @Override // com.tmall.wireless.module.search.component.XOreoCallback
    public void onException(String errMsg, Exception e, Map<String, Object> map) {
    }

    @Override // com.tmall.wireless.module.search.component.XOreoCallback
    public void onSuccess(View view, OreoDataModel oreoDataModel, Map<String, Object> map) {
        this.component.addView(view);
    }
}
