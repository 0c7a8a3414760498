/*
 * Supplies footer resource ids and end-of-list tip text to shared list UI.
 */
package com.tmall.wireless.common.core;

/**
 * CommonUi插件接口
 *
 */

public interface ITMCommonUiManager {
    int getTmRecyclerViewFooterRes();

    int getTmRecyclerViewEndRes();
    String waterfallFooterEndTip();
}
