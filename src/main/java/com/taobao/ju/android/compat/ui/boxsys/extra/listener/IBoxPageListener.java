/*
 * Callbacks for a page box's loading, no-data, no-data-tip dismissal and no-network states.
 */
package com.taobao.ju.android.compat.ui.boxsys.extra.listener;

/**
 * page box状态的变化
 */
public interface IBoxPageListener
{
    public void onLoading();

    public void onNoData();

    public void onDismissNoDataTip();

    public void onNoNetwork();

}
