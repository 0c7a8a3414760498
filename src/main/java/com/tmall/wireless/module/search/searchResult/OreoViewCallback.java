/*
 * Callback for a component load that adds the produced view into the activity's empty view on
 * success; on failure it does nothing, so the empty view keeps its current children.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

class OreoViewCallback implements XOreoCallback {

    final TMSearchResultActivity activity;

    OreoViewCallback(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(View view, OreoDataModel model, Map<String, Object> extData) {
        activity.emptyView.addView(view);
    }

    @Override
    public void onException(String s, Exception e, Map<String, Object> extData) {

    }

}
