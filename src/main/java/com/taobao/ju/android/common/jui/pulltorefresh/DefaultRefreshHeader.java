/*
 * Drives a pull-to-refresh header built on an inflated clock progress view. getView must run
 * before the other calls, since it inflates the layout once and caches the root and clock views
 * that setTriggerPercentage and setRefreshing use.
 */
package com.taobao.ju.android.common.jui.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DefaultRefreshHeader implements RefreshHeader {

    private ClockProgressView mView;

    private View mRootView;

    private float mPercent;
    @Override
    public void setTriggerPercentage(float percentage , boolean inReach) {
        mPercent = percentage;
        // Converts the fraction to a truncated whole percent, e.g. 0.375 becomes 37.
        mView.setPercent((int)(100 * percentage));
    }

    @Override
    public void setRefreshing(boolean showRefreshing) {
        if (showRefreshing) {
            mView.startRefresh();
        } else {
            mView.stopRefresh();
        }
    }

    @Override
    public float getRefreshHeight() {
        // A fixed 68 until inflation, then 40% of the measured height, e.g. 170 gives 68.
        return mRootView != null ? (float) (mRootView.getHeight() * 0.4) : 68.0f;
    }

    @Override
    public void setSource(int source) {
    }

    @Override
    public View getView(Context context, ViewGroup vp) {
        if (mRootView == null) {
            // The parent only supplies layout params here; the view is not attached to it.
            mRootView = LayoutInflater.from(context).inflate(com.taobao.ju.android.R.layout.jhs_jui_default_header_clock_view, vp, false);
            mView = (ClockProgressView) mRootView.findViewById(com.taobao.ju.android.R.id.jhs_jui_clockview);
        }
        return mRootView;
    }

}
