/*
 * Adds back-policy, retry and adapter-type-switch events to the base box listener, for item list
 * boxes.
 */
package com.taobao.ju.android.compat.ui.boxsys.extra.listener;

import com.taobao.ju.android.compat.ui.boxsys.extension.listener.IBoxListener;

/**
 * ItemList box事件
 */
public interface IItemListBoxListener extends IBoxListener
{
    public void onbackPolicy();

    public void onRetry();
    public void onSwitchAdapterType();
}
