package com.taobao.ju.android.common.jui.pulltorefresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {
    public static final int SOURCE_SHENGDENG_LIYIDIAN_VISIBLE = 1;

    /** the height of Header */
    public float getRefreshHeight();

    /**
     * set the header's source
     * @param source
     */
    public void setSource(int source);

    /**
     * show or hide this header
     * @param isRefreshing
     */
    public void setRefreshing(boolean isRefreshing);

    /**
     * Set the pull percentage of the header
     * @param percentage
     * @param isHand whether the finger is pulling
     */
    public void setTriggerPercentage(float percentage, boolean isHand);

    /** get this view whose parent is PullRefreshLayout */
    public View getView(Context context, ViewGroup parent);
}
