/*
 * Supplies host flags and the camera-search jump URL to the search module.
 */
package com.tmall.wireless.module.search.adapter;

public interface ConfigAdapter {
    boolean isTmall();

    boolean openCameraSearch();

    String getSearchCameraJumpUrl();
}
