/*
 * Receives component views built for the landing page and appends each one to the activity's
 * component container. Each view gets full width, content height and the activity's page margin on
 * the left and right. Failures are ignored, so a failed component simply leaves no view behind.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

class LandingComponentCallback implements XOreoCallback {
    final TMSearchLandingPageActivity activity;

    LandingComponentCallback(TMSearchLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(View view, OreoDataModel model, Map<String, Object> userData) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(activity.pageMargin, 0, activity.pageMargin, 0);
        view.setLayoutParams(lp);
        activity.componentContainer.addView(view);
    }

    @Override
    public void onException(String msg, Exception e, Map<String, Object> userData) {

    }
}
