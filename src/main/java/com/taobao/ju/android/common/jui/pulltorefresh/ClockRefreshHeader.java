/*
 * Supplies a pull-to-refresh header that shows a clock-style progress view. The layout is inflated
 * lazily on the first getView call and cached, and later calls return the same view. The pull
 * percentage drives the clock's progress, and the refreshing flag starts or stops its animation.
 */
package com.taobao.ju.android.common.jui.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.R;

public class ClockRefreshHeader implements RefreshHeader {

    private View headerView;
    private ClockProgressView clockView;
    private float triggerPercentage;

    @Override
    public void setTriggerPercentage(float percentage, boolean invoke) {
        triggerPercentage = percentage;
        clockView.setPercent((int) (percentage * 100));

    }

    @Override
    public float getRefreshHeight() {
        // This is 40% of the header's current height, so a 170 px header gives 68. Before any view
        // exists it returns 68.
        return headerView != null ? (float) (0.4 * headerView.getHeight()) : 68;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            clockView.startRefresh();
        } else {
            clockView.stopRefresh();
        }
    }

    @Override
    public void setSource(int sourceType) {
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        // Inflation happens once. The layout owner calls getView both to add and to remove the
        // header, so it must always get back this same instance.
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(
                    R.layout.jhs_jui_default_header_clock_view, parent, false);
            clockView = (ClockProgressView) headerView
                    .findViewById(R.id.jhs_jui_clockview);
        }
        return headerView;
    }

}
